/*
 * Click handler that starts an outgoing voice call to the fragment's robot. It rejects the click
 * with a toast when there is no network or the EMClient is not connected, testing the network
 * first. Otherwise it opens VoiceCallActivity with robotId as username, a display nick, and
 * isComingCall set to false.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.haitiandi.VoiceCallActivity;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;
import com.hyphenate.chat.EMClient;

class VoiceCallClickListener implements View.OnClickListener {
    final CallFragment fragment;

    VoiceCallClickListener(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.Network_err), Toast.LENGTH_SHORT).show();
        } else if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.Is_not_yet_connected_to_the_server), Toast.LENGTH_SHORT).show();
        } else {
            Logger.error("robotid=" + fragment.robotId);
            // This dereferences robotUser, so it must be set before the button is clicked. An
            // empty or null nick is replaced by robotId, so the callee is always labelled.
            // robotNick is overwritten on each call, as in the video call handler.
            fragment.robotNick = fragment.robotUser.getNick();
            if (TextUtils.isEmpty(fragment.robotNick)) {
                fragment.robotNick = fragment.robotId;
            }
            fragment.startActivity(new Intent(fragment.getActivity(), VoiceCallActivity.class).
                    putExtra("username", fragment.robotId).putExtra("nick", fragment.robotNick).
                    putExtra("isComingCall", false));
        }
    }
}
