/*
 * Variant of the remote-control screen with hold-to-drive buttons and head buttons. It keeps the
 * parent's connection setup, swaps in its own layout, and wires four touch listeners for movement
 * and five click listeners for the head.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

/**
 * 遥控
 */
public class WalkActivity2 extends WalkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces the layout the parent set in super.onCreate, so initToolbar runs again to
        // bind the toolbar inside the new view tree.
        setContentView(R.layout.activity_walk_2);
        initToolbar();

        initMoveButtons();
        initHeadButtons();
        Logger.info("rorbotId="+userId);
    }

    private void initMoveButtons() {
        // The movement buttons take touch listeners rather than click listeners, so each listener
        // sees every press, move and release.
        findViewById(R.id.buttonl_forward).setOnTouchListener(new ForwardTouchListener(this));
        findViewById(R.id.buttonl_back).setOnTouchListener(new BackTouchListener(this));
        findViewById(R.id.buttonl_turn_left).setOnTouchListener(new LeftTouchListener(this));
        findViewById(R.id.buttonl_turn_right).setOnTouchListener(new RightTouchListener(this));
    }

    private void initHeadButtons(){
        findViewById(R.id.head_forward).setOnClickListener(new DownClickListener(this));
        findViewById(R.id.head_back).setOnClickListener(new UpClickListener(this));
        findViewById(R.id.head_turn_left).setOnClickListener(new LeftClickListener(this));
        findViewById(R.id.head_turn_right).setOnClickListener(new RightClickListener(this));
        findViewById(R.id.head_stop).setOnClickListener(new CenterClickListener(this));
    }
}
