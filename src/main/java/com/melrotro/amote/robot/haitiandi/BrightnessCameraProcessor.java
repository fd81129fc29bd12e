/*
 * Brightens or darkens camera frames in place. setBrightness stores a signed offset, and
 * onProcessData adds that offset to every luma byte. Both methods are synchronized on this object,
 * so the offset cannot change partway through a frame.
 */
package com.melrotro.amote.robot.haitiandi;

import android.hardware.Camera;
import android.util.Log;

import com.hyphenate.chat.EMCallManager.EMCameraDataProcessor;

class BrightnessCameraProcessor implements EMCameraDataProcessor {
    /**
     * Starts at 0, but even then each luma value outside 16..235 is still clamped into range.
     */
    byte brightnessDelta;
    final VideoCallActivity activity;

    BrightnessCameraProcessor(VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
        this.brightnessDelta = (byte) 0;
    }

    synchronized void setBrightness(byte brightness) {
        Log.d("VideoCallActivity", "brigntness uDelta:" + brightness);
        this.brightnessDelta = brightness;
    }

    // Shifts the luma of each pixel, clamped to the video range 16..235
    @Override
    public synchronized void onProcessData(byte[] yuvData, Camera camera, int width, int height) {
        // Only the first width*height bytes, the luma plane, are changed; the chroma bytes after
        // it are left as they are.
        int ySize = width * height;
        for (int i = 0; i < ySize; i++) {
            // Masking reads the byte as 0..255: byte -56 is 200, and a delta of 20 gives 220.
            int yComponent = (yuvData[i] & 0xff) + this.brightnessDelta;
            if (yComponent < 16) {
                yComponent = 16;
            }
            if (yComponent > 235) {
                yComponent = 235;
            }
            yuvData[i] = (byte) yComponent;
        }
    }
}
