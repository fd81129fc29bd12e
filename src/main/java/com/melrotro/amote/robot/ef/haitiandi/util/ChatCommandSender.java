/*
 * Sends command messages to a robot account over the Hyphenate chat SDK to request its battery
 * level, statistics or status. Each method builds a CMD message whose body holds the action string
 * and addresses it to toUser. It attaches the current user's name as userid, then hands the
 * message to the chat manager with a callback that only logs the send result.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.Context;
import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

/**
 * Chat command sender
 */

public class ChatCommandSender {

    private Context context;

    public ChatCommandSender(Context context) {
        this.context = context;
    }

    /**
     * Send get battery to toUser
     *
     * @param toUser username of receiver
     */
    public void sendBatteryRequest(String toUser) {
        // Sending is asynchronous; success or failure arrives later in BatteryRequestCallback, not
        // as a return value.
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("request_robot_battery");//action
        cmdMsg.setReceipt(toUser);
        cmdMsg.setAttribute("userid", EMClient.getInstance().getCurrentUser());
        cmdMsg.addBody(cmdBody);
        Log.i("", cmdMsg.getBody() + "");
        cmdMsg.setMessageStatusCallback(new BatteryRequestCallback(this));
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }

    /**
     * Send get statistical info to toUser
     *
     * @param toUser username of receiver
     */
    public void sendStatisticalRequest(String toUser, int day) {
        Log.i("", "day " + day);
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("request_robot_statistical_info");//action
        cmdMsg.setReceipt(toUser);
        cmdMsg.setAttribute("userid", EMClient.getInstance().getCurrentUser());
        // The day count travels as the int attribute named command, beside the action.
        cmdMsg.setAttribute("command", day);
        cmdMsg.addBody(cmdBody);
        cmdMsg.setMessageStatusCallback(new StatisticalRequestCallback(this));
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }

    /**
     * Send get status info to toUser
     *
     * @param toUser username of receiver
     */
    public void sendStatusRequest(String toUser) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("request_robot_status");//action
        cmdMsg.setReceipt(toUser);
        cmdMsg.setAttribute("userid", EMClient.getInstance().getCurrentUser());
        cmdMsg.addBody(cmdBody);
        cmdMsg.setMessageStatusCallback(new StatusRequestCallback(this));
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }
}
