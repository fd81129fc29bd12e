/*
 * Supplies EaseUI with user profiles by passing each lookup to ChatHelper.getCachedUser, which
 * checks the current user, stored contacts, then robot users.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

class UserProfileProvider implements EaseUI.EaseUserProfileProvider
{

    final ChatHelper helper;

    UserProfileProvider(ChatHelper chatHelper)
    {
        helper = chatHelper;
    }

    @Override
    public EaseUser getUser(String username)
    {
        return helper.getCachedUser(username);
    }
}
