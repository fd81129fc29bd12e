/*
 * Relays a user lookup started by ContactManager.fetchUsers: on success and on error it clears the
 * manager's loading flag so another fetch can start, then passes the outcome to the caller's
 * callback if one was given.
 */
package com.melrotro.amote.robot.ef.haitiandi.chat;

import com.melrotro.amote.robot.haitiandi.ChatHelper;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

class ContactListCallback implements EMValueCallBack<List<EaseUser>> {

    ContactListCallback(ContactManager contactManager, EMValueCallBack callback) {
        this.contactManager = contactManager;
        this.callback = callback;
    }

    public void handleUsers(List<EaseUser> users) {
        contactManager.loading = false;
        // Users reach the caller only when ChatHelper's isLoggedInBefore2 is true; otherwise the
        // list is dropped after the flag is cleared.
        if (ChatHelper.getInstance().isLoggedInBefore2() && callback != null) {
            callback.onSuccess(users);
        }
    }

    @Override
    public void onError(int i, String s) {
        contactManager.loading = false;
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void onSuccess(List<EaseUser> users) {
        handleUsers(users);
    }

    final ContactManager contactManager;
    final EMValueCallBack callback;
}
