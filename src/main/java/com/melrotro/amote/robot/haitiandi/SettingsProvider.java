/*
 * Answers EaseUI's notification and audio questions from the helper's stored preferences. Whether
 * a message may notify also depends on the disabled list for its conversation: single chats are
 * matched by sender id, all other chats by recipient id.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI.EaseSettingsProvider;

import java.util.List;

class SettingsProvider implements EaseSettingsProvider {
    final ChatHelper owner;

    SettingsProvider(ChatHelper demoHelper) {
        this.owner = demoHelper;
    }

    @Override
    public boolean isMsgNotifyAllowed(EMMessage eMMessage) {
        // A null message asks only about the global vibrate-and-tone switch.
        if (eMMessage == null) {
            return this.owner.preferences.isVibrateAndPlayToneOn();
        }
        if (!this.owner.preferences.isVibrateAndPlayToneOn()) {
            return false;
        }
        // Single chats are looked up in the disabled user ids, and group and other chats in the
        // disabled group ids.
        List list = EMMessage.ChatType.Chat == eMMessage.getChatType() ? this.owner.preferences.getDisabledIds() : this.owner.preferences.getDisabledGroups();
        // A null list means nothing is disabled; e.g. a group message to g1 returns false when g1
        // is in the disabled groups, and true otherwise.
        if (list == null || !list.contains(eMMessage.getChatType() == EMMessage.ChatType.Chat ? eMMessage.getFrom() : eMMessage.getTo())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isMsgSoundAllowed(EMMessage eMMessage) {
        return this.owner.preferences.isPlayToneOn();
    }

    @Override
    public boolean isMsgVibrateAllowed(EMMessage eMMessage) {
        return this.owner.preferences.isVibrateOn();
    }

    @Override
    public boolean isSpeakerOpened() {
        return this.owner.preferences.isSpeakerOn();
    }
}
