/*
 * Gives EaseNotifier the text and launch intent for a message notification. The text is the
 * message digest prefixed with the sender's nickname or id, and the chat type extra is chosen from
 * the message's chat type.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;

class NotificationInfoProvider
        implements EaseNotifier.EaseNotificationInfoProvider {

    final ChatHelper helper;

    NotificationInfoProvider(ChatHelper chatHelper) {
        helper = chatHelper;
    }

    @Override
    public String getDisplayedText(EMMessage emmessage) {
        String s = EaseCommonUtils.getMessageDigest(emmessage, helper.appContext);
        if (emmessage.getType() == EMMessage.Type.TXT) {
            // In text messages, bracketed runs of two or three characters are swapped for a fixed
            // label: "ok [ab]" becomes "ok " plus the label, while "[abcd]" is left alone.
            s = s.replaceAll("\\[.{2,3}\\]", "[\u8868\u60C5]");
        }
        // The nickname is used when getUserInfo returns a user for the sender; otherwise the raw
        // id is used, giving for example "u1: ok".
        return helper.getUserInfo(emmessage.getFrom()) != null ? (new StringBuilder()).append(helper.getUserInfo(emmessage.getFrom()).getNick()).append(": ").append(s).toString() : (new StringBuilder()).append(emmessage.getFrom()).append(": ").append(s).toString();
    }

    @Override
    public String getLatestText(EMMessage emmessage, int i, int j) {
        return null;
    }

    @Override
    public Intent getLaunchIntent(EMMessage emmessage) {
        Intent intent1 = new Intent(helper.appContext, VoiceCallActivity.class);
        Intent intent = intent1;
        // When either synced flag is set, a fresh intent without extras is returned.
        if (helper.isGroupSynced) {
            intent = new Intent(helper.appContext, VoiceCallActivity.class);
        } else if (helper.isContactSynced) {
            intent = new Intent(helper.appContext, VoiceCallActivity.class);
        } else {
            // The chat type extra is 1 for a single chat keyed by sender, 2 for a group chat, and
            // 3 for any other type; types 2 and 3 are keyed by recipient.
            EMMessage.ChatType chattype = emmessage.getChatType();
            if (chattype == EMMessage.ChatType.Chat) {
                intent.putExtra("userId", emmessage.getFrom());
                intent.putExtra("chatType", 1);
            } else {
                intent.putExtra("userId", emmessage.getTo());
                if (chattype == EMMessage.ChatType.GroupChat) {
                    intent.putExtra("chatType", 2);
                } else {
                    intent.putExtra("chatType", 3);
                }
            }
        }
        return intent;
    }

    @Override
    public int getSmallIcon(EMMessage emmessage) {
        return 0;
    }

    @Override
    public String getTitle(EMMessage emmessage) {
        return null;
    }
}
