// Stand-in for the EaseUI kit's EaseCommonUtils (com.hyphenate.easeui.utils), which no registry
// serves: a message's one-line summary for notifications, and a contact's sort letter.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.util.HanziToPinyin;

import java.util.List;

public class EaseCommonUtils {

    /** A text message gives its text, a command message its action; other kinds give "". */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case CMD:
                return ((EMCmdMessageBody) message.getBody()).action();
            default:
                return "";
        }
    }

    /**
     * Sets the letter the contact sorts under, from the nick or, without one, the username:
     * a Latin letter upper-cased, a Chinese character by the first letter of its pinyin, and "#"
     * for anything else.
     */
    public static void setUserInitialLetter(EaseUser user) {
        String name = !TextUtils.isEmpty(user.getNick()) ? user.getNick() : user.getUsername();
        String letter = "#";
        if (!TextUtils.isEmpty(name)) {
            char first = name.charAt(0);
            if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
                letter = String.valueOf(Character.toUpperCase(first));
            } else if (!Character.isDigit(first)) {
                List<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(name.substring(0, 1));
                if (!tokens.isEmpty() && !TextUtils.isEmpty(tokens.get(0).target)) {
                    char pinyin = Character.toUpperCase(tokens.get(0).target.charAt(0));
                    if (pinyin >= 'A' && pinyin <= 'Z') {
                        letter = String.valueOf(pinyin);
                    }
                }
            }
        }
        user.setInitialLetter(letter);
    }
}
