// Stand-in for the EaseUI kit's EaseEmojicon (com.hyphenate.easeui.domain), which no registry
// serves. Our EmojiconProvider matches emojicons by their identity code; the setter is for
// whoever fills a group (ef.haitiandi.datadb.EmojiconExampleGroupData).
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private String identityCode;

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }
}
