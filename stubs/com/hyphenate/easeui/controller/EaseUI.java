// Stand-in for the EaseUI kit's EaseUI controller (com.hyphenate.easeui.controller), which no
// registry serves. It starts the chat SDK with the app's options, creates the notifier and holds
// the providers our ChatHelper gives it, which the notifier then asks.
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.Map;

public class EaseUI {

    /** Answers who a chat account is (nick, avatar); may return null. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    /** Answers whether a message may notify, sound or vibrate; the message may be null. */
    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }

    /** Looks emojicons up by identity code. */
    public interface EaseEmojiconInfoProvider {
        EaseEmojicon getEmojiconInfo(String emojiconIdentityCode);

        Map<String, Object> getTextEmojiconMapping();
    }

    private static EaseUI instance;

    private EaseNotifier notifier;
    private EaseUserProfileProvider userProvider;
    private EaseSettingsProvider settingsProvider;
    private EaseEmojiconInfoProvider emojiconInfoProvider;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Starts the chat SDK with these options and makes the notifier for this context. Each call
     * starts afresh with the context given (a new Application under Robolectric gets its own).
     */
    public synchronized boolean init(Context context, EMOptions options) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EMClient.getInstance().init(appContext, options);
        notifier = new EaseNotifier(appContext, this);
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    /**
     * True while one of the kit's own chat screens is in front. This app shows none of them, so
     * every new message goes to the notifier.
     */
    public boolean hasForegroundActivies() {
        return false;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public void setEmojiconInfoProvider(EaseEmojiconInfoProvider emojiconInfoProvider) {
        this.emojiconInfoProvider = emojiconInfoProvider;
    }
}
