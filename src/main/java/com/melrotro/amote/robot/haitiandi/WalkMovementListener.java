/*
 * Drives the robot from joystick callbacks: state 2 sends stop, state 1 picks a move from the
 * angle, and any other state only resets the mode.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.joystick.RudderListener;

/**
 * Turns joystick state and angle into robot movement requests on the socket client. It records the
 * active mode with setMode: 0 none, 1 forward, 2 back, 3 left, 4 right.
 */
class WalkMovementListener implements RudderListener {
    final WalkActivity activity;

    WalkMovementListener(WalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRudderChanged(int state, int angle) {
        // Stop is sent without checking hotspotEnabled, unlike the move requests below.
        if (state == 2) {
            this.activity.controller.stop(this.activity.socketClient, "request_robot_stop");
            this.activity.setMode(0);
        } else if (state == 1) {
            // angle in degrees: about 90 forward, 180 left, 270 back, 0 right
            if (angle > 60 && angle < 120) {
                // A request goes out only when hotspotEnabled is set and forwardMode is off;
                // setMode(1) runs either way, so the mode follows the stick even when nothing is
                // sent.
                if (this.activity.hotspotEnabled && !this.activity.forwardMode) {
                    this.activity.controller.moveForward(this.activity.socketClient, "request_robot_forward");
                }
                this.activity.setMode(1);
            } else if (angle > 150 && angle < 210) {
                if (this.activity.hotspotEnabled && !this.activity.turnLeftMode) {
                    this.activity.controller.turnLeft(this.activity.socketClient, "request_robot_turn_left");
                }
                this.activity.setMode(3);
            } else if (angle > 240 && angle < 300) {
                if (this.activity.hotspotEnabled && !this.activity.backMode) {
                    this.activity.controller.moveBack(this.activity.socketClient, "request_robot_back");
                }
                this.activity.setMode(2);
            } else if (angle > 330 || angle < 30) {
                if (this.activity.hotspotEnabled && !this.activity.turnRightMode) {
                    this.activity.controller.turnRight(this.activity.socketClient, "request_robot_turn_right");
                }
                this.activity.setMode(4);
            }
        } else {
            // Any state other than 1 or 2 clears the mode without sending a request.
            this.activity.setMode(0);
        }
    }
}
