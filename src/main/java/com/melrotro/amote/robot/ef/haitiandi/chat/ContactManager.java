/*
 * Holds the signed-in user's profile and a guard for contact lookups. init must run first: it sets
 * up UserRepository and creates the listener list that setEnabledAll walks. fetchUsers hands
 * lookups to UserRepository through a ContactListCallback, which clears the shared loading flag
 * when the result arrives. getCurrentUser2 builds the current user lazily and caches it until
 * reset.
 */
package com.melrotro.amote.robot.ef.haitiandi.chat;

import android.content.Context;

import com.melrotro.amote.robot.haitiandi.SyncStatusListener;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPreferences;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class ContactManager {

    private EaseUser currentUser;
    private List<SyncStatusListener> listeners;
    protected Context context = null;
    private boolean initialized = false;
    /**
     * Package-visible so ContactListCallback can clear it; while true, fetchUsers starts nothing.
     */
    boolean loading = false;

    private String getNickName() {
        return AppPreferences.get().readNickName();
    }

    private String getAvatarUrl() {
        return AppPreferences.get().readAvatarUrl();
    }

    /**
     * clear all user info
     */
    public synchronized void reset() {
        loading = false;
        currentUser = null;
        AppPreferences.get().clear();
    }

    public void fetchUsers(List<String> usernames, EMValueCallBack<List<EaseUser>> callback) {
        // A call made while a fetch is pending is ignored, and its callback is never invoked.
        if (!loading) {
            loading = true;
            UserRepository.getInstance().fetchUsers(usernames, new ContactListCallback(this, callback));
        }
    }

    public void setEnabledAll (boolean enabled) {
        for (SyncStatusListener listener : listeners) {
            listener.onSyncResult(enabled);
        }
    }

    public synchronized boolean init(Context context) {
        if (!initialized) {
            UserRepository.getInstance().init(context);
            listeners = new ArrayList<SyncStatusListener>();
            initialized = true;
        }
        // Repeat calls do nothing and still return true.
        return true;
    }

    public synchronized EaseUser getCurrentUser2() {
        if (currentUser == null) {
            String name = EMClient.getInstance().getCurrentUser();
            currentUser = new EaseUser(name);
            String nickname = getNickName();
            // Falls back to the login name when no nickname is stored in preferences.
            currentUser.setNick(nickname == null ? name : nickname);
            currentUser.setAvatar(getAvatarUrl());
        }
        return currentUser;
    }
}
