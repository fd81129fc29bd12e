/*
 * Reacts to contact events from the chat SDK by keeping several things in step: ChatHelper's
 * in-memory contact cache, the contact and message stores, and the default robot setting. Changes
 * to the contact list are announced with the local broadcast "action_contact_changed". Invitations
 * and agreements become ChatMessage records passed to notifyNewInviteMessage. Toasts are posted to
 * the helper's mainHandler rather than shown directly.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.melrotro.amote.robot.ef.smallink.domain.ChatMessage;
import com.melrotro.amote.robot.ef.smallink.domain.InviteStatus;
import com.melrotro.amote.robot.ef.smallink.util.AppPrefs2;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.EMContactListener;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactEventListener implements EMContactListener {
    final ChatHelper helper;
    
	public ContactEventListener(ChatHelper chatHelper) {
		helper = chatHelper;
	}
    
	@Override
    public void onContactAdded(String username) {
		Logger.info("onContactAdded " + username);
        Map<String, EaseUser> localUsers = helper.getContactCache();
        // The cache is updated through a one-entry map. The entry is written even when the user
        // was already cached, which replaces the cached EaseUser with a new bare one. The database
        // write above happens only for users not yet cached.
        Map<String, EaseUser> toAddUsers = new HashMap<String, EaseUser>();
        EaseUser user = new EaseUser(username);
        // 缓存中没有此user时才写入数据库
        if(!localUsers.containsKey(username)){
        	helper.contactDao.saveContact(user);
        }
        toAddUsers.put(username, user);
        localUsers.putAll(toAddUsers);
        Intent intent = new Intent();
        intent.setAction("action_contact_changed");
        intent.putExtra("username", username);
        helper.localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onContactDeleted(final String username) {
    	Logger.info("onContactDeleted " + username);
        // 被删除时回调此方法
    	Map<String, EaseUser> localUsers = ChatHelper.getInstance().getContactCache();
        localUsers.remove(username);
        helper.contactDao.deleteContact(username);
        // The user's stored messages are removed along with the contact record.
        helper.messageDao.deleteMessage(username);
        Intent intent = new Intent("action_contact_changed");
        intent.putExtra("username", username);
        AppPrefs2 prefs = new AppPrefs2(helper.appContext);
        String defaultUser = prefs.getDefaultRobot();
        // If the removed contact was the default robot, the default is reset to an empty string,
        // so it no longer points at a deleted contact.
        if(!TextUtils.isEmpty(defaultUser) && TextUtils.equals(username, defaultUser)) {
        	prefs.setDefaultRobot("");
        }
        helper.localBroadcastManager.sendBroadcast(intent);
        helper.mainHandler.post(new ContactRemovedToast(this, username));

    }

    @Override
    public void onContactInvited(String username, String reason) {
    	Logger.info("onContactInvited " + username);
        List<ChatMessage> msgs = helper.messageDao.getMessagesList();

        // Each earlier message from this user that has no group id triggers deleteMessage with the
        // username. This clears older records from this sender before the new invitation is
        // recorded.
        for (ChatMessage m : msgs) {
            if (m.getGroupId() == null && m.getFrom().equals(username)) {
            	helper.messageDao.deleteMessage(username);
            }
        }
        // 收到好友邀请
        ChatMessage msg = new ChatMessage();
        msg.setFrom(username);
        msg.setTime(System.currentTimeMillis());
        msg.setReason(reason);
        Log.d("DemoHelper", username + "请求加你为好友,reason: " + reason);
        // 设置相应status
        msg.setStatus(InviteStatus.BEINVITEED);
        helper.notifyNewInviteMessage(msg);
    }

    @Override
    public void onContactAgreed(String s) {
    	Logger.info("onContactAgreed " + s);
        List<ChatMessage> msgs = helper.messageDao.getMessagesList();
        // If any stored message already comes from this user, the method returns early: nothing is
        // recorded, no toast is shown, and no broadcast is sent.
        for (ChatMessage m : msgs) {
            if (m.getFrom().equals(s)) {
                return;
            }
        }
        // 提示新消息
        ChatMessage msg = new ChatMessage();
        msg.setFrom(s);
        msg.setTime(System.currentTimeMillis());
        Log.d("DemoHelper", s + "同意了你的好友请求");
        msg.setStatus(InviteStatus.BEAGREED);
        helper.notifyNewInviteMessage(msg);
        helper.mainHandler.post(new FriendAcceptedToast(this, s));
    }

    @Override
    public void onContactRefused(String s) {
    	Logger.info("onContactRefused " + s);
    	Log.d(s, s + "拒绝了你的好友请求");
    	// No message is stored for a refusal; only the toast and the "action_contact_refused"
    	// broadcast report it.
    	helper.mainHandler.post(new FriendRefusedToast(this, s));
    	helper.localBroadcastManager.sendBroadcast(new Intent("action_contact_refused"));
    }
}
