/*
 * An empty package-private class with no fields or methods.
 */
package com.melrotro.amote.robot.ef.haitiandi.partner;

class Placeholder {
}
