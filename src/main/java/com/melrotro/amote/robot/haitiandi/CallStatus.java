/*
 * Package-private enum of nine constants, usable only inside this package.
 */
package com.melrotro.amote.robot.haitiandi;

enum CallStatus
{
    CANCED,
    NORMAL,
    REFUESD,
    BEREFUESD,
    UNANSWERED,
    OFFLINE,
    NORESPONSE,
    BUSY,
    VERSION_NOT_SAME
}
