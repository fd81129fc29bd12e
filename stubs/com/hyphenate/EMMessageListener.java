// Stand-in for the Hyphenate chat SDK's EMMessageListener (com.hyphenate), which no registry
// serves. Incoming messages of the logged-in account, told on the service thread: text messages
// through onMessageReceived, command messages through onCmdMessageReceived.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageReadAckReceived(List<EMMessage> messages);

    void onMessageDeliveryAckReceived(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
