/*
 * Click handler that opens WalkActivity2 for the fragment's robot, passing robotId under the
 * "userid" extra, the same key that EventListClickListener uses.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.haitiandi.WalkActivity2;

class WalkClickListener implements View.OnClickListener {
    final CallFragment fragment;

    WalkClickListener(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), WalkActivity2.class);
        intent.putExtra("userid", fragment.robotId);
        fragment.startActivity(intent);
    }
}
