/*
 * Handles incoming Hyphenate messages for the shared helper. Command messages are matched by
 * action. Battery and status replies forward their string "command" attribute, and
 * statistical-info replies parse a JSON array into StatiscalInfo objects. Each reply goes out as
 * an app-wide broadcast with the sender under cmd_from. Normal messages trigger the helper's
 * notifier only when no EaseUI activity is in the foreground. Delivery, read and change events are
 * ignored.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageListener implements EMMessageListener {
    final ChatHelper owner;
    private BroadcastReceiver receiver;

    MessageListener(ChatHelper demoHelper) {
        this.owner = demoHelper;
        this.receiver = null;
    }

    @Override // com.hyphenate.EMMessageListener
    public void onCmdMessageReceived(List<EMMessage> list) {
        // Each message in the batch is handled on its own; an exception caught for one message
        // does not stop the rest.
        for (EMMessage eMMessage : list) {
            EMLog.d("DemoHelper", "收到透传消息");

            // Every message passed here must carry a command body, or this cast throws
            // ClassCastException.
            String action = ((EMCmdMessageBody) eMMessage.getBody()).action();
            Logger.info("action" + action);

            // The broadcast action names equal the command actions, so receivers register for the
            // same strings and read the value from cmd_value.
            if (TextUtils.equals(action, "response_robot_battery")) {
                try {
                    // A missing attribute makes getStringAttribute throw HyphenateException; the
                    // message is then only logged and no broadcast is sent.
                    String stringAttribute = eMMessage.getStringAttribute("command");
                    Intent intent = new Intent("response_robot_battery");
                    intent.putExtra("cmd_value", stringAttribute);
                    intent.putExtra("cmd_from", eMMessage.getFrom());
                    this.owner.appContext.sendBroadcast(intent);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    Logger.error("HyphenateException " + e.getMessage());
                }
            } else if (TextUtils.equals(action, "response_robot_status")) {
                try {
                    String stringAttribute2 = eMMessage.getStringAttribute("command");
                    Intent intent2 = new Intent("response_robot_status");
                    intent2.putExtra("cmd_value", stringAttribute2);
                    intent2.putExtra("cmd_from", eMMessage.getFrom());
                    this.owner.appContext.sendBroadcast(intent2);
                } catch (HyphenateException e2) {
                    e2.printStackTrace();
                    Logger.error("HyphenateException " + e2.getMessage());
                }
            } else if (TextUtils.equals(action, "response_robot_statistical_info")) {
                try {
                    // Here the command attribute is a JSON object whose statiscalInfos key holds
                    // the array; a missing key throws JSONException, which is logged and skips the
                    // broadcast.
                    JSONObject jSONObjectAttribute = eMMessage.getJSONObjectAttribute("command");
                    Gson gson = new Gson();
                    JSONArray jsonArray = jSONObjectAttribute.getJSONArray("statiscalInfos");
                    // The array is serialised back to text so Gson can bind it through
                    // StatiscalInfoListType, whose captured generic type makes Gson build an
                    // ArrayList of StatiscalInfo rather than a list of maps.
                    List statiscalInfoList = (List) gson.fromJson(jsonArray.toString(), new StatiscalInfoListType(this).getType());
                    Bundle bundle = new Bundle();
                    // The list is packed into a Bundle, because putParcelableArrayList is a Bundle
                    // method; the bundle is then merged into the intent's extras.
                    bundle.putParcelableArrayList("cmd_value", (ArrayList) statiscalInfoList);
                    Intent intent3 = new Intent();
                    intent3.putExtra("cmd_from", eMMessage.getFrom());
                    intent3.setAction("response_robot_statistical_info");
                    intent3.putExtras(bundle);
                    this.owner.appContext.sendBroadcast(intent3);
                } catch (HyphenateException e3) {
                    e3.printStackTrace();
                    Logger.error("HyphenateException " + e3.getMessage());
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    Logger.error("JSONException " + e4.getMessage());
                }
            }
            // This is logged for every command message, whether or not its action matched one of
            // the three branches.
            EMLog.d("DemoHelper", String.format("透传消息：action:%s,message:%s", action, eMMessage.toString()));
            this.owner.appContext.getString(R.string.receive_the_passthrough);
        }
    }

    @Override // com.hyphenate.EMMessageListener
    public void onMessageChanged(EMMessage eMMessage, Object obj) {
    }

    @Override // com.hyphenate.EMMessageListener
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {
    }

    @Override // com.hyphenate.EMMessageListener
    public void onMessageReadAckReceived(List<EMMessage> list) {
    }

    @Override // com.hyphenate.EMMessageListener
    public void onMessageReceived(List<EMMessage> list) {
        // Each message is logged by id, and may then raise a notification.
        for (EMMessage eMMessage : list) {
            EMLog.d("DemoHelper", "onMessageReceived id : " + eMMessage.getMsgId());
            // Notifications are raised only while no EaseUI activity is in the foreground.
            if (!this.owner.easeUI.hasForegroundActivies()) {
                this.owner.getNotifier().onNewMsg(eMMessage);
            }
        }
    }
}
