/*
 * Process-wide singleton over one private SharedPreferences file. Setters write with apply(), so
 * readers see the change at once while it reaches disk in the background. Getters return a fixed
 * default when a key was never written. Until init(Context) runs, getInstance() and get() return
 * null, and any call on that result throws NullPointerException. The three sync flags are written
 * by setSyncStatus, setContactsSynced and setRobotsSynced, and read both under their own names and
 * under the notify, sound and vibrate names.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat settings and sync flags of the logged-in user, kept in SharedPreferences. init(Context)
 * must run first (ChatHelper.init2, UserSettings); get() and getInstance() give the same instance.
 */
public class AppPreferences {
    private static final String PREFERENCE_NAME = "app_preferences";
    private static final String KEY_CURRENT_USERNAME = "current_username";
    private static final String KEY_SYNC_STATUS = "sync_status";
    private static final String KEY_CONTACTS_SYNCED = "contacts_synced";
    private static final String KEY_ROBOTS_SYNCED = "robots_synced";
    private static final String KEY_VIBRATE_AND_PLAY_TONE = "vibrate_and_play_tone";
    private static final String KEY_PLAY_TONE = "play_tone";
    private static final String KEY_VIBRATE = "vibrate";
    private static final String KEY_SPEAKER = "speaker";
    private static final String KEY_FRIEND_REQUEST_NOTIFY = "friend_request_notify";
    private static final String KEY_SHOW_INDICATOR = "show_indicator";
    private static final String KEY_NICK_NAME = "nick_name";
    private static final String KEY_AVATAR_URL = "avatar_url";

    private static AppPreferences instance;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call creates the instance; later calls are ignored even if they pass another
     * context. The application context is what gets kept, so a passed Activity is not held.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context.getApplicationContext());
        }
    }

    public static synchronized AppPreferences getInstance() {
        return instance;
    }

    /**
     * Alias of getInstance(); it returns null before init.
     */
    public static AppPreferences get() {
        return getInstance();
    }

    /**
     * Null until setCurrentUsername has stored a name.
     */
    public String getCurrentUsername() {
        return preferences.getString(KEY_CURRENT_USERNAME, null);
    }

    public void setCurrentUsername(String username) {
        preferences.edit().putString(KEY_CURRENT_USERNAME, username).apply();
    }

    /**
     * Stored under KEY_SYNC_STATUS, which only isNotifyEnabled reads back.
     */
    public void setSyncStatus(boolean syncStatus) {
        preferences.edit().putBoolean(KEY_SYNC_STATUS, syncStatus).apply();
    }

    public void setContactsSynced(boolean synced) {
        preferences.edit().putBoolean(KEY_CONTACTS_SYNCED, synced).apply();
    }

    public boolean isContactsSynced() {
        return preferences.getBoolean(KEY_CONTACTS_SYNCED, false);
    }

    public void setRobotsSynced(boolean synced) {
        preferences.edit().putBoolean(KEY_ROBOTS_SYNCED, synced).apply();
    }

    public boolean isRobotsSynchronized() {
        return preferences.getBoolean(KEY_ROBOTS_SYNCED, false);
    }

    /**
     * Defaults to true, so a switch that was never saved counts as on; the same holds for the
     * three getters below.
     */
    public boolean isVibrateAndPlayToneOn() {
        return preferences.getBoolean(KEY_VIBRATE_AND_PLAY_TONE, true);
    }

    public boolean isPlayToneOn() {
        return preferences.getBoolean(KEY_PLAY_TONE, true);
    }

    public boolean isVibrateOn() {
        return preferences.getBoolean(KEY_VIBRATE, true);
    }

    public boolean isSpeakerOn() {
        return preferences.getBoolean(KEY_SPEAKER, true);
    }

    /**
     * ChatHelper.registerListeners reads these three as the groups, contacts and blacklist sync
     * flags that its sync threads store (setSyncStatus, setContactsSynced, setRobotsSynced).
     */
    public boolean isNotifyEnabled() {
        return preferences.getBoolean(KEY_SYNC_STATUS, false);
    }

    /**
     * Same stored value as isContactsSynced, false by default.
     */
    public boolean isSoundEnabled() {
        return isContactsSynced();
    }

    /**
     * Same stored value as isRobotsSynchronized, false by default.
     */
    public boolean isVibrateEnabled() {
        return isRobotsSynchronized();
    }

    public boolean isFriendRequestNotifyEnabled() {
        return preferences.getBoolean(KEY_FRIEND_REQUEST_NOTIFY, true);
    }

    public boolean isIndicatorVisible() {
        return preferences.getBoolean(KEY_SHOW_INDICATOR, true);
    }

    public void setShowIndicator(boolean show) {
        preferences.edit().putBoolean(KEY_SHOW_INDICATOR, show).apply();
    }

    /**
     * The current user's nick, or null when none is stored.
     */
    public String readNickName() {
        return preferences.getString(KEY_NICK_NAME, null);
    }

    /**
     * Null when no avatar url is stored.
     */
    public String readAvatarUrl() {
        return preferences.getString(KEY_AVATAR_URL, null);
    }

    /**
     * Forgets the current user's nick and avatar (ContactManager.reset on logout).
     */
    public void clear() {
        // Only the nick and avatar keys are removed; the username, sync flags and switches stay.
        preferences.edit().remove(KEY_NICK_NAME).remove(KEY_AVATAR_URL).apply();
    }
}
