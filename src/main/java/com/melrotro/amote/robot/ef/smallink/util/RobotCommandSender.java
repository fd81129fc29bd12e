/*
 * Sends command-type chat messages to a robot account through the Hyphenate EMClient chat manager.
 * Each of the three senders builds a CMD message whose action string names the request and
 * addresses it to the given receiver. It attaches the current login name as userid and registers a
 * status callback. Callers get no return value; the outcome reaches only BatteryCallback,
 * StatisticalCallback or StatusCallback, and each of those just logs it.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

public class RobotCommandSender {
    private Context context;

    public RobotCommandSender(Context context) {
        this.context = context;
    }

    /**
     * 构造发送获取电量的命令的cmd消息
     */
    public void sendBatteryRequest(String receiptor) {
        EMMessage sendMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("request_robot_battery");
        sendMessage.setReceipt(receiptor);//收件人(UserName)
        // userid carries EMClient's current login name, so the request identifies its sender.
        sendMessage.setAttribute("userid", EMClient.getInstance().getCurrentUser());

        sendMessage.addBody(cmdBody);
        sendMessage.setMessageStatusCallback(new BatteryCallback(this));
        EMClient.getInstance().chatManager().sendMessage(sendMessage);
    }

    /**
     * 构造发送获取统计数据的命令的cmd消息
     */
    public void sendStatisticalRequest(String receiptor, int command) {
        EMMessage sendMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("request_robot_statistical_info");
        sendMessage.setReceipt(receiptor);//收件人(UserName)
        sendMessage.setAttribute("userid", EMClient.getInstance().getCurrentUser());
        // Only this sender adds a parameter: the caller's command int travels as the command
        // attribute alongside the statistical action.
        sendMessage.setAttribute("command", command);

        sendMessage.addBody(cmdBody);
        sendMessage.setMessageStatusCallback(new StatisticalCallback(this));
        EMClient.getInstance().chatManager().sendMessage(sendMessage);
    }

    /**
     * 构造发送获取实时状态的命令的cmd消息
     */
    public void sendStatusRequest(String receiptor) {
        EMMessage sendMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("request_robot_status");
        sendMessage.setReceipt(receiptor);//收件人(UserName)
        sendMessage.setAttribute("userid", EMClient.getInstance().getCurrentUser());

        sendMessage.addBody(cmdBody);
        sendMessage.setMessageStatusCallback(new StatusCallback(this));
        EMClient.getInstance().chatManager().sendMessage(sendMessage);
    }
}
