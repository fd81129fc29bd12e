/*
 * Collects the app's string keys and action names into one class. Because it extends EaseConstant,
 * callers can reach both these values and the inherited ones through Constant.
 */
package com.melrotro.amote.robot.ef.haitiandi.domain;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant {
    // 新的朋友
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    // 聊天室
    public static final String CHAT_ROBOT = "item_robots";
    public static final String CHAT_ROOM = "item_chatroom";
    // 群组
    public static final String GROUP_USERNAME = "item_groups";
    // account been removed
    public static final String ACCOUNT_REMOVED = "account_removed";
    // account conflict
    public static final String ACCOUNT_CONFLICT = "conflict";

    //动作
    public static final String ACTION_CONTACT_NULL =  "action_contact_null";
    /**
     * These action strings are compared by value, so the spellings as written must match wherever
     * they are used.
     */
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String ACTION_CONTACT_REFUSED = "action_contact_refused";
    
    public static final String USERNAME = "username";
    //机器人属性
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
}
