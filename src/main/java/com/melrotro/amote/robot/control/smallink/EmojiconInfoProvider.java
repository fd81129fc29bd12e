/*
 * Gives EaseUI emojicon details by scanning the list from EmojiconDbHelper for an entry whose
 * identity code equals the requested one.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.smallink.datadb.EmojiconDbHelper;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.Map;

class EmojiconInfoProvider
        implements EaseUI.EaseEmojiconInfoProvider {

    final ChatHelper helper;

    EmojiconInfoProvider(ChatHelper chatHelper) {
        helper = chatHelper;
    }

    @Override
    public EaseEmojicon getEmojiconInfo(String s) {
        // This is a linear scan: the first match wins, and no match gives null.
        for (EaseEmojicon easeemojicon : EmojiconDbHelper.getInstance().getEmojiconList()) {
            if (easeemojicon.getIdentityCode().equals(s)) {
                return easeemojicon;
            }
        }
        return null;
    }

    @Override
    public Map<String, Object> getTextEmojiconMapping() {
        // No text-to-emojicon mapping is supplied.
        return null;
    }
}
