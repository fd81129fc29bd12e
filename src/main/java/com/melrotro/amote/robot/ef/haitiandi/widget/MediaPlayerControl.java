package com.melrotro.amote.robot.ef.haitiandi.widget;

/**
 * What VideoControllerView asks of the player it drives; VideoViewa implements it.
 */
public interface MediaPlayerControl {
    void start();

    void pause();

    void seekTo(int pos);

    boolean isPlaying();

    boolean canPause();

    boolean canSeekBackward();

    boolean canSeekForward();

    int getBufferPercentage();

    int getCurrentPosition();

    int getDuration();
}
