/*
 * Listens for incoming Hyphenate messages. Command messages with one of three robot response
 * actions become app-wide broadcasts whose action equals the command action; the command payload
 * goes under cmd_value and the sender id under cmd_from. Other actions are only logged. Ordinary
 * messages raise a notification through the helper's notifier only when EaseUI reports no activity
 * in the foreground. Each message in a batch is handled on its own, so a failure on one does not
 * stop the rest.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.entity.StatiscalInfo;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageListener
        implements EMMessageListener {

    final ChatHelper helper;

    private BroadcastReceiver receiver;

    MessageListener(ChatHelper chatHelper) {
        helper = chatHelper;
        receiver = null;
    }

    /**
     * The body action of each command message picks the broadcast. Battery and status forward the
     * command string attribute as it is, while statistical info is parsed into objects first.
     */
    @Override
    public void onCmdMessageReceived(List messages) {
        for (Object message1 : messages) {
            EMMessage cmdMessage = (EMMessage) message1;
            EMLog.d("DemoHelper", "收到透传消息");
            String action = ((EMCmdMessageBody) cmdMessage.getBody()).action();
            Logger.info("action" + action);
            if (TextUtils.equals(action, "response_robot_battery")) {
                try {
                    // A HyphenateException here skips this message's broadcast, and the loop still
                    // moves on to the next message.
                    String cmdValue = cmdMessage.getStringAttribute("command");
                    //发送广播给相关界面接收
                    Intent batteryIntent = new Intent("response_robot_battery");
                    batteryIntent.putExtra("cmd_value", cmdValue);
                    batteryIntent.putExtra("cmd_from", cmdMessage.getFrom());
                    helper.appContext.sendBroadcast(batteryIntent);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    Logger.error("HyphenateException " + e.getMessage());
                }
            } else if (TextUtils.equals(action, "response_robot_status")) {
                try {
                    String cmdValue = cmdMessage.getStringAttribute("command");
                    //发送广播给相关界面接收
                    Intent batteryIntent = new Intent("response_robot_status");
                    batteryIntent.putExtra("cmd_value", cmdValue);
                    batteryIntent.putExtra("cmd_from", cmdMessage.getFrom());
                    helper.appContext.sendBroadcast(batteryIntent);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    Logger.error("HyphenateException " + e.getMessage());
                }
            } else if (TextUtils.equals(action, "response_robot_statistical_info")) {
                try {
                    // The command attribute must be a JSON object holding an array under
                    // statiscalInfos, such as {"statiscalInfos":[...]}; if the key is missing, a
                    // JSONException is raised and no broadcast is sent.
                    JSONObject json = cmdMessage.getJSONObjectAttribute("command");
                    JSONArray statistical = json.getJSONArray("statiscalInfos");
                    // Gson needs StatiscalInfoTypeToken to learn the list's element type, because
                    // ArrayList<StatiscalInfo> cannot be written as a plain class literal.
                    ArrayList<StatiscalInfo> statiscalInfos = (ArrayList<StatiscalInfo>) new Gson().fromJson(statistical.toString(), new StatiscalInfoTypeToken(this).getType());
                    Bundle bundle = new Bundle();
                    // putParcelableArrayList needs StatiscalInfo to be Parcelable, so that
                    // receivers can read the list back from the bundle.
                    bundle.putParcelableArrayList("cmd_value", statiscalInfos);
                    Intent intent = new Intent();
                    intent.putExtra("cmd_from", cmdMessage.getFrom());
                    intent.setAction("response_robot_statistical_info");
                    intent.putExtras(bundle);
                    helper.appContext.sendBroadcast(intent);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    Logger.error("HyphenateException " + e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.error("JSONException " + e.getMessage());
                }
            }
            // Every command message is logged, whichever branch ran.
            EMLog.d("DemoHelper", String.format("透传消息：action:%s,message:%s", action, cmdMessage.toString()));
            helper.appContext.getString(R.string.receive_the_passthrough);
        }
    }

    @Override
    public void onMessageChanged(EMMessage emmessage, Object obj) {
    }

    @Override
    public void onMessageDeliveryAckReceived(List list) {
    }

    @Override
    public void onMessageReadAckReceived(List list) {
    }

    @Override
    public void onMessageReceived(List list) {
        // An empty list returns at once; otherwise the loop walks every message and exits through
        // the return.
        Iterator iterator = list.iterator();
        do {
            if (!iterator.hasNext()) {
                return;
            }
            EMMessage emmessage = (EMMessage) iterator.next();
            EMLog.d("DemoHelper", (new StringBuilder()).append("onMessageReceived id : ").append(emmessage.getMsgId()).toString());
            // While any EaseUI activity is in the foreground, no notification is raised here.
            if (!helper.easeUI.hasForegroundActivies()) {
                helper.getNotifier().onNewMsg(emmessage);
            }
        } while (true);
    }
}
