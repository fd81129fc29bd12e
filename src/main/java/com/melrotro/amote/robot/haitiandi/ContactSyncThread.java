/*
 * Background thread that fetches the contact name list from the chat server and rebuilds
 * ChatHelper's contact map and the local contact table from it. It records the result in helper's
 * flags and preferences and reports it through helper.notifyContactSyncChanged. The optional
 * callback receives the name list or the error code. On success it also requests user details,
 * which ContactSyncCallback applies.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人同步线程
 */
class ContactSyncThread extends Thread {
    final ChatHelper helper;
    final EMValueCallBack callback;

    ContactSyncThread(ChatHelper helper, EMValueCallBack callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<String> usernames = null;
        try {
            usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();

            // The server call runs first. If the helper no longer reports a login, the fetched
            // names are discarded and the sync is reported as failed, without touching stored
            // contacts or the synced preference.
            if (!helper.isLoggedInBefore2()) {
                Logger.info("正在登录中 无法同步数据");
                helper.deleteMessagesOnExitGroup = false;
                helper.blacklistSyncStarted = false;
                helper.notifyContactSyncChanged(false);
                return;
            }

            // 向本地联系人集合添加内容
            Map<String, EaseUser> contactsMap = new HashMap<>();
            for (String username : usernames) {
                EaseUser user = new EaseUser(username);
                EaseCommonUtils.setUserInitialLetter(user);
                contactsMap.put(username, user);
            }

            // 保存联系人
            helper.getContacts().clear();
            helper.getContacts().putAll(contactsMap);

            // 保存联系人到数据库
            UserDao dao = new UserDao(helper.appContext);
            List<EaseUser> users = new ArrayList<>(contactsMap.values());
            dao.saveContactList(users);

            //保存好友信息状态
            helper.preferences.setContactsSynced(true);
            EMLog.d("DemoHelper", "set contact syn status to true");

            helper.deleteMessagesOnExitGroup = true;
            helper.blacklistSyncStarted = false;
            helper.notifyContactSyncChanged(true);

            if (helper.isChatroomOwnerLeave()) {
                helper.initialize();
            }

            // 加载联系人信息
            helper.getCurrentUserInfo().fetchUsers(usernames, new ContactSyncCallback(this));
            // callback is raw-typed and receives the plain name list from the server, not EaseUser
            // objects.
            if (callback != null) {
                callback.onSuccess(usernames);
            }

        } catch (HyphenateException e) {
            Logger.info("HyphenateException==========" + e.getMessage());
            helper.preferences.setContactsSynced(false);
            helper.deleteMessagesOnExitGroup = false;
            helper.blacklistSyncStarted = false;
            helper.notifyContactSyncChanged(false);
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.toString());
            }
        }
    }
}
