/*
 * Connects the video view's player to its drawing surface: creation stores the holder and opens
 * the video, a size change can start playback, and destruction hides the controller and releases
 * the player.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {
    final VideoViewa view;

    SurfaceCallback(VideoViewa view) {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        view.surfaceHolder = holder;
        // Opens the video now if a URI was set before the surface existed.
        view.openVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        view.savedWidth = width;
        view.savedHeight = height;
        // Playback starts only when a player exists, the target state is 3 and the surface already
        // has the video's size, which VideoSizeChangedListener requests with setFixedSize.
        boolean wantsPlay = view.targetState == 3;
        boolean sizeFits = view.videoWidth == width && view.videoHeight == height;
        if (view.mediaPlayer != null && wantsPlay && sizeFits) {
            if (view.seekWhenReady != 0) {
                view.seekTo(view.seekWhenReady);
            }
            view.start();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        view.surfaceHolder = null;
        if (view.mediaController != null) {
            view.mediaController.hide();
        }
        view.release(true);
    }
}
