package com.melrotro.amote.robot.smallink.datadb;

import android.content.Context;

import com.melrotro.amote.robot.ef.smallink.domain.ChatMessage;

import java.util.List;

/**
 * The context is not kept. Every call is forwarded to the ChatDao singleton.
 */
public class InviteMessageStore {

    public InviteMessageStore(Context context) {
        super();
    }

    public Integer saveMessage(ChatMessage message) {

        // Gives -1 when the database could not be opened.
        return ChatDao.getInstance().saveInviteMessage(message);
    }

    public List<ChatMessage> getMessages() {

        return ChatDao.getInstance().getInviteMessages();
    }

    public void setUnreadCount(int count) {
        ChatDao.getInstance().updateUnreadMsgCount(count);
    }

    public void deleteMessage(String from) {
        ChatDao.getInstance().deleteInviteMessage(from);
    }


}
