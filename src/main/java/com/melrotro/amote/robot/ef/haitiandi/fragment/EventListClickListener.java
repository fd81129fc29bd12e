/*
 * Click handler that opens EventListActivity for the fragment's robot. It passes robotId under the
 * "userid" extra, reading robotId at click time so it matches whatever CallFragment holds then.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.haitiandi.EventListActivity;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class EventListClickListener implements View.OnClickListener {
    final CallFragment fragment;

    EventListClickListener(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Logger.error("robotid=" + fragment.robotId);
        Intent intent = new Intent(fragment.getActivity(), EventListActivity.class);
        intent.putExtra("userid", fragment.robotId);
        fragment.startActivity(intent);
    }
}
