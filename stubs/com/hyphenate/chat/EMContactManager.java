// Stand-in for the Hyphenate chat SDK's EMContactManager (com.hyphenate.chat), which no registry
// serves. Blocking calls on the logged-in account's contacts kept by the in-process service.
// addContact sends a friend request: a RobotPeer answers it (agree: both become contacts and the
// listener hears onContactAgreed then onContactAdded; refuse: onContactRefused); another account
// hears onContactInvited when it is online here. The listener is told on the service thread.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class EMContactManager {
    private volatile EMContactListener listener;

    EMContactManager() {
    }

    private static String loggedIn() throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException(201, "not logged in");
        }
        return user;
    }

    public void addContact(final String username, final String reason) throws HyphenateException {
        final String user = loggedIn();
        if (!ChatServer.exists(username)) {
            throw new HyphenateException(204, "no such user: " + username);
        }
        if (username.equals(user)) {
            throw new HyphenateException(205, "cannot add oneself");
        }
        final RobotPeer robot = RobotPeer.get(username);
        if (robot != null) {
            ChatServer.post(new Runnable() {
                @Override
                public void run() {
                    robot.onBindRequest(user, reason);
                }
            });
        } else {
            ChatServer.tell(username, new Runnable() {
                @Override
                public void run() {
                    EMClient.getInstance().contactManager().invited(user, reason);
                }
            });
        }
    }

    public void deleteContact(String username) throws HyphenateException {
        final String user = loggedIn();
        if (ChatServer.unlink(user, username)) {
            ChatServer.tell(username, new Runnable() {
                @Override
                public void run() {
                    EMClient.getInstance().contactManager().deleted(user);
                }
            });
        }
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        return ChatServer.contactsOf(loggedIn());
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        return ChatServer.blacklistOf(loggedIn());
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    // Events for the logged-in account, run on the service thread (see ChatServer.tell).

    void agreed(String username) {
        if (listener != null) {
            listener.onContactAgreed(username);
        }
    }

    void added(String username) {
        if (listener != null) {
            listener.onContactAdded(username);
        }
    }

    void refused(String username) {
        if (listener != null) {
            listener.onContactRefused(username);
        }
    }

    void deleted(String username) {
        if (listener != null) {
            listener.onContactDeleted(username);
        }
    }

    /** A friend invitation: accepted at once when the options say so, else reported. */
    void invited(String username, String reason) {
        if (EMClient.getInstance().getOptions().getAcceptInvitationAlways()) {
            final String user = EMClient.getInstance().getCurrentUser();
            ChatServer.link(user, username);
            added(username);
            if (RobotPeer.get(username) == null) {
                ChatServer.tell(username, new Runnable() {
                    @Override
                    public void run() {
                        agreed(user);
                        added(user);
                    }
                });
            }
        } else if (listener != null) {
            listener.onContactInvited(username, reason);
        }
    }

    void reset() {
        listener = null;
    }
}
