/*
 * Turns joystick events from the rudder widget into robot commands for WalkActivity and records
 * the resulting control mode on the activity. The angle picks one of four sectors. Each sector
 * sends its command only while the socket is ready and its mode flag is clear, but it records its
 * mode either way.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.rudder.RudderListener;

class WalkJoystickListener implements RudderListener {
    final WalkActivity activity;

    WalkJoystickListener(final WalkActivity activity) {
        this.activity = activity;
    }


    // direction 2 stops the robot, direction 1 steers it by angle;
    // control modes: 0 stop, 1 forward, 2 back, 3 left, 4 right
    @Override
    public void onDirectionChanged(int direction, int angle) {
        if (direction == 2) {

            // This stop is sent even when the socket is not ready, unlike the direction commands
            // below.
            activity.robotManager.stop(activity.socketClient, "request_robot_stop");
            activity.setControlMode(0);
        } else if (direction == 1) {

            // The sectors leave gaps. For example, an angle of 135, 225 or exactly 30 matches none
            // of them, so nothing is sent and the mode is not changed.
            if (angle > 30 && angle < 120) {
                if (activity.socketReady && !activity.isForwardMode) {
                    activity.robotManager.forward(activity.socketClient, "request_robot_forward");
                }
                activity.setControlMode(1);
            } else if (angle > 150 && angle < 210) {
                if (activity.socketReady && !activity.isTurnLeftMode) {
                    activity.robotManager.turnLeft(activity.socketClient, "request_robot_turn_left");
                }
                activity.setControlMode(3);
            } else if (angle > 240 && angle < 300) {
                if (activity.socketReady && !activity.isBackMode) {
                    activity.robotManager.back(activity.socketClient, "request_robot_back");
                }
                activity.setControlMode(2);
            } else if (angle > 330 || angle < 30) {
                // This sector wraps around zero, so both 10 and 350 turn the robot right.
                if (activity.socketReady && !activity.isTurnRightMode) {
                    activity.robotManager.turnRight(activity.socketClient, "request_robot_turn_right");
                }
                activity.setControlMode(4);
            }
        } else {
            // Any other direction value only resets the mode to 0 and sends nothing.
            activity.setControlMode(0);
        }
    }
}
