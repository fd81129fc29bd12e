/*
 * Declares an empty final class with no members.
 */
package com.melrotro.amote.robot.haitiandi;

public final class PlaceholderUtils {
}
