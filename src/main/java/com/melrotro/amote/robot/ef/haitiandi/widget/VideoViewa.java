/*
 * Surface-backed video view that owns one MediaPlayer and serves play, pause, seek, position and
 * duration queries to a VideoControllerView. Setting a URI stores it and calls openVideo, which
 * does nothing until both the URI and a surface holder exist, then creates a fresh player, wires
 * the internal listeners and starts asynchronous preparation. Requests made before the player is
 * ready are only recorded in targetState and seekWhenReady. Touch, trackball and most key events
 * toggle the controller, and onMeasure shrinks one side of the view so it keeps the video's aspect
 * ratio.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import java.io.IOException;
import java.util.Map;

/**
 * Playback view driving one MediaPlayer. currentState is -1 after an error, 0 when idle, 1 while
 * preparing, 2 when prepared, 3 when playing, 4 when paused and 5 when completed. targetState keeps the last requested state even
 * when the player could not act on it yet.
 */
public class VideoViewa extends SurfaceView implements
        MediaPlayerControl {
    int currentState = 0;
    int targetState = 0;
    SurfaceHolder surfaceHolder = null;
    MediaPlayer mediaPlayer = null;
    Context context;
    /**
     * Cached length from the player; -1 means unknown, and getDuration asks the player again
     * whenever it is not positive.
     */
    private int duration;
    int videoWidth;
    int videoHeight;
    /**
     * Position to seek to once the player can accept it; 0 means no seek is pending.
     */
    int seekWhenReady;
    VideoControllerView mediaController;

    MediaPlayer.OnCompletionListener completionListener;
    MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new VideoSizeChangedListener(this);
    MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
    boolean canSeekForward;
    boolean canPause;
    boolean canSeekBackward;
    String tag = "VideoView";
    private String title;

    // Message 101 is handled by the controller handler after a short delay
    private Handler hideHandler = new ControllerHandler(this);
    private Map<String, String> headers;
    private Uri videoUri;

    public VideoViewa(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initVideoView();
    }

    public VideoViewa(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0);
        this.context = context;
        initVideoView();
    }

    public VideoViewa(Context context) {
        super(context);
        this.context = context;
        initVideoView();
    }

    private MediaPlayer.OnInfoListener infoListener;

    /**
     * Caller listeners are only stored here; openVideo gives the player the internal listeners
     * instead, except the info listener, which is passed straight through.
     */
    MediaPlayer.OnBufferingUpdateListener userBufferingListener;
    MediaPlayer.OnPreparedListener userPreparedListener;
    /**
     * Reset to 0 by openVideo for each new player and returned by getBufferPercentage.
     */
    int bufferPercentage;
    private MediaPlayer.OnCompletionListener internalCompletionListener = new CompletionListener(this);
    MediaPlayer.OnErrorListener userErrorListener;
    private MediaPlayer.OnErrorListener internalErrorListener = new ErrorListener(this);
    private MediaPlayer.OnBufferingUpdateListener internalBufferingListener = new BufferingUpdateListener(this);
    SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);
    int savedWidth;
    int savedHeight;

    /**
     * Does nothing when no player exists, leaving both states as they are. Otherwise currentState
     * returns to idle, while targetState is cleared only on request, so openVideo passes false to
     * keep a start() asked for earlier.
     */
    final void release(boolean cleartargetstate) {
        Logger.info("release " + cleartargetstate);
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            if (cleartargetstate)
                targetState = 0;
        }
    }

    private void initVideoView() {
        Logger.error("initVideoView...");
        videoWidth = 0;
        videoHeight = 0;
        getHolder().addCallback(surfaceCallback);
        // Type 3 is SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS, the type older platforms required for
        // a surface fed by a media player.
        getHolder().setType(3);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Focus is requested so that onKeyDown receives hardware keys.
        requestFocus();
        currentState = 0;
        targetState = 0;
    }

    final void openVideo() {
        // It must be called again once the missing URI or holder arrives, since this early return
        // leaves no player behind.
        if (videoUri == null || surfaceHolder == null) {
            Logger.info("return openVideo");
            return;
        }
        Logger.error("openVideo...");
        // Ask the music service to pause its playback
        Intent i = new Intent("com.android.music.musicservicecommand");
        i.putExtra("command", "pause");
        context.sendBroadcast(i);
        // Any earlier player is dropped first, but targetState survives so a pending play request
        // still counts for the new source.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
            // Marks the length unknown so getDuration asks the new player instead of returning the
            // previous source's value.
            duration = -1;
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
            bufferPercentage = 0;
            mediaPlayer.setDataSource(context, videoUri, headers);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(3);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // isInPlaybackState treats state 1 as not ready, so start, pause and seekTo only
            // record targets until currentState moves past it.
            mediaPlayer.prepareAsync();
            currentState = 1;
            attachMediaController();
        } catch (IOException ex) {
            Log.w(tag, "Unable to open content: " + videoUri, ex);
            currentState = -1;
            targetState = -1;
            internalErrorListener.onError(mediaPlayer, 1, 0);
        } catch (IllegalArgumentException ex) {
            Log.w(tag, "Unable to open content: " + videoUri, ex);
            currentState = -1;
            targetState = -1;
            internalErrorListener.onError(mediaPlayer, 1, 0);
        }
    }

    /**
     * The old controller is hidden before being replaced; attaching only takes effect once a
     * player exists, and openVideo attaches again when it creates one.
     */
    public void setMediaController(VideoControllerView controller) {
        if (mediaController != null)
            mediaController.hide();
        mediaController = controller;
        attachMediaController();
    }

    /**
     * The controller is enabled only past preparing, so when openVideo calls this right after
     * prepareAsync (state 1) it starts disabled.
     */
    private void attachMediaController() {
        if (mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            mediaController.setAnchorView((ViewGroup) getParent());
            mediaController.setEnabled(isInPlaybackState());
            mediaController.setTitle(title);
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        userPreparedListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        userErrorListener = l;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
        userBufferingListener = l;
    }

    /**
     * Must be set before openVideo runs, since the player receives this listener only when it is
     * created.
     */
    public void setOnInfoListener(MediaPlayer.OnInfoListener listenerInfo) {
        infoListener = listenerInfo;
    }

    /**
     * True for states 2 to 5 with a player present; error, idle and preparing all give false.
     */
    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != -1 && currentState != 0
                && currentState != 1;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        // Set even when the player is not ready, recording that playback is wanted.
        targetState = 3;
    }

    /**
     * Seeks right away and clears any pending seek when ready; otherwise a later call overwrites
     * an earlier one, so seekTo(3000) then seekTo(8000) before preparing leaves 8000 pending.
     */
    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenReady = 0;
        } else {
            seekWhenReady = msec;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        setVideoUriWithHeaders(uri, null);
    }

    /**
     * Headers may be null, as setVideoURI passes; the pending seek is cleared so an old position
     * does not carry over to the new source.
     */
    public void setVideoUriWithHeaders(Uri uri, Map<String, String> headers) {
        videoUri = uri;
        this.headers = headers;
        seekWhenReady = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Needs a controller to be set, because unlike the event handlers it does not check for null.
     */
    public void toggleMediaControls(boolean isshow) {
        Logger.debug("toggleMediaControlsVisiblity");
        if (isshow)
            mediaController.show();
        else
            mediaController.hide();
    }

    /**
     * currentState changes only if the player is actually playing, but targetState always becomes
     * 4.
     */
    @Override
    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = 4;
        }
        targetState = 4;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public boolean canPause() {
        return canPause;
    }

    @Override
    public boolean canSeekBackward() {
        return canSeekBackward;
    }

    @Override
    public boolean canSeekForward() {
        return canSeekForward;
    }

    /**
     * Hides at once if showing; otherwise message 101 is posted with a 300 ms delay, so showing
     * happens later through the handler.
     */
    public void toggleController() {
        if (mediaController.isShowing())
            mediaController.hide();
        else
            hideHandler.sendEmptyMessageDelayed(101, 300L);
    }

    @Override
    public int getBufferPercentage() {
        if (mediaPlayer != null)
            return bufferPercentage;
        else
            return 0;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState())
            return mediaPlayer.getCurrentPosition();
        else
            return 0;
    }

    /**
     * Caches the first positive length. When not ready it resets the cache and returns -1, so
     * callers must handle a negative result.
     */
    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            if (duration > 0)
                return duration;
            duration = mediaPlayer.getDuration();
            return duration;
        } else {
            duration = -1;
            return duration;
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(VideoViewa.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(VideoViewa.class.getName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // flag is false for back, volume up, volume down, mute, menu, call and end-call (codes 4,
        // 24, 25, 164, 82, 5, 6), so these always go to the superclass.
        boolean flag = keyCode != 4 && keyCode != 24 && keyCode != 25
                && keyCode != 164 && keyCode != 82 && keyCode != 5
                && keyCode != 6;
        Logger.info("onKeyDown");
        if (isInPlaybackState() && flag && mediaController != null) {
            // Headset hook (79) and media play/pause (85) toggle playback: pausing shows the
            // controller and starting hides it.
            if (keyCode == 79 || keyCode == 85) {
                if (mediaPlayer.isPlaying()) {
                    pause();
                    mediaController.show();
                } else {
                    start();
                    mediaController.hide();
                }
                return true;
            }
            // Media play (126) only starts when not playing, but the key is consumed either way.
            if (keyCode == 126) {
                if (!mediaPlayer.isPlaying()) {
                    start();
                    mediaController.hide();
                }
                return true;
            }
            // Media stop (86) and media pause (127) both just pause and show the controller.
            if (keyCode == 86 || keyCode == 127) {
                if (mediaPlayer.isPlaying()) {
                    pause();
                    mediaController.show();
                }
                return true;
            } else {
                // Any other key toggles the controller and still falls through to the superclass.
                toggleController();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the video size when the spec is unspecified and the spec size
        // otherwise.
        int widthSize = getDefaultSize(videoWidth, widthMeasureSpec);
        int heightSize = getDefaultSize(videoHeight, heightMeasureSpec);
        // Shrinks one side to keep the ratio. Example: a 1280x720 video in 1080x1920 gives
        // 1280*1920 > 1080*720, so height becomes 1080*720/1280 = 607 after integer division.
        if (videoWidth > 0 && videoHeight > 0)
            if (videoWidth * heightSize > widthSize * videoHeight)
                heightSize = widthSize * videoHeight / videoWidth;
            else if (videoWidth * heightSize < widthSize * videoHeight)
                widthSize = heightSize * videoWidth / videoHeight;
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture unclaimed, so after a down event its later events are
        // not sent here and one touch toggles once.
        if (isInPlaybackState() && mediaController != null)
            toggleController();
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        Logger.info("onTrackballEvent");
        // Each trackball event that reaches this view toggles the controller once playback is
        // ready.
        if (isInPlaybackState() && mediaController != null)
            toggleController();
        return false;
    }
}
