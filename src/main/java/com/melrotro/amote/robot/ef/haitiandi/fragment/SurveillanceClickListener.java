/*
 * Click handler that requests surveillance video from the robot after two checks: a network must
 * be available, and the EMClient must be connected to the server. Each failed check shows its own
 * short toast. When both pass, it hands the current user and robotId to
 * CallFragment.sendSurveillanceRequest.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.view.View;
import android.widget.Toast;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;
import com.hyphenate.chat.EMClient;

class SurveillanceClickListener implements View.OnClickListener {
    final CallFragment fragment;

    SurveillanceClickListener(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The network is checked before the server connection, so an offline device gets the
        // network error rather than the connection error.
        if (!NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.Network_err), Toast.LENGTH_SHORT).show();
        } else if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.Is_not_yet_connected_to_the_server), Toast.LENGTH_SHORT).show();
        } else {
            Logger.error("robotid=" + fragment.robotId);
            fragment.sendSurveillanceRequest(EMClient.getInstance().getCurrentUser(), fragment.robotId);
        }
    }
}
