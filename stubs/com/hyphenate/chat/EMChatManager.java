// Stand-in for the Hyphenate chat SDK's EMChatManager (com.hyphenate.chat), which no registry
// serves. sendMessage hands the message to the in-process service on its thread and then tells
// the message's status callback; the receiver (a RobotPeer, or an account when it is online here)
// gets a copy. Incoming messages reach the listeners on the service thread: command messages
// through onCmdMessageReceived, text through onMessageReceived. saveMessage keeps a local record;
// getSavedMessages() is a test hook, not an SDK member.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final List<EMMessage> saved = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void sendMessage(final EMMessage message) {
        ChatServer.post(new Runnable() {
            @Override
            public void run() {
                EMCallBack callback = message.getMessageStatusCallback();
                String user = EMClient.getInstance().getCurrentUser();
                if (!EMClient.getInstance().isConnected()) {
                    message.setStatus(EMMessage.Status.FAIL);
                    if (callback != null) {
                        callback.onError(201, "not logged in");
                    }
                    return;
                }
                if (message.getFrom() == null) {
                    message.setFrom(user);
                }
                if (!ChatServer.exists(message.getTo())) {
                    message.setStatus(EMMessage.Status.FAIL);
                    if (callback != null) {
                        callback.onError(500, "no such receiver: " + message.getTo());
                    }
                    return;
                }
                message.setStatus(EMMessage.Status.SUCCESS);
                if (callback != null) {
                    callback.onSuccess();
                }
                ChatServer.deliver(message);
            }
        });
    }

    public void saveMessage(EMMessage message) {
        saved.add(message);
    }

    /** Test hook: the messages stored with saveMessage (call records), oldest first. */
    public List<EMMessage> getSavedMessages() {
        return Collections.unmodifiableList(new ArrayList<>(saved));
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    /** A message has arrived for the logged-in account (service thread). */
    void dispatch(EMMessage message) {
        List<EMMessage> list = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            if (message.getType() == EMMessage.Type.CMD) {
                listener.onCmdMessageReceived(list);
            } else {
                listener.onMessageReceived(list);
            }
        }
    }

    void reset() {
        listeners.clear();
        saved.clear();
    }
}
