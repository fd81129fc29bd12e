/*
 * Answers EaseUI's notification questions from the helper's settings. Sound, vibration and speaker
 * just mirror their global switches, while message notification also checks the lists of muted
 * users and groups.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;

import java.util.List;

class ChatSettingsProvider
        implements EaseUI.EaseSettingsProvider {

    final ChatHelper helper;

    ChatSettingsProvider(ChatHelper chatHelper) {
        helper = chatHelper;
    }

    @Override
    public boolean isMsgNotifyAllowed(EMMessage emmessage) {
        // With no message, only the global switch can be checked.
        if (emmessage == null) {
            return helper.settings.isMsgNotifyEnabled();
        }
        if (!helper.settings.isMsgNotifyEnabled()) {
            return false;
        }
        // 单聊按发送者过滤，群聊按群 id 过滤
        String from;
        List<String> disabledIds;
        if (emmessage.getChatType() == EMMessage.ChatType.Chat) {
            from = emmessage.getFrom();
            disabledIds = helper.settings.getDisabledUsers();
        } else {
            // Any chat that is not a single chat, groups included, is keyed by the recipient id.
            from = emmessage.getTo();
            disabledIds = helper.settings.getDisabledGroups();
        }
        // A missing list mutes nobody; for example, a group message to g1 with disabled groups
        // [g1] returns false.
        return disabledIds == null || !disabledIds.contains(from);
    }

    @Override
    public boolean isMsgSoundAllowed(EMMessage emmessage) {
        return helper.settings.isMsgSoundEnabled();
    }

    @Override
    public boolean isMsgVibrateAllowed(EMMessage emmessage) {
        return helper.settings.isMsgVibrateEnabled();
    }

    @Override
    public boolean isSpeakerOpened() {
        return helper.settings.isSpeakerEnabled();
    }
}
