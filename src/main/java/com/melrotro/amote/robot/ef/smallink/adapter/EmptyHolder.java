/*
 * Declares an empty package-private class that holds no fields or methods.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

class EmptyHolder {
}
