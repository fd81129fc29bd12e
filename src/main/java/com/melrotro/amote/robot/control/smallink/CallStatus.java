/*
 * Nine status values for a call; their ordinals follow declaration order, starting with CANCED at
 * 0.
 */
package com.melrotro.amote.robot.control.smallink;

enum CallStatus{
    CANCED, NORMAL, REFUESD, BEREFUESD, UNANSWERED, OFFLINE, NORESPONSE, BUSY,VERSION_NOT_SAME
}
