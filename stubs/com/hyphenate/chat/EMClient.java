// Stand-in for the Hyphenate chat SDK's EMClient (com.hyphenate.chat), which no registry serves.
// The app's client of the in-process chat service (ChatServer): accounts, login session,
// connection listeners, and the chat, contact, group and call managers. Callbacks come on the
// service's one thread, as the SDK's do off the caller's thread; tests wait for them with
// shadowOf(getMainLooper()).idle() and short sleeps.
//
// Test hooks (not SDK members):
//   reset()                      - forget everything: accounts, session, listeners, robots, calls
//   reportDisconnected(int code) - the service drops the link: connection listeners hear
//                                  onDisconnected(code), e.g. 206 (logged in elsewhere) or 207
//                                  (account removed); events wait until reportConnected()
//   reportConnected()            - the link is back: onConnected, then the waiting events
// The robot device on the other side is RobotPeer.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private volatile Context appContext;
    private volatile EMOptions options = new EMOptions();
    private volatile String currentUser;
    private volatile boolean connected;
    /** A saved session found at init: reported as connected once a connection listener is there. */
    private volatile boolean autoLoginPending;
    private volatile boolean debugMode;
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    /** Takes the app context (incoming-call broadcasts go through it) and the options. */
    public void init(Context context, EMOptions options) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options != null ? options : new EMOptions();
        if (currentUser != null) {
            connected = false;
            autoLoginPending = true;
        }
    }

    public Context getContext() {
        return appContext;
    }

    EMOptions getOptions() {
        return options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** Blocking registration on the service. */
    public void createAccount(String user, String password) throws HyphenateException {
        ChatServer.createAccount(user, password);
    }

    public void login(final String user, final String password, final EMCallBack callback) {
        ChatServer.post(new Runnable() {
            @Override
            public void run() {
                if (currentUser != null) {
                    callback.onError(200, "already logged in as " + currentUser);
                    return;
                }
                int code = ChatServer.checkPassword(user, password);
                if (code != 0) {
                    callback.onError(code, code == 204 ? "no such user: " + user : "wrong password");
                    return;
                }
                currentUser = user;
                connected = true;
                autoLoginPending = false;
                callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                ChatServer.flush(user);
            }
        });
    }

    /** Blocking logout; an active call is ended first. */
    public void logout(boolean unbindDeviceToken) {
        callManager.endCall();
        currentUser = null;
        connected = false;
        autoLoginPending = false;
    }

    public void logout(final boolean unbindDeviceToken, final EMCallBack callback) {
        ChatServer.post(new Runnable() {
            @Override
            public void run() {
                logout(unbindDeviceToken);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return currentUser != null && connected;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** True when this app is logged in as the account and connected, so it hears its events. */
    boolean isOnline(String account) {
        return account != null && account.equals(currentUser) && connected;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
        if (autoLoginPending && currentUser != null) {
            autoLoginPending = false;
            reportConnected();
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    /** Test hook: the service drops the link with this code (206, 207, ...). */
    public void reportDisconnected(final int errorCode) {
        connected = false;
        ChatServer.post(new Runnable() {
            @Override
            public void run() {
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onDisconnected(errorCode);
                }
            }
        });
    }

    /** Test hook (also the end of an auto-login): the link is up again. */
    public void reportConnected() {
        final String user = currentUser;
        if (user == null) {
            return;
        }
        connected = true;
        ChatServer.post(new Runnable() {
            @Override
            public void run() {
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                ChatServer.flush(user);
            }
        });
    }

    /** Test hook: forgets accounts, session, listeners, robots and any call. */
    public void reset() {
        ChatServer.reset();
        RobotPeer.clear();
        currentUser = null;
        connected = false;
        autoLoginPending = false;
        appContext = null;
        options = new EMOptions();
        connectionListeners.clear();
        chatManager.reset();
        contactManager.reset();
        callManager.reset();
    }
}
