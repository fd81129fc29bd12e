/*
 * WalkActivity with its own layout. The forward, back and turn buttons respond to touch events,
 * and the five head buttons respond to clicks, each through its own listener bound to this
 * activity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

public class WalkActivity2 extends WalkActivity {

    private void initWalkButtons() {
        findViewById(R.id.buttonl_forward).setOnTouchListener(new ForwardTouchListener2(this));
        findViewById(R.id.buttonl_back).setOnTouchListener(new BackTouchListener2(this));
        findViewById(R.id.buttonl_turn_left).setOnTouchListener(new LeftTouchListener(this));
        findViewById(R.id.buttonl_turn_right).setOnTouchListener(new RightTouchListener(this));
    }

    private void initHeadButtons() {
        findViewById(R.id.head_forward).setOnClickListener(new DownClickListener2(this));
        findViewById(R.id.head_back).setOnClickListener(new UpClickListener2(this));
        findViewById(R.id.head_turn_left).setOnClickListener(new WalkLeftClickListener(this));
        findViewById(R.id.head_turn_right).setOnClickListener(new WalkRightClickListener(this));
        findViewById(R.id.head_stop).setOnClickListener(new WalkCenterClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout replaces the one set in super.onCreate, so initToolbar runs again to find
        // the toolbar in the new view tree before the buttons are looked up.
        setContentView(R.layout.activity_view_qrcord);
        initToolbar();
        initWalkButtons();
        initHeadButtons();
        Logger.info("rorbotId=" + targetUserId);
    }
}
