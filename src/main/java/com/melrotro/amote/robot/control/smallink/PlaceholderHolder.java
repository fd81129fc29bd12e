/*
 * Declares an empty final class that has no members.
 */
package com.melrotro.amote.robot.control.smallink;

public final class PlaceholderHolder {

}
