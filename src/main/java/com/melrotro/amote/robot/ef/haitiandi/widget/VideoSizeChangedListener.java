/*
 * Keeps the surface at the video's pixel size. It reads the size from the player, and when neither
 * side is 0 it fixes the holder to that size and asks for a new layout, which leads to the
 * surfaceChanged call that SurfaceCallback uses to start playback.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.media.MediaPlayer;

class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoViewa view;

    VideoSizeChangedListener(VideoViewa view) {
        this.view = view;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        view.videoWidth = mp.getVideoWidth();
        view.videoHeight = mp.getVideoHeight();
        // A side of 0, as reported while the size is unknown or there is no video, leaves the
        // surface as it is.
        if (view.videoWidth != 0 && view.videoHeight != 0) {
            view.getHolder().setFixedSize(view.videoWidth, view.videoHeight);
            view.requestLayout();
        }
    }
}
