/*
 * Adapts ChatHelper to EaseUI's profile provider interface, so every avatar or nickname lookup
 * EaseUI makes goes through ChatHelper.getUserInfo.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

class ChatUserProfileProvider implements EaseUI.EaseUserProfileProvider{
        final ChatHelper chatHelper;
        ChatUserProfileProvider(ChatHelper chatHelper)
        {
            this.chatHelper = chatHelper;
        }

        @Override
        public EaseUser getUser(String username) {
            return chatHelper.getUserInfo(username);
        }
    }
