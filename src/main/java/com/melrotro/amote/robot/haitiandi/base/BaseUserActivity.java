/*
 * Base for screens tied to a robot account. onCreate sets up the file and store helpers and
 * resolves the user ids. onStart reloads the contacts from ChatHelper every time the screen
 * starts. If no real contacts are left after filtering, the screen finishes itself and sends the
 * user to AddContactActivity in a fresh task.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.melrotro.amote.robot.haitiandi.AddContactActivity;
import com.melrotro.amote.robot.haitiandi.ChatHelper;
import com.melrotro.amote.robot.ef.haitiandi.datadb.Ibaodb;
import com.melrotro.amote.robot.ef.haitiandi.datadb.Myinfodb;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;
import com.melrotro.amote.robot.ef.haitiandi.util.FileHelper;
import com.melrotro.amote.robot.ef.haitiandi.util.IbaodbStore;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.MyinfoStore;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseUserActivity extends BaseResActivity {
    public String userId;
    public String loginUserId;
    public String currentUserId;
    public File userDir = null;
    protected File cacheDir = null;
    public FileHelper fileHelper;
    protected Myinfodb myinfoDb = null;
    protected Ibaodb ibaoDb;
    protected MyinfoStore infoHelper;
    protected IbaodbStore userHelper;
    public List<EaseUser> contacts;
    public EaseUser currentContact;

    /**
     * Also stores the result in currentContact, so later code can read the last lookup.
     */
    protected EaseUser getContact(String username) {
        currentContact = ChatHelper.getInstance().getUser(username);
        return currentContact;
    }

    protected String getCurrentUserId() {
        return EMClient.getInstance().getCurrentUser();
    }

    protected String getUserIdExtra() {
        return getIntent().getStringExtra("userid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileHelper = new FileHelper();
        infoHelper = new MyinfoStore(this);
        userHelper = new IbaodbStore(this);
        currentUserId = getCurrentUserId();
        userId = getUserIdExtra();

        loginUserId = getLoginUserId();
        // Example: launched without a userid extra, or with an empty one, userId becomes the
        // default robot id from AppPrefs; a non-empty extra is kept.
        if (TextUtils.isEmpty(userId)) {
            userId = loginUserId;
        }
        // Must exist before onStart, which clears and refills it.
        contacts = new ArrayList<>();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadContacts();
    }

    protected String getLoginUserId() {
        return AppPrefs.getInstance().getDefaultRobot();
    }

    /**
     * Synchronized so that two calls cannot interleave the clear and the adds on the shared list.
     * Returns that same list object.
     */
    protected synchronized List<EaseUser> loadContacts() {
        contacts.clear();
        Map<String, EaseUser> users = ChatHelper.getInstance().getContacts();
        Iterator<Map.Entry<String, EaseUser>> iterator = users.entrySet().iterator();
        while (iterator.hasNext()) {
            // Example: a map with keys item_new_friends, item_groups and robotA yields a list
            // holding only robotA's user.
            Map.Entry<String, EaseUser> entry = iterator.next();
            // skip the built-in list entries, keep only real contacts
            if (!entry.getKey().equals("item_new_friends") &&
                    !entry.getKey().equals("item_groups") &&
                    !entry.getKey().equals("item_chatroom"))
                contacts.add(entry.getValue());
        }
        // With no contacts, this logs the count, sends the local broadcast action_contact_null,
        // finishes this screen, shows a toast and starts AddContactActivity. NEW_TASK with
        // CLEAR_TASK clears the existing task, so the user cannot navigate back into it. The empty
        // list is still returned.
        if (contacts.size() < 1) {
            Logger.info("\u8054\u7cfb\u4eba\u6570\u91cf " + contacts.size());
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_contact_null"));
            finish();
            showToast("\u60a8\u8fd8\u672a\u5173\u8054\u673a\u5668\u4eba!");
            Intent intent2 = new Intent(this, AddContactActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent2);
        }
        return contacts;
    }

}
