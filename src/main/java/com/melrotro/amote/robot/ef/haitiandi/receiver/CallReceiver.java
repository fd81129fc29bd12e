package com.melrotro.amote.robot.ef.haitiandi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrotro.amote.robot.haitiandi.ChatHelper;
import com.melrotro.amote.robot.haitiandi.VideoCallActivity;
import com.melrotro.amote.robot.haitiandi.VoiceCallActivity;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

/**
 * Incoming-call broadcast of the chat SDK (registered by ChatHelper). Opens the video or voice call
 * screen for the caller, unless a call screen is already on.
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ChatHelper.getInstance().videoCallActive || ChatHelper.getInstance().voiceCallActive) {
            return;
        }
        // "from" is the caller's user name, "type" is "video" or "voice".
        String from = intent.getStringExtra("from");
        String type = intent.getStringExtra("type");
        Logger.info("incoming call from=" + from + " type=" + type);
        Class<?> screen = "video".equals(type) ? VideoCallActivity.class : VoiceCallActivity.class;
        // Started from the application context, so it needs a new task.
        context.startActivity(new Intent(context, screen).putExtra("username", from)
                .putExtra("isComingCall", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
