/*
 * Bridges a user fetch back to UserManager. Any result, success or error, clears manager.loading
 * so loadUsers can start another fetch, then goes to the caller's callback when that is non-null.
 * A successful list is passed on only while ChatHelper reports a logged-in session; otherwise it
 * is dropped silently.
 */
package com.melrotro.amote.robot.ef.smallink.user;

import com.melrotro.amote.robot.control.smallink.ChatHelper;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

class UserLoadCallback implements EMValueCallBack {
    final UserManager manager;
    final EMValueCallBack callback;

    UserLoadCallback(UserManager manager, EMValueCallBack callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void onUsersLoaded(List<EaseUser> users) {
        manager.loading = false;
        if (ChatHelper.getInstance().isLoggedIn() && callback != null) {
            callback.onSuccess(users);
        }
    }

    @Override
    public void onError(int code, String error) {
        manager.loading = false;
        if (callback != null) {
            callback.onError(code, error);
        }
    }

    @Override
    public void onSuccess(Object value) {
        onUsersLoaded((List<EaseUser>) value);
    }
}
