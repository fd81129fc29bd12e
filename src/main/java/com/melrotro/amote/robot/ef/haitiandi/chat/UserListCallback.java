/*
 * Turns a Parse query result into EaseUI users and reports them to the callback given at
 * construction, or reports the Parse error code and message when no list came back.
 */
package com.melrotro.amote.robot.ef.haitiandi.chat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

class UserListCallback implements FindCallback<ParseUser> {

    UserListCallback(UserRepository userRepository, final EMValueCallBack callback) {
        this.userRepository = userRepository;
        this.callback = callback;
    }

    @Override
    public void done(java.util.List<ParseUser> parseUsers, ParseException callException) {
        if (parseUsers != null) {
            final List<EaseUser> users = new ArrayList<>();
            for (ParseUser user : parseUsers) {
                // Each user keeps its username; the avatar is set only when an avatar file exists,
                // and the nickname is copied as stored.
                EaseUser easeUser = new EaseUser(user.getString("username"));
                ParseFile avatar = user.getParseFile("avatar");
                if (avatar != null) {
                    easeUser.setAvatar(avatar.getUrl());
                }
                easeUser.setNick(user.getString("nickname"));
                EaseCommonUtils.setUserInitialLetter(easeUser);
                users.add(easeUser);
            }

            // The whole list is delivered in one call, in query order; an empty query result
            // yields an empty list.
            callback.onSuccess(users);
        } else {
            callback.onError(callException.getCode(), callException.getMessage());
        }
    }

    final UserRepository userRepository;
    final EMValueCallBack callback;
}
