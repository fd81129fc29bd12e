package com.melrotro.amote.robot.ef.haitiandi.chat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;
import com.parse.Parse;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.List;

/**
 * Looks up the robots' profiles (username, nickname, avatar) among the Parse users. The Parse
 * application id, client key and server come from the manifest meta-data com.parse.APPLICATION_ID,
 * com.parse.CLIENT_KEY and com.parse.SERVER_URL.
 */
public class UserRepository {
    private static UserRepository instance;
    private boolean initialized = false;

    public static synchronized UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }
        return instance;
    }

    /**
     * Only the first call initializes Parse; Parse can be initialized once per process.
     */
    public synchronized void init(Context context) {
        if (!initialized) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = appInfo.metaData;
                Parse.initialize(new Parse.Configuration.Builder(context)
                        .applicationId(metaData.getString("com.parse.APPLICATION_ID"))
                        .clientKey(metaData.getString("com.parse.CLIENT_KEY"))
                        .server(metaData.getString("com.parse.SERVER_URL"))
                        .build());
                initialized = true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queries the users named in usernames; UserListCallback hands them to callback as EaseUsers.
     */
    public void fetchUsers(List<String> usernames, EMValueCallBack<List<EaseUser>> callback) {
        ParseQuery<ParseUser> query = ParseUser.getQuery();
        query.whereContainedIn("username", usernames);
        query.findInBackground(new UserListCallback(this, callback));
    }
}
