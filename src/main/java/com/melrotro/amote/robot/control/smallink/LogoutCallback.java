/*
 * Wraps a caller's logout callback so the helper is reset whether logout succeeds or fails, then
 * forwards each event to the caller if one was given.
 */
package com.melrotro.amote.robot.control.smallink;

import android.util.Log;

import com.hyphenate.EMCallBack;

class LogoutCallback
        implements EMCallBack {

    final ChatHelper helper;

    final EMCallBack callback;

    LogoutCallback(ChatHelper chatHelper, EMCallBack emcallback) {
        helper = chatHelper;
        callback = emcallback;
    }

    @Override
    public void onError(int i, String s) {
        Log.d("DemoHelper", "logout: onSuccess");
        // reset() runs before forwarding, so the caller's callback already sees the helper reset.
        helper.reset();
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void onProgress(int i, String s) {
        if (callback != null) {
            callback.onProgress(i, s);
        }
    }

    @Override
    public void onSuccess() {
        Log.d("DemoHelper", "logout: onSuccess");
        helper.reset();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
