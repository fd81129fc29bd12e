/*
 * Plane-geometry helpers for the joystick view: a signed angle between two points, their distance
 * truncated to int, and a point projected along that angle.
 */
package com.melrotro.amote.robot.ef.haitiandi.joystick;

import android.graphics.Point;

public class GeometryUtils {

    public static float angleBetween(Point point1, Point point2) {
        float x = point2.x - point1.x;
        float y = point2.y - point1.y;
        float distance = (float) Math.sqrt(x * x + y * y);
        float result = (float) Math.acos(x / distance);
        // acos gives 0 to π; the sign flips when the second point is higher on screen, so directly
        // above gives -π/2 and directly below π/2.
        return (point2.y < point1.y) ? -result :result;
    }

    public static int distance(float x1, float y1, float x2, float y2) {
        return (int) Math.sqrt(Math.pow(x1-x2, 2) + Math.pow(y1-y2, 2));
    }

    public static Point projectPoint(Point mainPoint, Point anglePoint, int distanceFromCenter) {

        float angle = angleBetween(mainPoint, anglePoint);

        int x = mainPoint.x + (int) ( Math.cos(angle)*(distanceFromCenter));
        int y = mainPoint.y + (int) ( Math.sin(angle)*(distanceFromCenter));

        Point result = new Point(x,y);

        return result;
    }
}
