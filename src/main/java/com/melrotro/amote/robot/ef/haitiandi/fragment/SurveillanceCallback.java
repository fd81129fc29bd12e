/*
 * Result callback for CallFragment's surveillance request. Both outcomes first dismiss the
 * progress dialog. Success opens VideoJKActivity as an outgoing session to robotId, and failure
 * shows a toast.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.content.Intent;

import com.melrotro.amote.robot.haitiandi.VideoJKActivity;
import com.hyphenate.EMCallBack;

class SurveillanceCallback implements EMCallBack {
    final CallFragment fragment;

    SurveillanceCallback(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int i, String s) {
        fragment.dismissProgress();
        // The toast is posted through runOnUiThread so that it is shown on the UI thread.
        fragment.getActivity().runOnUiThread(new SurveillanceFailedToast(this));
    }

    @Override
    public void onProgress(int i, String s) {
    }

    @Override
    public void onSuccess() {
        fragment.dismissProgress();
        fragment.startActivity(new Intent(fragment.getActivity(), VideoJKActivity.class).
                putExtra("username", fragment.robotId).putExtra("isComingCall", false));
    }
}
