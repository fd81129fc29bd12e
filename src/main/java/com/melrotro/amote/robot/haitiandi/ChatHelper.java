/*
 * Process-wide singleton that sets up the Hyphenate EaseUI chat SDK and holds the app's chat
 * state: user settings, contact and robot caches, sync flags and listener lists, DAOs and the
 * registered SDK listeners. init2 must run first. It builds preferences and options, and only when
 * EaseUI.init succeeds does it set appContext, easeUI, the providers, the listener lists and the
 * DAOs. getNotifier, the listener add and notify methods, and saveInviteMessage all rely on those
 * fields. Each sync method starts a background thread once per flag, and reset clears the flags,
 * persisted sync status and caches, then closes the database so a new session can sync again.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.melrotro.amote.robot.ef.haitiandi.chat.ContactManager;
import com.melrotro.amote.robot.ef.haitiandi.datadb.DemoDBManager;
import com.melrotro.amote.robot.ef.haitiandi.datadb.InviteMessgeDao;
import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;
import com.melrotro.amote.robot.ef.haitiandi.domain.InviteMessage;
import com.melrotro.amote.robot.ef.haitiandi.domain.RobotUser;
import com.melrotro.amote.robot.ef.haitiandi.receiver.CallReceiver;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPreferences;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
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
import java.util.List;
import java.util.Map;

public class ChatHelper {
    
    /**
     * Assigned only by getInstance and never replaced in this class.
     */
    private static ChatHelper instance = null;
    public boolean contactSyncing;
    public boolean groupSyncing;
    public boolean videoCallActive, voiceCallActive;
    Context appContext;
    EaseUI easeUI;
    UserSettings preferences;
    LocalBroadcastManager broadcastManager;
    InviteMessgeDao inviteMessgeDao;
    UserDao userDao;
    private EMConnectionListener connectionListener;
    /**
     * These lists are created in registerListeners, so adding or notifying before a successful
     * init2 finds them null.
     */
    private List<SyncStatusListener> userSyncListeners;
    private List<SyncStatusListener> contactSyncListeners;
    private List<SyncStatusListener> groupSyncListeners;
    private ContactManager currentUserInfo;
    private boolean contactListenerAdded;
    /**
     * getContacts overwrites this with the stored list, and updateContacts writes into it, so it
     * must be loaded before updateContacts runs.
     */
    private Map<String, EaseUser> contactCache;
    /**
     * Filled lazily from preferences by getRobotUserCache once the user has logged in before.
     */
    private Map<String, RobotUser> robotUserCache;
    private String currentUsername;
    private CallReceiver callReceiver;


    protected EMMessageListener messageListener = null;
    /**
     * Private, so getInstance is the only way to create the helper. The no-argument Handler binds
     * to the Looper of the thread that first calls getInstance.
     */
    private ChatHelper() {

        preferences = null;
        inviteMessgeDao = null;
        userDao = null;
        contactsSyncStarted = false;
        blacklistSyncStarted = false;
        groupsSyncStarted = false;
        chatroomOwnerLeave = false;
        deleteMessagesOnExitGroup = false;
        autoAcceptGroupInvitation = false;
        initialized = false;
        handler = new Handler();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }
    /**
     * Creates the DAO on demand if initDaos has not run. It stores the message, calls
     * saveUnreadMessageCount with 1, then plays the notifier's vibration and tone. getNotifier
     * needs easeUI, which only a successful init2 sets.
     */
    void saveInviteMessage(InviteMessage msg) {
        if (inviteMessgeDao == null) {
            inviteMessgeDao = new InviteMessgeDao(appContext);
        }
        inviteMessgeDao.saveMessage(msg);
        inviteMessgeDao.saveUnreadMessageCount(1);

        getNotifier().viberateAndPlayTone(null);
    }

    /**
     * Looks the name up in order: the logged-in SDK user resolves to the ContactManager's current
     * user; any other name goes to the stored contacts and then, if still null, to the robot
     * cache. It returns null when nothing matches, and username must not be null.
     */
    EaseUser getCachedUser(String username) {
        EaseUser user;
        String curUsername = EMClient.getInstance().getCurrentUser();
        if(username.equals(curUsername)){
            user = getCurrentUserInfo().getCurrentUser2();

        }else{
            // getContacts reloads the stored contact list, so every lookup reads preferences
            // again.
            user = getContacts().get(username);
            // getRobotUserCache can return null before any login, hence the null check.
            if(user == null && getRobotUserCache() != null){
                user = getRobotUserCache().get(username);
            }
        }
        return user;
    }
    

	
	

    /**
     * Each of these flags lets its sync method start a thread only once, until reset clears it.
     */
    boolean contactsSyncStarted;
    boolean blacklistSyncStarted;
    boolean groupsSyncStarted;
    /**
     * These three are loaded from preferences in registerListeners and cleared in reset.
     */
    boolean chatroomOwnerLeave;
    boolean deleteMessagesOnExitGroup;
    boolean autoAcceptGroupInvitation;
    private boolean initialized;
    Handler handler;
    
    /**
     * Reads the contact straight from preferences and bypasses contactCache, so preferences must
     * exist, which init2 ensures.
     */
    public EaseUser getUser(String username){
    	return preferences.getContact2(username);
    }

	/**
	 * Called by init2 after preferences is created, since three options read it. Friend requests
	 * need approval, read acks are requested and delivery acks are not. The chatroom-owner-leave,
	 * delete-on-exit and auto-accept options take the values of isFriendRequestNotifyEnabled,
	 * isContactsSynced and isRobotsSynchronized respectively.
	 */
	private EMOptions createEMOptions(){
		Log.d("DemoHelper", "init HuanXin Options");
		EMOptions options = new EMOptions();
		// 默认添加好友时，是不需要验证的，改成需要验证
		options.setAcceptInvitationAlways(false);
		options.setRequireAck(true);
		options.setRequireDeliveryAck(false);
		options.setGCMNumber("YOUR_GCM_SENDER_ID");
		options.setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY"); 
		options.allowChatroomOwnerLeave(getPreferences().isFriendRequestNotifyEnabled());
		options.setDeleteMessagesAsExitGroup(getPreferences().isContactsSynced());
		options.setAutoAcceptGroupInvitation(getPreferences().isRobotsSynchronized());
		return options;
	}

     /**
      * Installs EaseUI's user profile, settings, emojicon and notification info providers, each
      * backed by this helper; easeUI must already be set.
      */
     protected void registerProviders()
    {
        easeUI.setUserProfileProvider(new UserProfileProvider(this));
        easeUI.setSettingsProvider(new SettingsProvider(this));
        easeUI.setEmojiconInfoProvider(new EmojiconProvider(this));
        easeUI.getNotifier().setNotificationInfoProvider(new NotificationInfoProvider(this));
    }

    private void initDaos()
    {
        inviteMessgeDao = new InviteMessgeDao(appContext);
        userDao = new UserDao(appContext);
    }

    /**
     * Order matters. preferences must exist before createEMOptions, and appContext must be set
     * before registerListeners registers the call receiver with it. When EaseUI.init returns
     * false, the helper has no context, listeners or DAOs.
     */
    public void init2(Context context)
    {
        preferences = new UserSettings(context);
        EMOptions options = createEMOptions();
        //初始化
        EaseUI easeUI = EaseUI.getInstance();
        if(easeUI.init(context, options)) {
            appContext = context;
            //debug mode, you'd better set it to false, if you want release your App officially.
            EMClient.getInstance().setDebugMode(false);
            //get easeui instance
            this.easeUI = easeUI;
            //to set user's profile and avatar
            registerProviders();
            AppPreferences.init(context);
            // Creates the ContactManager if needed and initialises it with the context.
            currentUserInfo = getCurrentUserInfo();
            currentUserInfo.init(context);
            registerListeners();
            broadcastManager = LocalBroadcastManager.getInstance(appContext);
            initDaos();
        }
    }

	/**
	 * Null and already-added listeners are ignored, so adding the same listener twice still
	 * notifies it once per result.
	 */
	public void addSyncContactListener(SyncStatusListener listener) {
        Logger.info("addSyncContactListener DataSyncListener " + listener);
		if (listener == null) {
			return;
		}

		if (!contactSyncListeners.contains(listener)) {
			contactSyncListeners.add(listener);
		}
	}


	/**
	 * Only one sync thread runs at a time: GroupLoadThread or reset clears contactsSyncStarted.
	 */
	public synchronized void syncContacts(EMCallBack callback) {
        // Checked and set under the instance lock, so concurrent calls start a single
        // GroupLoadThread. A call made while the flag is set is dropped, and its callback is never
        // invoked.
        if (!contactsSyncStarted) {
	        contactsSyncStarted = true;
            GroupLoadThread thread = new GroupLoadThread(this, callback);
	        thread.start();
        }
    }

    /**
     * The first call starts a ContactSyncThread with the callback. Calls made while
     * blacklistSyncStarted is true do nothing and never invoke their callback.
     */
    public void syncBlacklist(EMValueCallBack<List<String>> callback) {
        if (!blacklistSyncStarted) {
            blacklistSyncStarted = true;
            ContactSyncThread thread = new ContactSyncThread(this, callback);
            thread.start();
        }
    }

	/**
	 * Merges by username, so an incoming contact replaces a cached one with the same name, then
	 * saves the whole cache. For example, cache {a, b} plus [b2 named b, c] saves a, b2, c.
	 */
	public void updateContacts(List<EaseUser> contacts) {
	    for (EaseUser contact : contacts) {
	        contactCache.put(contact.getUsername(), contact);
        }
	    ArrayList<EaseUser> items = new ArrayList<>();
	    items.addAll(contactCache.values());
        preferences.saveContactList2(items);
    }

    /**
     * Null empties the current map in place, so other holders of that map see it empty too; a
     * non-null map replaces the reference.
     */
    public void setContactCache(Map<String, EaseUser> contactCache) {
        if (contactCache == null) {
            if (this.contactCache != null) {
                this.contactCache.clear();
            }
        } else {
            this.contactCache = contactCache;
        }
    }

    public void setRobotUserCache(Map<String, RobotUser> robotUserCache) {
        this.robotUserCache = robotUserCache;
    }


    /**
     * register message event listener
     */
    protected void registerMessageListener() {
        messageListener = new MessageListener(this);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

	/**
	 * The notify methods call each listener on the caller's thread in list order; the lists are
	 * null before init2.
	 */
	public void notifyUserSyncChanged(boolean success) {
		for (SyncStatusListener listener : userSyncListeners) {
			listener.onSyncResult(success);
		}
	}

	public void notifyContactSyncChanged(boolean success) {
        for (SyncStatusListener listener : contactSyncListeners) {
            listener.onSyncResult(success);
        }
	}

	public void notifyGroupSyncChanged(boolean success) {
		for (SyncStatusListener listener : groupSyncListeners) {
			listener.onSyncResult(success);
		}
	}
    /**
     * if ever logged in
     */
    public boolean isLoggedInBefore2() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * get notifier instance
     */
    public EaseNotifier getNotifier() {
        return easeUI.getNotifier();
    }

    public UserSettings getPreferences() {
        return preferences;
    }

    /**
     * Ends any active call first, then asks the SDK to log out; LogoutCallback receives the
     * outcome and holds the caller's callback.
     */
    public void logout2(boolean unbindDeviceToken, final EMCallBack callback) {
        endCall2();
        Log.d("DemoHelper", "logout: " + unbindDeviceToken);

        EMClient.getInstance().logout(unbindDeviceToken, new LogoutCallback(this, callback));
    }

    /**
     * Reloads from preferences on every call and overwrites contactCache. When the stored list is
     * null, it returns a fresh empty Hashtable that is not kept, and contactCache stays null.
     */
    public Map<String, EaseUser> getContacts() {
        contactCache = preferences.getContactList2();
        return contactCache == null ? new Hashtable<String, EaseUser>() : contactCache;
    }

    /**
     * Null or unknown listeners leave the list unchanged.
     */
    public void removeSyncContactListener(SyncStatusListener listener) {
        Logger.info("removeSyncContactListener DataSyncListener " + listener);
        if (listener == null) {
            return;
        }

        if (contactSyncListeners.contains(listener)) {
            contactSyncListeners.remove(listener);
        }
    }

    /**
     * Starts a BlackListLoadThread once per groupsSyncStarted cycle; calls made while the flag is
     * set drop their callback.
     */
    public void syncGroups(EMValueCallBack<List<String>> callback) {
        if (!groupsSyncStarted) {
            groupsSyncStarted = true;

            BlackListLoadThread thread = new BlackListLoadThread(this,
                    callback);
            thread.start();
        }
    }

    /**
     * Kept both in memory and in preferences, so getCurrentUsername still finds it after the field
     * is lost.
     */
    public void setCurrentUsername(String username) {
        this.currentUsername = username;
        preferences.setCurrentUsername(username);
    }

	/**
	 * Falls back to preferences while the field is null; a null stored value keeps it null, so the
	 * next call reads preferences again.
	 */
	public String getCurrentUsername() {
        if(currentUsername == null){
            currentUsername = preferences.getCurrentUsername();
        }
        return currentUsername;
	}

    /**
     * Loads robot users from preferences only after an earlier login and while the cache is null;
     * otherwise it returns the current value, which may be null.
     */
    public Map<String, RobotUser> getRobotUserCache() {
	    if (isLoggedInBefore2() && robotUserCache == null) {
            robotUserCache = preferences.getRobotUsers();
        }
        return robotUserCache;
	}

	/**
	 * contactListenerAdded stops the listener from being set twice; reset clears it so a later
	 * registerListeners sets it again.
	 */
	public void registerContactListener() {
		if (!contactListenerAdded) {
			EMClient.getInstance().contactManager().setContactListener(new ContactListener(this));
			contactListenerAdded = true;
		}
	}

    /**
     * opens the main screen flagged with "conflict"
     */
    protected void onConnectionConflict() {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when appContext is not an Activity.
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("conflict", true);
        appContext.startActivity(intent);
    }

    /**
     * opens the main screen flagged with "account_removed"
     */
    protected void onCurrentAccountRemoved() {
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("account_removed", true);
        appContext.startActivity(intent);
    }

    public ContactManager getCurrentUserInfo() {
        if (currentUserInfo == null) {
            currentUserInfo = new ContactManager();
        }
        return currentUserInfo;
    }

    /**
     * set global listener
     */
    protected void registerListeners(){
    	// Runs only from init2 after appContext is set; creating new lists here drops any
    	// listeners added earlier.
    	userSyncListeners = new ArrayList<>();
    	contactSyncListeners = new ArrayList<>();
    	groupSyncListeners = new ArrayList<>();
        // The three flags take the values of isNotifyEnabled, isSoundEnabled and isVibrateEnabled
        // respectively.
        chatroomOwnerLeave = preferences.isNotifyEnabled();
        deleteMessagesOnExitGroup = preferences.isSoundEnabled();
        autoAcceptGroupInvitation = preferences.isVibrateEnabled();
        connectionListener = new ConnectionListener(this);

        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        if(callReceiver == null){
            callReceiver = new CallReceiver();
        }

        //注册通话广播接收者
        appContext.registerReceiver(callReceiver, callFilter);
        //注册连接监听
        EMClient.getInstance().addConnectionListener(connectionListener);
        //注册联系人监听
        registerContactListener();
        // 注册消息事件监听
        registerMessageListener();
    }

    /**
     * Any exception from endCall is printed and swallowed, so logout2 goes on to the SDK logout.
     */
    void endCall2(){
        try {
            EMClient.getInstance().callManager().endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isChatroomOwnerLeave() {
        return chatroomOwnerLeave;
    }
    public boolean isDeleteMessagesOnExitGroup() {
        return deleteMessagesOnExitGroup;
    }

    /**
     * Only sets initialized; later calls return at once until reset clears it.
     */
    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
    }

    /**
     * Clears the sync flags and persisted sync status, the option flags and contactListenerAdded,
     * then resets current user info and closes the database. setContactCache(null) empties the
     * existing contact map in place. The robot cache is set to null, so getRobotUserCache reloads
     * it after the next login.
     */
    synchronized void reset() {
        contactsSyncStarted = false;
        blacklistSyncStarted = false;
        groupsSyncStarted = false;

        preferences.setSyncStatus(false);
        preferences.setContactsSynced(false);
        preferences.setRobotsSynced(false);

        chatroomOwnerLeave = false;
        deleteMessagesOnExitGroup = false;
        autoAcceptGroupInvitation = false;
        initialized = false;

        contactListenerAdded = false;

        setContactCache((Map<String, EaseUser>) null);
        setRobotUserCache((Map<String, RobotUser>) null);
        getCurrentUserInfo().reset();

        DemoDBManager.getInstance().closeDB();
    }
}
