/*
 * Puts a VideoViewa in a frame with a VideoControllerView and drives the controller through a
 * touch, a timeout and explicit toggling, with Robolectric's media player and surface shadows in
 * place of real playback. setUp registers the clip's media info before the view is given its URI,
 * and fires surfaceCreated on every registered callback so the view sees a ready surface. The test
 * moves the main looper forward by hand, so each assertion depends on how much fake time has
 * passed.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** VideoViewa's controller comes and goes. */
@RunWith(RobolectricTestRunner.class)
public class VideoViewaTest {
    private Activity activity;
    private FrameLayout frame;
    private VideoViewa videoView;
    private VideoControllerView controller;
    private Uri uri;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty file is enough: the shadow player takes its duration and prepare delay from the
        // registered MediaInfo, not from the file's contents.
        File file = new File(activity.getCacheDir(), "clip.mp4");
        file.createNewFile();
        uri = Uri.fromFile(file);
        // the clip lasts 10 s and is ready 100 ms after prepareAsync
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, uri, null),
                new ShadowMediaPlayer.MediaInfo(10000, 100));

        frame = new FrameLayout(activity);
        videoView = new VideoViewa(activity);
        frame.addView(videoView);
        activity.setContentView(frame);
        controller = new VideoControllerView(activity);
        videoView.setMediaController(controller);
        // the surface comes up
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(videoView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /**
     * Moves the main looper's clock forward and runs every message due in that span, so delayed
     * show and hide posts fire.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void controllerShowsOnTouchAndHidesAgain() {
        videoView.setVideoURI(uri);
        videoView.start();
        // 200 ms passes the 100 ms prepare delay, so playback has begun, yet the controller stays
        // hidden without a touch.
        idle(200);
        assertFalse(controller.isShowing());

        // a touch on the video shows the controller over it after a short delay
        long now = SystemClock.uptimeMillis();
        videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // 400 ms of looper time covers the delay before the controller appears, and it is added to
        // the frame that holds the video.
        idle(400);
        assertTrue(controller.isShowing());
        assertEquals(frame, controller.getParent());

        // left alone it goes away
        idle(3500);
        // After another 3.5 s the controller has hidden itself and is detached from the frame.
        assertFalse(controller.isShowing());
        assertEquals(null, controller.getParent());

        // the play/pause button pauses and keeps it up
        videoView.toggleMediaControls(true);
        assertTrue(controller.isShowing());
        controller.findViewById(com.melrotro.amote.robot.haitiandi.R.id.video_pause).performClick();
        assertFalse(videoView.isPlaying());
        // toggleMediaControls(false) hides it at once, with no looper time passing.
        videoView.toggleMediaControls(false);
        assertFalse(controller.isShowing());
    }
}
