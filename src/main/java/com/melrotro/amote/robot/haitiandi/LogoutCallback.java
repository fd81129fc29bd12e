/*
 * Wraps a caller's logout callback so that the shared helper is reset whether logout succeeds or
 * fails. Each event, including progress, is then passed on to the wrapped callback if one was
 * given.
 */
package com.melrotro.amote.robot.haitiandi;

import android.util.Log;

import com.hyphenate.EMCallBack;

class LogoutCallback implements EMCallBack {
    final EMCallBack callback;
    final ChatHelper owner;

    LogoutCallback(ChatHelper demoHelper, EMCallBack eMCallBack) {
        this.owner = demoHelper;
        this.callback = eMCallBack;
    }

    public void onError(int i, String str) {
        Log.d("DemoHelper", "logout: onSuccess");
        // The reset happens before the caller is notified, so the caller already sees the cleared
        // helper state.
        this.owner.reset();
        if (this.callback != null) {
            this.callback.onError(i, str);
        }
    }

    public void onProgress(int i, String str) {
        if (this.callback != null) {
            this.callback.onProgress(i, str);
        }
    }

    public void onSuccess() {
        Log.d("DemoHelper", "logout: onSuccess");
        this.owner.reset();
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }
}
