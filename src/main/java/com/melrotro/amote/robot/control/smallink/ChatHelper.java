/*
 * Process-wide singleton that sets up and fronts the Hyphenate chat SDK (EMClient and EaseUI).
 * init3 must succeed first: it assigns appContext, easeUI, the listener lists, the SDK listeners
 * and the data stores that most other methods use. Contact and robot user caches are loaded from
 * and saved to AppSettings. The three load*FromServer methods each use a busy flag so only one
 * background thread of each kind runs. reset clears those flags, the caches and the stored
 * switches, and logout3 ends any call before logging out of the SDK.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.melrotro.amote.robot.smallink.datadb.ChatDao;
import com.melrotro.amote.robot.smallink.datadb.ContactStore;
import com.melrotro.amote.robot.smallink.datadb.InviteMessageStore;
import com.melrotro.amote.robot.ef.smallink.domain.ChatMessage;
import com.melrotro.amote.robot.ef.smallink.domain.RobotUser;
import com.melrotro.amote.robot.ef.smallink.receiver.CallReceiver;
import com.melrotro.amote.robot.ef.smallink.user.UserManager;
import com.melrotro.amote.robot.ef.smallink.util.AppPrefs;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatHelper {

    /**
     * Created lazily by getInstance and shared by every caller after that.
     */
    private static ChatHelper instance = null;
    /**
     * Created once in registerListeners and registered with appContext for the SDK's incoming-call
     * broadcast action.
     */
    private CallReceiver callReceiver;

    public boolean groupsSynced;
    public boolean contactsSynced;

    /**
     * Assigned in init3 only after EaseUI initialises; setProviders and getNotifier dereference
     * it.
     */
    EaseUI easeUI;
    /**
     * EMEventListener
     */
    protected EMMessageListener messageListener = null;

    /**
     * In-memory copy of the id stored in settings; getCurrentRobotId falls back to settings when
     * it is null.
     */
    private String currentRobotId;
    private ChatHelper() {
    }

    /**
     * 单例模式
     *
     * @return ChatHelper ,单例
     */
    public synchronized static ChatHelper getInstance() {
        // The method is synchronized so two threads calling it at once cannot each create an
        // instance.
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }
    /**
     * 接收到新消息时的 通知
     *
     * @param message
     */
    void notifyNewMessage(ChatMessage message) {
        // Created here if notifyNewMessage runs before initDatabases; this needs appContext to be
        // set already.
        if (messageDao == null)
        {
            messageDao = new InviteMessageStore(appContext);
        }

        messageDao.saveMessage(message);
        // Each call adds exactly one to the stored unread count, and then the EaseUI notifier
        // vibrates and plays its tone.
        messageDao.saveUnreadMessageCount(1);
        getNotifier().viberateAndPlayTone(null);
    }


    /**
     * global application context
     */
    Context appContext = null;
    /**
     * Created at the start of init3, so it exists even when the EaseUI initialisation that follows
     * fails.
     */
    AppSettings settings = null;

    /**
     * Busy flags for the three load*FromServer methods: set to true when a load starts and cleared
     * by reset.
     */
    boolean isLoadingContacts = false;
    boolean isLoadingBlackList = false;
    boolean isLoadingGroups = false;
    /**
     * Copied from settings in registerListeners and cleared by reset; isVibrateOn and isSoundOn
     * return these copies.
     */
    boolean vibrateOn = false;
    boolean soundOn = false;
    boolean speakerOn = false;

    /**
     * Handler() binds to the Looper of the thread that first calls getInstance; that thread must
     * have a Looper or construction throws.
     */
    Handler mainHandler = new Handler();

    /**
     * 查询相关用户资料
     *
     * @param username id
     * @return EaseUser
     */
    EaseUser getUserInfo(String username) {
        EaseUser user = null;
        // The logged-in user comes from the profile manager. Other names are looked up in the
        // contact cache, then in the robot user cache, and null is returned if neither has them.
        if (username.equals(EMClient.getInstance().getCurrentUser()))
            return getUserProfileManager().getCurrentUser3();
        user = getContactCache().get(username);
        // getRobotUserCache can return null when the user is not logged in, hence the check.
        if (user == null && getRobotUserCache() != null) {
            user = getRobotUserCache().get(username);
        }
        return user;
    }


    /**
     * Builds the SDK options: invitations are not accepted automatically, read acks are required
     * and delivery acks are off. Three group and chatroom switches are taken from AppSettings, so
     * settings must already exist.
     */
    private EMOptions buildChatOptions() {

        Log.d("DemoHelper", "init HuanXin Options");

        // create options
        EMOptions options = new EMOptions();
        // set if accept the invitation automatically
        options.setAcceptInvitationAlways(false);
        // set if you need read ack
        options.setRequireAck(true);
        // set if you need delivery ack
        options.setRequireDeliveryAck(false);

        //you need apply & set your own id if you want to use google cloud messaging.
        options.setGCMNumber("YOUR_GCM_SENDER_ID");
        //you need apply & set your own id if you want to use Mi push notification
        options.setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        options.allowChatroomOwnerLeave(
                getSettings().isNotifyOn());
        options.setDeleteMessagesAsExitGroup(getSettings().isShowNotifyDetailOn());
        options.setAutoAcceptGroupInvitation(getSettings().isBackgroundOn());

        return options;
    }


    private void initDatabases() {
        // Replaces any store that notifyNewMessage created lazily, so both stores use appContext
        // from a successful init3.
        messageDao = new InviteMessageStore(appContext);
        contactDao = new ContactStore(appContext);
    }

    public EaseUser getUser(String userName) {
        // Reads straight from settings, unlike getUserInfo, which also checks the current user and
        // the robot cache.
        return settings.getUser(userName);
    }


    /**
     * If EaseUI.init returns false, nothing after the check runs: appContext, easeUI, the
     * listeners and the stores all stay unset.
     */
    public void init3(Context context) {
        settings = new AppSettings(context);

        EMOptions options = buildChatOptions();
        // init HuanXin SDK
        if (EaseUI.getInstance().init(context, options)) {
            // appContext is assigned first because registerListeners and initDatabases use it.
            appContext = context;

            EMClient.getInstance().setDebugMode(false);// set debug mode in dev mode
            //get EaseUI instance
            easeUI = EaseUI.getInstance();

            // set profile provider if you want easeUI to handle avatar and nickname
            setProviders();
            // setProviders runs before this and needs easeUI, which was assigned just above it.
            AppPrefs.init(context);
            getUserProfileManager().init(context);
            // This registers the call receiver and the SDK listeners and also creates the listener
            // lists that the add, remove and notify methods rely on.
            registerListeners();
            localBroadcastManager = LocalBroadcastManager.getInstance(appContext);
            initDatabases();
        }
    }

    /**
     * These lists are null until registerListeners runs, so the add, remove and notify methods
     * assume a successful init3.
     */
    private List<SyncStatusListener> groupListeners;
    private List<SyncStatusListener> syncContactListeners;
    private List<SyncStatusListener> blackListListeners;

    /**
     * Makes sure the contact listener is set only once; reset clears it so that the next
     * addContactListener installs the listener again.
     */
    private boolean contactListenerAdded;

    /**
     * contact list in cache
     */
    private Map<String, EaseUser> contactCache;

    /**
     * Null means not loaded yet; getRobotUserCache loads it from settings when the user is logged
     * in.
     */
    private Map<String, RobotUser> robotUserCache;

    /**
     * user profile manager
     */
    private UserManager userProfileManager;

    /**
     * Local broadcastmanager
     */
    LocalBroadcastManager localBroadcastManager;


    public void addSyncContactListener(SyncStatusListener listener) {
        Logger.info("addSyncContactListener DataSyncListener " + listener);
        // Null is ignored and duplicates are skipped: adding the same listener twice leaves one
        // entry, so it is notified once.
        if (listener != null && !syncContactListeners.contains(listener)) {
            syncContactListeners.add(listener);
        }
    }


    public synchronized void loadContactsFromServer(EMCallBack callback) {
        // A call made while a load is running returns at once, and its callback is never invoked.
        if (isLoadingContacts) {
            return;
        }

        isLoadingContacts = true;
        // The caller's callback is handed to the background thread; this method returns without
        // waiting for it.
        new GroupLoadThread(this, callback).start();
    }


    InviteMessageStore messageDao;
    ContactStore contactDao;


    public void loadBlackListFromServer(EMValueCallBack<List<String>> callback) {
        // Same guard as loadContactsFromServer: a second call during a load is dropped without
        // calling its callback.
        if (isLoadingBlackList) {
            return;
        }

        isLoadingBlackList = true;
        new ContactSyncTask(this, callback).start();
    }


    /**
     * 更新联系人列表
     *
     * @param contacts
     */
    public void updateContacts(List<EaseUser> contacts) {
        // Entries with the same username replace older ones. Expects contactCache to be non-null,
        // filled by getContactCache or setContactCache.
        for (EaseUser user : contacts) {
            contactCache.put(user.getUsername(), user);
        }

        ArrayList<EaseUser> saveContacts = new ArrayList<EaseUser>();
        saveContacts.addAll(contactCache.values());

        // The whole cache is saved, not only the new contacts. For example, cache {a, b} updated
        // with [b', c] saves a, b' and c.
        settings.saveUsers(saveContacts);
    }

    public void setContactCache(Map<String, EaseUser> contactCache) {
        // Null clears the existing map in place and keeps the same object; a non-null map replaces
        // the reference.
        if (contactCache == null) {
            if (this.contactCache != null) {
                this.contactCache.clear();
            }
        } else {
            this.contactCache = contactCache;
        }

    }

    /**
     * 同步组监听事件
     *
     * @param success
     */
    public void notifyGroupListeners(boolean success) {
        Iterator<SyncStatusListener> iterator = groupListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStatusChanged(success);
        }
    }



    /**
     * Any active call is ended before the SDK logout. The caller's callback is wrapped in
     * LogoutCallback together with this helper.
     */
    public void logout3(final boolean unbindDeviceToken, final EMCallBack callback) {
        endCallQuietly();

        Log.d("DemoHelper", "logout: " + unbindDeviceToken);
        EMClient.getInstance().logout(unbindDeviceToken, new LogoutCallback(this,callback));
    }

    /**
     * 设置相关的 Providers
     */
    protected void setProviders() {
        // Every provider receives this helper, so EaseUI lookups for profiles, settings, emoji and
        // notification text all go through it.
        easeUI.setUserProfileProvider(new ChatUserProfileProvider(this));
        easeUI.setSettingsProvider(new ChatSettingsProvider(this));
        easeUI.setEmojiconInfoProvider(new EmojiconInfoProvider(this));
        easeUI.getNotifier().setNotificationInfoProvider(new ChatNotificationInfoProvider(this));

    }

    /**
     * 移除联系人 同步消息
     *
     * @param listener
     */
    public void removeSyncContactListener(SyncStatusListener listener) {
        Logger.info("removeSyncContactListener DataSyncListener " + listener);
        // A null listener, or one that was never added, is ignored.
        if (listener != null && syncContactListeners.contains(listener)) {
            syncContactListeners.remove(listener);
        }
    }


    public void loadGroupsFromServer(EMValueCallBack<List<String>> callback) {
        // Guarded by isLoadingGroups in the same way as the other two loads.
        if (isLoadingGroups) {
            return;
        }
        isLoadingGroups = true;
        new BlackListFetchThread(this, callback).start();
    }

    public void setCurrentRobotId(String userId) {
        // Kept in memory and also stored in settings, so getCurrentRobotId still returns it after
        // the field is cleared.
        currentRobotId = userId;
        settings.setCurrentUserId(userId);
    }

    public void setRobotUserCache(Map<String, RobotUser> userlist) {
        robotUserCache = userlist;
    }

    /**
     * 同步 联系人监听事件
     *
     * @param success
     */
    public void notifySyncContactListeners(boolean success) {
        for (SyncStatusListener listener : syncContactListeners) {
            listener.onStatusChanged(success);
        }
    }

    protected void registerListeners() {

        // The lists are created before any SDK listener is registered, so callbacks from those
        // listeners find them non-null.
        groupListeners = new ArrayList<SyncStatusListener>();
        syncContactListeners = new ArrayList<SyncStatusListener>();
        blackListListeners = new ArrayList<SyncStatusListener>();

        vibrateOn = settings.isMessageSoundOn();
        soundOn = settings.isAutoAcceptOn();
        speakerOn = settings.isRoamingOn();

        connectionListener = new ConnectionListener(this);

        // 监听呼叫广播的intent
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());

        // An existing receiver is reused instead of being replaced.
        if (callReceiver == null) {
            callReceiver = new CallReceiver();
        }

        //注册通话广播接收者
        appContext.registerReceiver(callReceiver, callFilter);
        //注册连接监听
        EMClient.getInstance().addConnectionListener(connectionListener);
        //注册群组和联系人监听
        addContactListener();
        //注册消息事件监听
        registerMessageListener();
    }

    public void notifyBlackListListeners(boolean success) {
        for (SyncStatusListener listener : blackListListeners) {
            listener.onStatusChanged(success);
        }
    }

    public void addContactListener() {
        if (!contactListenerAdded) {
            EMClient.getInstance().contactManager().setContactListener(new ContactEventListener(this));
            contactListenerAdded = true;
        }
    }


    /**
     * 监听连接状态监听
     */
    private EMConnectionListener connectionListener = null;


    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a non-Activity
     * context.
     */
    protected void onConflict() {
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("conflict", true);
        appContext.startActivity(intent);
    }

    protected void onAccountRemoved() {
        Intent intent = new Intent(appContext, MainActivity.class);
        // Same launch as onConflict, but flagged with account_removed instead of conflict.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("account_removed", true);
        appContext.startActivity(intent);
    }


    protected void registerMessageListener() {
        messageListener = new MessageListener(this);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }


    public boolean isLoggedIn() {
        // Reports whether the SDK kept a previous login, not whether the connection is up right
        // now.
        return EMClient.getInstance().isLoggedInBefore();
    }


    /**
     * 获得EaseNotifier
     *
     * @return EaseNotifier
     */
    public EaseNotifier getNotifier() {
        return easeUI.getNotifier();
    }


    public AppSettings getSettings() {
        return settings;
    }
    public Map<String, EaseUser> getContactCache() {
        // The cache is reloaded from settings on every call and replaces the field. When settings
        // returns null, a new empty Hashtable is returned but not stored, so the field stays null.
        contactCache=settings.getAllUsers();
        if (contactCache == null)
            return new Hashtable<String, EaseUser>();
        return contactCache;
    }

    public String getCurrentRobotId() {
        // Read from settings once; later calls return the cached field until setCurrentRobotId
        // changes it.
        if (currentRobotId == null)
            currentRobotId = settings.getCurrentUserId();
        return currentRobotId;
    }

    public Map<String, RobotUser> getRobotUserCache() {
        // Loaded only when logged in; otherwise an unloaded cache comes back as null.
        if (isLoggedIn() && robotUserCache == null) {
            robotUserCache = settings.getRobotUsers();
        }
        return robotUserCache;
    }

    /**
     * get user profile manager
     *
     * @return
     */
    public UserManager getUserProfileManager() {
        // Created lazily so getUserInfo and init3 can use it without a separate setup step.
        if (userProfileManager == null) {
            userProfileManager = new UserManager();
        }
        return userProfileManager;
    }

    void endCallQuietly() {
        try {
            // Called by logout3 so the logout still goes ahead when there is no call to end.
            EMClient.getInstance().callManager().endCall();
        } catch (Exception e) {
            // probably because there is no active call, simply catch it to avoid
            // autologin failure
            e.printStackTrace();
        }
    }

    public boolean isVibrateOn() {
        return vibrateOn;
    }


    public boolean isSoundOn() {
        return soundOn;
    }


    private boolean initialized = false;

    public synchronized void markInitialized() {
        // Sets the flag once; reset is the only code shown that clears it again.
        if (!initialized) {
            initialized = true;

        }
    }

    synchronized void reset() {
        // Clearing the busy flags lets new load*FromServer calls start after a reset.
        isLoadingContacts = false;
        isLoadingBlackList = false;
        isLoadingGroups = false;
        settings.setSyncEnabled(false);
        settings.setNotificationsEnabled(false);
        settings.setSpeakerEnabled(false);
        vibrateOn = false;
        soundOn = false;
        speakerOn = false;
        initialized = false;
        // Lets the next addContactListener call register a contact listener again.
        contactListenerAdded = false;

        // A null contact cache clears the current map in place; a null robot cache makes
        // getRobotUserCache reload it.
        setContactCache(null);
        setRobotUserCache(null);

        getUserProfileManager().reset();

        ChatDao.getInstance().close();
    }

}
