/*
 * Builds one emojicon group from a fixed list of identity codes when the class is initialized, and
 * every getData() call returns that same group. Each emojicon carries only its identity code.
 */
package com.melrotro.amote.robot.ef.haitiandi.datadb;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own emojicon group, looked up by identity code (ChatHelper's EmojiconProvider).
 */
public class EmojiconExampleGroupData {

    /**
     * The order here is the order of the emojicons in the group, and each code added here adds one
     * entry.
     */
    private static final String[] identityCodes = {"em_1001", "em_1002", "em_1003", "em_1004"};

    /**
     * Static fields are initialized in the order they appear. identityCodes is already set when
     * createData runs, but moving this line above it would pass createData a null array.
     */
    private static final EaseEmojiconGroupEntity data = createData();

    private static EaseEmojiconGroupEntity createData() {
        List<EaseEmojicon> emojicons = new ArrayList<EaseEmojicon>();
        for (String identityCode : identityCodes) {
            EaseEmojicon emojicon = new EaseEmojicon();
            emojicon.setIdentityCode(identityCode);
            emojicons.add(emojicon);
        }
        EaseEmojiconGroupEntity group = new EaseEmojiconGroupEntity();
        group.setEmojiconList(emojicons);
        return group;
    }

    /**
     * Every caller gets the same group object, which has setters, so a change made through it
     * shows up for all later callers.
     */
    public static EaseEmojiconGroupEntity getData() {
        return data;
    }
}
