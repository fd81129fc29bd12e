/*
 * Turns a query result into EaseUser objects for the EMValueCallBack given at construction. For a
 * non-null list, each element becomes an EaseUser built from m("username"), with m("nickname") as
 * nick, the avatar's d() result when t("avatar") is non-null, and an initial letter set by
 * EaseCommonUtils. The complete list then goes to onSuccess. A null list instead sends
 * exception.a() and the exception message to onError.
 */
package com.melrotro.amote.robot.ef.smallink.user;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.parse.gp;
import com.parse.hc;
import com.parse.it;
import com.parse.p;

import java.util.ArrayList;
import java.util.List;

class UserQueryCallback implements p<it> {
    final UserRepository repository;
    final EMValueCallBack callback;

    UserQueryCallback(UserRepository repository, EMValueCallBack callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void a(List<it> userObjects, gp exception) {
        if (userObjects != null) {
            List<EaseUser> userList = new ArrayList<EaseUser>();
            for (it userObject : userObjects) {
                EaseUser appuser = new EaseUser(userObject.m("username"));
                hc image = userObject.t("avatar");
                if (image != null)
                    appuser.setAvatar(image.d());

                appuser.setNick(userObject.m("nickname"));

                EaseCommonUtils.setUserInitialLetter(appuser);
                userList.add(appuser);
            }
            callback.onSuccess(userList);
        } else {
            callback.onError(exception.a(), exception.getMessage());
        }
    }
}
