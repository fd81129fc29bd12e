/*
 * Plane geometry helpers for the joystick. angleBetween returns the angle from a to b as acos(dx /
 * distance), so it lies in 0..π and is negated when b.y < a.y. pointAtDistance steps from a along
 * that angle by an integer distance, and distance truncates to int.
 */
package com.melrotro.amote.robot.ef.smallink.rudder;

import android.graphics.Point;

public class GeometryUtils {
    public static float angleBetween(Point a, Point b) {
        float x = b.x - a.x;
        float y = b.y - a.y;
        float angle = (float) Math.acos(x / (float) Math.sqrt(y * y + x * x));
        return angle * ((b.y < a.y) ? -1 : 1);
    }

    public static int distance(float x1, float y1, float x2, float y2) {
        return (int) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    public static Point pointAtDistance(Point a, Point b, int distance) {
        float angle = angleBetween(a, b);
        return new Point(
                a.x + (int) (distance * Math.cos(angle)),
                a.y + (int) (distance * Math.sin(angle))
        );
    }
}
