package com.melrotro.amote.robot.ef.haitiandi.chat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.parse.gp;
import com.parse.hc;
import com.parse.it;
import com.parse.p;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts each returned user into an EaseUser and passes the whole list to callback in a single
 * call.
 */
class UserListCallback implements p<it> {

    UserListCallback(UserRepository userRepository, final EMValueCallBack callback) {
        this.userRepository = userRepository;
        this.callback = callback;
    }

    @Override
    public void a(java.util.List<it> parseUsers, gp callException) {
        // A null list counts as failure. The error code and message then come from callException.
        if (parseUsers != null) {
            final List<EaseUser> users = new ArrayList<>();
            for (it user : parseUsers) {
                EaseUser easeUser = new EaseUser(user.m("username"));
                hc avatar = user.t("avatar");
                if (avatar != null) {
                    easeUser.setAvatar(avatar.d());
                }
                easeUser.setNick(user.m("nickname"));
                EaseCommonUtils.setUserInitialLetter(easeUser);
                users.add(easeUser);
            }

            callback.onSuccess(users);
        } else {
            callback.onError(callException.a(), callException.getMessage());
        }
    }

    final UserRepository userRepository;
    final EMValueCallBack callback;
}
