/*
 * Fetches the contact blacklist from the Hyphenate server on a background thread and records the
 * outcome on the shared ChatHelper. It sets the blacklist-synced setting and the speakerOn and
 * isSyncingBlackList flags, then tells the blacklist listeners whether it worked. The optional
 * callback gets the list on success or the error code on exception.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

class BlackListFetchThread
        extends Thread {

    final ChatHelper helper;

    final EMValueCallBack callback;

    BlackListFetchThread(ChatHelper chatHelper, EMValueCallBack emvaluecallback) {
        super();
        helper = chatHelper;
        callback = emvaluecallback;
    }

    @Override
    public void run() {
        try {
            List<String> list = EMClient.getInstance().contactManager().getBlackListFromServer();
            // If the helper is no longer logged in when the blocking fetch returns, the result
            // counts as failed, and the callback gets neither onSuccess nor onError.
            if (!helper.isLoggedIn()) {
                helper.speakerOn = false;
                helper.isSyncingBlackList = false;
                helper.notifyBlackListListeners(false);
            } else {
                helper.settings.setBlacklistSynced(true);
                helper.speakerOn = true;
                helper.isSyncingBlackList = false;
                helper.notifyBlackListListeners(true);
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }
            return;
        } catch (HyphenateException hyphenateexception) {
            helper.settings.setBlacklistSynced(false);
            helper.speakerOn = false;
            helper.isSyncingBlackList = false;
            helper.notifyBlackListListeners(false);
            hyphenateexception.printStackTrace();
            if (callback != null) {
                callback.onError(hyphenateexception.getErrorCode(), hyphenateexception.toString());
            }
        }
    }
}
