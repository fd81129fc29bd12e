/*
 * Shifts the first width*height bytes of each camera frame (the luminance plane) by a delta set
 * from the UI and clamps them to the video range; the bytes after that plane are left untouched.
 */
package com.melrotro.amote.robot.control.smallink;

import android.hardware.Camera;
import android.util.Log;

import com.hyphenate.chat.EMCallManager;

class BrightnessProcessor implements EMCallManager.EMCameraDataProcessor {
    final VideoCallActivity activity;
    byte brightnessDelta = 0;
    BrightnessProcessor(VideoCallActivity activity){
        this.activity = activity;
    }
    /**
     * Both methods share the object's lock, so a delta change never lands partway through a frame.
     */
    synchronized void setBrightnessDelta(byte delta) {
        Log.d("VideoCallActivity", "brigntness uDelta:" + delta);
        brightnessDelta = delta;
    }

    @Override
    public synchronized void onProcessData(byte[] data, Camera camera, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            // Y分量范围[16,235]
            int lum = (int) ((data[i] & 0xFF) + brightnessDelta);
            if (lum < 16) {
                lum = 16;
            }
            if (lum > 235) {
                lum = 235;
            }
            data[i] = (byte) lum;
        }
    }
}
