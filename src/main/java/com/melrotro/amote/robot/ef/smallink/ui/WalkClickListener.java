package com.melrotro.amote.robot.ef.smallink.ui;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.control.smallink.WalkActivity2;

/**
 * Opens WalkActivity2 for the default robot without any connection check. The robot id is passed
 * under "userid".
 */
class WalkClickListener implements View.OnClickListener {
    final RobotDetailFragment fragment;

    WalkClickListener(RobotDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), WalkActivity2.class);
        intent.putExtra("userid", fragment.robotId);
        fragment.startActivity(intent);
    }
}
