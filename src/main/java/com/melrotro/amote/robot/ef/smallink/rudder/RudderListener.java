package com.melrotro.amote.robot.ef.smallink.rudder;

/**
 * While dragging, direction runs 1 to 360; rightward gives 360, upward 90.
 */
public interface RudderListener {
    /**
     * 摇杆的方向发生改变
     *
     * @param which     1 拖动中，2 松开
     * @param direction 方向角度(度)，松开时为0
     */
    public void onDirectionChanged(int which, int direction);
}
