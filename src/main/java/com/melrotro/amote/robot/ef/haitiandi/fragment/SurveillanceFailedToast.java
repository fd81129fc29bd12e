/*
 * Runnable posted to the UI thread by SurveillanceCallback.onError. It shows a long toast
 * reporting that video surveillance failed, using the callback's fragment activity.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.widget.Toast;

class SurveillanceFailedToast implements Runnable {
    final SurveillanceCallback callback;

    SurveillanceFailedToast(SurveillanceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.fragment.getActivity(), "视频监控失败", Toast.LENGTH_LONG).show();
    }
}
