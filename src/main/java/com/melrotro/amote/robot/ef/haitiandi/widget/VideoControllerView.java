/*
 * Overlay controller for a MediaPlayerControl. show() attaches it to the anchor, refreshes it and
 * starts ProgressHandler's SHOW_PROGRESS loop, which keeps the times and seek bar current during
 * playback. A FADE_OUT queued with the timeout later calls hide(), which detaches the view and
 * drops both messages. show() adds nothing until setAnchorView has been called, and refresh
 * reports nothing until setMediaPlayer has been called.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.util.TimeUtil;
import com.melrotro.amote.robot.haitiandi.R;

/**
 * Playback controls laid over the video: a top bar (close, title, download, play on robot), a
 * bottom bar (previous, play/pause, next, times, seek bar) and a lock button. show() adds it to
 * the anchor view and hide() removes it again.
 */
public class VideoControllerView extends FrameLayout {
    /**
     * Milliseconds the controller stays up after show(), after a tap on pause and after a drag
     * ends.
     */
    static final int DEFAULT_TIMEOUT = 3000;

    View topBar;
    View bottomBar;
    ImageView lockButton;
    boolean locked;
    /**
     * True while the seek bar thumb is held; refresh and ProgressHandler read it so they do not
     * move the bar under the finger.
     */
    boolean dragging;
    /**
     * Null until setMediaPlayer is called; refresh and togglePause do nothing while it is null.
     */
    MediaPlayerControl player;

    private ViewGroup anchor;
    /**
     * Whether this view is currently a child of anchor; it prevents adding or removing the view
     * twice.
     */
    private boolean showing;
    private final ProgressHandler handler = new ProgressHandler(this);
    private ImageView closeButton;
    private TextView titleView;
    private View downloadButton;
    private View playOnRobotButton;
    private ImageView pauseButton;
    private ImageView nextButton;
    private ImageView prevButton;
    private SeekBar seekBar;
    /**
     * Package-visible so that SeekBarListener can show the drag position directly.
     */
    TextView currentTimeView;
    private TextView totalTimeView;

    public VideoControllerView(Context context) {
        super(context);
        // Inflated with attachToRoot true, so the layout's views become children of this frame and
        // the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.video_controller, this, true);
        topBar = findViewById(R.id.video_top_bar);
        bottomBar = findViewById(R.id.video_bottom_bar);
        lockButton = (ImageView) findViewById(R.id.video_lock);
        closeButton = (ImageView) findViewById(R.id.video_close);
        titleView = (TextView) findViewById(R.id.video_title);
        downloadButton = findViewById(R.id.video_download);
        playOnRobotButton = findViewById(R.id.video_play_robot);
        pauseButton = (ImageView) findViewById(R.id.video_pause);
        nextButton = (ImageView) findViewById(R.id.video_next);
        prevButton = (ImageView) findViewById(R.id.video_prev);
        seekBar = (SeekBar) findViewById(R.id.video_seekbar);
        currentTimeView = (TextView) findViewById(R.id.video_time_current);
        totalTimeView = (TextView) findViewById(R.id.video_time_total);

        setOnTouchListener(new ControllerTouchListener(this));
        lockButton.setImageResource(R.drawable.video_unlock_pressed);
        lockButton.setOnClickListener(new LockButtonListener(this));
        topBar.setOnClickListener(new ShowClickListener(this));
        bottomBar.setOnClickListener(new RefreshClickListener(this));
        pauseButton.setOnClickListener(new PauseClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        // Refreshes at once, so the button and times match the new player.
        refresh();
    }

    public void setAnchorView(ViewGroup view) {
        anchor = view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Shows the controller for timeout ms; 0 keeps it up until hide().
     */
    public void show(int timeout) {
        // The view is added only once; calling show while it is already showing just refreshes it
        // and resets the timer.
        if (!showing && anchor != null) {
            anchor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            showing = true;
        }
        refresh();
        // Starts the progress loop; ProgressHandler repeats it only during playback.
        handler.sendEmptyMessage(ProgressHandler.SHOW_PROGRESS);
        // Removing the pending FADE_OUT first means only the latest timeout counts: show(3000) at
        // 0 ms and again at 2000 ms hides the controller at 5000 ms.
        handler.removeMessages(ProgressHandler.FADE_OUT);
        if (timeout != 0) {
            handler.sendEmptyMessageDelayed(ProgressHandler.FADE_OUT, timeout);
        }
    }

    public void hide() {
        // Without an anchor the view was never added, so there is nothing to remove.
        if (anchor == null) {
            return;
        }
        if (showing) {
            anchor.removeView(this);
            // Removing both messages stops the progress loop and any pending hide.
            handler.removeMessages(ProgressHandler.SHOW_PROGRESS);
            handler.removeMessages(ProgressHandler.FADE_OUT);
            showing = false;
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Brings the play/pause button, the times and the seek bar up to the player's current values.
     * Returns the position in ms.
     */
    public int refresh() {
        if (player == null) {
            return 0;
        }
        // The icon is updated even while dragging, so it always matches the play state.
        pauseButton.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        // While the thumb is held, the bar and times are left to SeekBarListener and 0 is
        // returned.
        if (dragging) {
            return 0;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        // A duration of 0 or less leaves the bar and the total time unchanged.
        if (duration > 0) {
            // The bar runs from 0 to 1000: 30000 ms of 120000 ms gives 250. The long product
            // avoids int overflow once the position passes about 2147483 ms.
            seekBar.setProgress((int) (1000L * position / duration));
            totalTimeView.setText(TimeUtil.formatSecondsDuration(duration / 1000));
        }
        // The buffer percentage (0 to 100) is scaled to the 0 to 1000 bar: 45% gives 450.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        // Shown in whole seconds, since position / 1000 drops the remainder: 12345 ms shows as 12
        // s.
        currentTimeView.setText(TimeUtil.formatSecondsDuration(position / 1000));
        return position;
    }

    /**
     * Plays when paused and pauses when playing.
     */
    final void togglePause() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        // Refreshes so the play/pause icon changes right away.
        refresh();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the playback controls are switched; close, title, download, play-on-robot and lock
        // keep their state.
        pauseButton.setEnabled(enabled);
        nextButton.setEnabled(enabled);
        prevButton.setEnabled(enabled);
        seekBar.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void setCloseListeners(OnClickListener close, OnClickListener other) {
        closeButton.setOnClickListener(close);
        titleView.setOnClickListener(other);
    }

    public void setToggleListeners(OnClickListener next, OnClickListener prev) {
        nextButton.setOnClickListener(next);
        prevButton.setOnClickListener(prev);
    }

    public void setShareListeners(OnClickListener download, OnClickListener playOnRobot) {
        downloadButton.setOnClickListener(download);
        playOnRobotButton.setOnClickListener(playOnRobot);
    }
}
