/*
 * Keeps ChatHelper's in-memory contact map, the contact table in helper.userDao and the
 * invite-message store in step as contact events arrive from the Hyphenate chat SDK. List changes
 * go out as local broadcasts on helper.broadcastManager, and toasts are posted to helper.handler
 * as small Runnables. Agreed and invited events record InviteMessage entries through
 * helper.saveInviteMessage. A deletion also clears the stored default robot when it was the
 * removed contact.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.melrotro.amote.robot.ef.haitiandi.domain.InviteMessage;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.EMContactListener;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactListener implements EMContactListener {
    final ChatHelper helper;

    public ContactListener(ChatHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onContactAdded(String username) {
        Logger.info("onContactAdded " + username);
        Map<String, EaseUser> localUsers = helper.getContacts();
        Map<String, EaseUser> toAddUsers = new HashMap<String, EaseUser>();
        EaseUser user = new EaseUser(username);

        // A contact already in the local map is not saved to the database again, but its memory
        // entry is still replaced below.
        if (!localUsers.containsKey(username)) {
            helper.userDao.saveContact(user);
        }

        // 最新的好友写入内存中
        toAddUsers.put(username, user);
        // This overwrites any earlier EaseUser stored under the same name with the fresh object.
        localUsers.putAll(toAddUsers);

        //通知好友列表改变
        Intent intent = new Intent();
        intent.setAction("action_contact_changed");
        intent.putExtra("username", username);
        helper.broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onContactAgreed(String username) {
        Logger.info("onContactAgreed " + username);
        List<InviteMessage> messages = helper.inviteMessgeDao.getMessagesList();
        for (InviteMessage message : messages) {
            // A stored invite from this user, whatever its status, ends the method early, so
            // neither an agreed message nor a toast is produced.
            if (message.getFrom().equals(username)) {
                return;
            }
        }

        // 自己发送出去的好友邀请，被对方同意后保存的消息
        InviteMessage message = new InviteMessage();
        message.setFrom(username);
        message.setTime(System.currentTimeMillis());
        Log.d("DemoHelper", username + "同意了你的好友请求");
        message.setStatus(InviteMessage.InviteMesageStatus.BEAGREED);
        helper.saveInviteMessage(message);

        // 同意后的提示
        helper.handler.post(new ContactAgreedToast(this, username));
    }

    @Override
    public void onContactDeleted(String username) {
        Logger.info("onContactDeleted " + username);
        // 被删除
        ChatHelper.getInstance().getContacts().remove(username);
        helper.userDao.deleteContact(username);
        helper.inviteMessgeDao.deleteMessage(username);

        Intent intent = new Intent("action_contact_changed");
        intent.putExtra("username", username);

        String robot = AppPrefs.getInstance().getDefaultRobot();
        // The default robot is reset to an empty string only when it is non-empty and equals the
        // deleted name. This happens before receivers get the broadcast.
        if (!TextUtils.isEmpty(robot) && TextUtils.equals(username, robot)) {
            AppPrefs.getInstance().setDefaultRobot("");
        }
        helper.broadcastManager.sendBroadcast(intent);

        helper.handler.post(new ContactDeletedToast(this, username));
    }

    @Override
    public void onContactInvited(String username, String reason) {
        Logger.info("onContactInvited " + username);
        // 收到好友邀请
        List<InviteMessage> messages = helper.inviteMessgeDao.getMessagesList();
        for (InviteMessage message : messages) {
            // Clears earlier non-group invites from this user before the new one is saved.
            // deleteMessage takes only the username, so it is called once for each matching entry.
            if (message.getGroupId() == null && message.getFrom().equals(username)) {
                helper.inviteMessgeDao.deleteMessage(username);
            }
        }
        // 保存好友邀请消息
        InviteMessage msg = new InviteMessage();
        msg.setFrom(username);
        msg.setTime(System.currentTimeMillis());
        msg.setReason(reason);
        Log.d("DemoHelper", username + "请求加你为好友,reason: " + reason);
        msg.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);
        helper.saveInviteMessage(msg);
    }

    @Override
    public void onContactRefused(String username) {
        Logger.info("onContactRefused " + username);
        // 显示小吐司
        Log.d(username, username + "拒绝了你的好友请求");
        helper.handler.post(new ContactRefusedToast(this, username));

        // A refusal changes no stored data. It only toasts and sends action_contact_refused with
        // no extras.
        helper.broadcastManager.sendBroadcast(new Intent("action_contact_refused"));
    }
}
