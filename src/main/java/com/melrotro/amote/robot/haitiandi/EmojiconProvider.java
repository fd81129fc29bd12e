/*
 * Gives EaseUI emoji metadata by searching the sample emoji group data for an entry whose identity
 * code matches. No text-to-emoji mapping is supplied.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.datadb.EmojiconExampleGroupData;
import com.hyphenate.easeui.controller.EaseUI.EaseEmojiconInfoProvider;
import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.Map;

class EmojiconProvider implements EaseEmojiconInfoProvider {
    final ChatHelper owner;

    EmojiconProvider(ChatHelper demoHelper) {
        this.owner = demoHelper;
    }

    @Override // com.hyphenate.easeui.controller.EaseUI.EaseEmojiconInfoProvider
    public EaseEmojicon getEmojiconInfo(String str) {
        // Linear scan over the whole list on every call: the first match wins, and an unknown
        // code, including null, yields null.
        for (EaseEmojicon easeEmojicon : EmojiconExampleGroupData.getData().getEmojiconList()) {
            if (easeEmojicon.getIdentityCode().equals(str)) {
                return easeEmojicon;
            }
        }
        return null;
    }

    @Override // com.hyphenate.easeui.controller.EaseUI.EaseEmojiconInfoProvider
    public Map<String, Object> getTextEmojiconMapping() {
        return null;
    }
}
