// Stand-in for the EaseUI kit's EaseEmojiconGroupEntity (com.hyphenate.easeui.domain), which no
// registry serves. A group of emojicons: our EmojiconProvider walks getEmojiconList(); the setter is
// for whoever fills the group (ef.haitiandi.datadb.EmojiconExampleGroupData).
package com.hyphenate.easeui.domain;

import java.util.List;

public class EaseEmojiconGroupEntity {
    private List<EaseEmojicon> emojiconList;

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }

    public void setEmojiconList(List<EaseEmojicon> emojiconList) {
        this.emojiconList = emojiconList;
    }
}
