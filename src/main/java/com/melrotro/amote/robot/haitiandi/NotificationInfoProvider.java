/*
 * Supplies EaseUI's notifier with the text and the launch intent for a new-message notification.
 * The text is the sender's cached nickname, or the raw sender id, followed by a message digest.
 * The intent opens VoiceCallActivity. Unless the helper reports a group or contact sync in
 * progress, the intent also carries the conversation id and a numeric chat type. Title, latest
 * text and small icon are returned as null or 0.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseNotifier.EaseNotificationInfoProvider;
import com.hyphenate.easeui.utils.EaseCommonUtils;

class NotificationInfoProvider implements EaseNotificationInfoProvider {
    final ChatHelper owner;

    NotificationInfoProvider(ChatHelper demoHelper) {
        this.owner = demoHelper;
    }

    @Override // com.hyphenate.easeui.model.EaseNotifier.EaseNotificationInfoProvider
    public String getDisplayedText(EMMessage eMMessage) {
        String messageDigest = EaseCommonUtils.getMessageDigest(eMMessage, this.owner.appContext);
        if (eMMessage.getType() == EMMessage.Type.TXT) {
            // Any bracketed token of two or three characters in a text message is replaced with
            // the literal placeholder, e.g. "hi [ok]" becomes "hi [表情]"; longer or shorter
            // bracketed text is kept.
            messageDigest = messageDigest.replaceAll("\\[.{2,3}\\]", "[表情]");
        }
        // The nickname is used only when the helper has the sender cached; otherwise the raw
        // sender id is the prefix, e.g. "user1: hello".
        if (this.owner.getCachedUser(eMMessage.getFrom()) != null) {
            return this.owner.getCachedUser(eMMessage.getFrom()).getNick() + ": " + messageDigest;
        }
        return eMMessage.getFrom() + ": " + messageDigest;
    }

    @Override // com.hyphenate.easeui.model.EaseNotifier.EaseNotificationInfoProvider
    public String getLatestText(EMMessage eMMessage, int i, int i2) {
        return null;
    }

    @Override // com.hyphenate.easeui.model.EaseNotifier.EaseNotificationInfoProvider
    public Intent getLaunchIntent(EMMessage eMMessage) {
        Intent intent = new Intent(this.owner.appContext, VoiceCallActivity.class);
        // While a group or contact sync is running, the intent is built without extras, so the
        // opened screen receives no conversation id or chat type.
        if (this.owner.groupSyncing) {
            intent = new Intent(this.owner.appContext, VoiceCallActivity.class);
        } else if (this.owner.contactSyncing) {
            intent = new Intent(this.owner.appContext, VoiceCallActivity.class);
        } else {
            EMMessage.ChatType chatType = eMMessage.getChatType();
            // chatType is 1 for single chat, 2 for group chat and 3 for any other type. username is
            // the sender for single chats and the recipient in all other cases.
            if (chatType == EMMessage.ChatType.Chat) {
                intent.putExtra("username", eMMessage.getFrom());
                intent.putExtra("chatType", 1);
            } else {
                intent.putExtra("username", eMMessage.getTo());
                if (chatType == EMMessage.ChatType.GroupChat) {
                    intent.putExtra("chatType", 2);
                } else {
                    intent.putExtra("chatType", 3);
                }
            }
        }
        return intent;
    }

    @Override // com.hyphenate.easeui.model.EaseNotifier.EaseNotificationInfoProvider
    public int getSmallIcon(EMMessage eMMessage) {
        return 0;
    }

    @Override // com.hyphenate.easeui.model.EaseNotifier.EaseNotificationInfoProvider
    public String getTitle(EMMessage eMMessage) {
        return null;
    }
}
