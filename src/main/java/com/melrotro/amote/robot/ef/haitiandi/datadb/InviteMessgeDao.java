/*
 * Saves, lists and deletes invitation messages and sets their shared unread count, calling
 * DemoDBManager.getInstance() anew each time, so it keeps working after closeDB().
 */
package com.melrotro.amote.robot.ef.haitiandi.datadb;

import android.content.Context;

import com.melrotro.amote.robot.ef.haitiandi.domain.InviteMessage;

import java.util.List;

/**
 * The context is not kept. Every call is forwarded to the DemoDBManager singleton.
 */
public class InviteMessgeDao {

    public InviteMessgeDao(Context context) {
        super();
    }

    /**
     * Returns the new row id, or -1 when the database was not open.
     */
    public Integer saveMessage(InviteMessage message) {

        return DemoDBManager.getInstance().saveInviteMessage(message);
    }

    public List<InviteMessage> getMessagesList() {

        return DemoDBManager.getInstance().getInviteMessages();
    }

    public void saveUnreadMessageCount(int count) {
        DemoDBManager.getInstance().updateUnreadMsgCount(count);
    }

    public void deleteMessage(String from) {
        DemoDBManager.getInstance().deleteInviteMessage(from);
    }


}
