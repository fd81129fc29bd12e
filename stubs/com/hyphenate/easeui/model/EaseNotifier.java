// Stand-in for the EaseUI kit's EaseNotifier (com.hyphenate.easeui.model), which no registry
// serves. It posts a real Android notification for a new message through NotificationManager,
// with texts, icon and tap intent from our EaseNotificationInfoProvider (null or 0 = default),
// and vibrates / plays the notification tone as the settings provider allows.
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;

import java.util.HashSet;
import java.util.Set;

public class EaseNotifier {

    /** Lets the app choose what a new-message notification says and opens. */
    public interface EaseNotificationInfoProvider {
        /** The ticker text of the notification. */
        String getDisplayedText(EMMessage message);

        /** The content text, given how many senders and messages are waiting. */
        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        /** What a tap on the notification starts. */
        Intent getLaunchIntent(EMMessage message);
    }

    static final int NOTIFY_ID = 341;
    static final String CHANNEL_ID = "easeui_messages";
    static final long[] VIBRATE_PATTERN = {0, 180, 80, 120};

    private final Context appContext;
    private final EaseUI easeUI;
    private EaseNotificationInfoProvider notificationInfoProvider;
    private final Set<String> fromUsers = new HashSet<String>();
    private int messageNum;

    public EaseNotifier(Context appContext, EaseUI easeUI) {
        this.appContext = appContext;
        this.easeUI = easeUI;
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.notificationInfoProvider = provider;
    }

    /** Shows a notification for a message that arrived while no chat screen was in front. */
    public synchronized void onNewMsg(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = easeUI.getSettingsProvider();
        if (settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        messageNum++;
        fromUsers.add(message.getFrom());

        ApplicationInfo appInfo = appContext.getApplicationInfo();
        String title = null;
        String ticker = null;
        String text = null;
        int smallIcon = 0;
        Intent launchIntent = null;
        if (notificationInfoProvider != null) {
            title = notificationInfoProvider.getTitle(message);
            ticker = notificationInfoProvider.getDisplayedText(message);
            text = notificationInfoProvider.getLatestText(message, fromUsers.size(), messageNum);
            smallIcon = notificationInfoProvider.getSmallIcon(message);
            launchIntent = notificationInfoProvider.getLaunchIntent(message);
        }
        if (title == null) {
            title = appContext.getPackageManager().getApplicationLabel(appInfo).toString();
        }
        if (text == null) {
            text = fromUsers.size() + "个联系人发来" + messageNum + "条消息";
        }
        if (ticker == null) {
            ticker = text;
        }
        if (smallIcon == 0) {
            smallIcon = appInfo.icon;
        }
        if (launchIntent == null) {
            launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }

        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(appContext);
        }
        builder.setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (launchIntent != null) {
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFY_ID, builder.build());

        viberateAndPlayTone(message);
    }

    /**
     * Vibrates and plays the default notification tone, each as the settings provider allows.
     * A null message (our ChatHelper's new-friend invite) asks the global settings.
     */
    public void viberateAndPlayTone(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = easeUI.getSettingsProvider();
        if (settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        if (settings == null || settings.isMsgVibrateAllowed(message)) {
            Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_PATTERN, -1);
            }
        }
        if (settings == null || settings.isMsgSoundAllowed(message)) {
            Ringtone ringtone = RingtoneManager.getRingtone(appContext,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }
}
