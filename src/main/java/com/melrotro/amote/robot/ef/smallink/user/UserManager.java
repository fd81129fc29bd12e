/*
 * Holds the current chat user and gates user-profile fetches. init must run first: it sets up
 * UserRepository and creates the listener list that dispatchState iterates. loadUsers allows one
 * fetch at a time through the loading flag, which UserLoadCallback clears when the fetch ends;
 * calls made while loading are dropped without invoking their callback. getCurrentUser3 lazily
 * builds the user from EMClient's current name plus the nick and avatar in AppPrefs. reset
 * discards that user and clears AppPrefs, so the next call rebuilds it.
 */
package com.melrotro.amote.robot.ef.smallink.user;

import android.content.Context;

import com.melrotro.amote.robot.control.smallink.SyncStatusListener;
import com.melrotro.amote.robot.ef.smallink.util.AppPrefs;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class UserManager {
    boolean loading = false;
    protected Context context = null;
    private boolean initialized = false;
    private EaseUser currentUser;
    private List<SyncStatusListener> listeners;

    private String loadNick() {
        return AppPrefs.getInstance().getNick();
    }

    private String loadAvatar() {
        return AppPrefs.getInstance().getAvatar();
    }

    public synchronized void reset() {
        currentUser = null;
        loading = false;

        AppPrefs.getInstance().clear();
    }

    public void loadUsers(List<String> usernames, EMValueCallBack<List<EaseUser>> callback) {
        if (!loading) {
            loading = true;
            UserRepository.getInstance().fetchUsers(usernames, new UserLoadCallback(this, callback));
        }
    }

    public void dispatchState(boolean success) {
        for (SyncStatusListener listener : listeners) {
            listener.onStatusChanged(success);
        }
    }

    public synchronized boolean init(Context context) {
        if (initialized)
            return true;

        UserRepository.getInstance().init(context);
        listeners = new ArrayList<SyncStatusListener>();

        initialized = true;
        return true;
    }

    public synchronized EaseUser getCurrentUser3() {
        if (currentUser == null) {
            String username = EMClient.getInstance().getCurrentUser();
            currentUser = new EaseUser(username);
            String nick = loadNick();

            // Falls back to the login name when no nick is stored.
            currentUser.setNick(nick != null ? nick : username);
            currentUser.setAvatar(loadAvatar());
        }

        return currentUser;
    }
}
