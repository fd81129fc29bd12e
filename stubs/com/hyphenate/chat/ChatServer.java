// Part of the stand-in for the Hyphenate chat SDK (com.hyphenate.chat), which no registry serves:
// the chat service itself, in process. Accounts and passwords, each account's contacts and
// blacklist, and events waiting for an account that is offline. Every callback the SDK makes
// runs on its one service thread (post); an event for the logged-in account is posted there, an
// event for an offline account waits until it logs in (or reconnects). All state is static and
// in memory; reset() empties it (tests call EMClient.getInstance().reset() or RobotPeer.reset()).
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class ChatServer {
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, Set<String>> contacts = new HashMap<>();
    private static final Map<String, Set<String>> blacklists = new HashMap<>();
    private static final Map<String, List<Runnable>> waiting = new HashMap<>();
    private static ExecutorService executor = newExecutor();

    private static ExecutorService newExecutor() {
        return Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "hyphenate-service");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /** Runs a callback on the service thread; a throwing callback is printed and the thread goes on. */
    static synchronized void post(final Runnable task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    static synchronized void createAccount(String user, String password) throws HyphenateException {
        if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
            throw new HyphenateException(205, "invalid username or password");
        }
        if (passwords.containsKey(user)) {
            throw new HyphenateException(203, "user already exists: " + user);
        }
        passwords.put(user, password);
        contacts.put(user, new LinkedHashSet<String>());
        blacklists.put(user, new LinkedHashSet<String>());
    }

    static synchronized boolean exists(String user) {
        return passwords.containsKey(user);
    }

    /** 0 when the password fits, else the error code login reports (204 no such user, 202 wrong password). */
    static synchronized int checkPassword(String user, String password) {
        if (!passwords.containsKey(user)) {
            return 204;
        }
        return passwords.get(user).equals(password) ? 0 : 202;
    }

    static synchronized List<String> contactsOf(String user) {
        Set<String> set = contacts.get(user);
        return set == null ? new ArrayList<String>() : new ArrayList<>(set);
    }

    static synchronized List<String> blacklistOf(String user) {
        Set<String> set = blacklists.get(user);
        return set == null ? new ArrayList<String>() : new ArrayList<>(set);
    }

    static synchronized void link(String a, String b) {
        contacts.get(a).add(b);
        contacts.get(b).add(a);
    }

    /** Removes the friendship both ways; false when they were not friends. */
    static synchronized boolean unlink(String a, String b) {
        boolean was = contacts.containsKey(a) && contacts.get(a).remove(b);
        if (contacts.containsKey(b)) {
            contacts.get(b).remove(a);
        }
        return was;
    }

    /**
     * An event for an account: posted now when it is the logged-in, connected account of this
     * app; otherwise kept until that account comes online here. Robots get theirs directly.
     */
    static synchronized void tell(String account, Runnable event) {
        if (EMClient.getInstance().isOnline(account)) {
            post(event);
        } else {
            List<Runnable> list = waiting.get(account);
            if (list == null) {
                list = new ArrayList<>();
                waiting.put(account, list);
            }
            list.add(event);
        }
    }

    /** The account came online: its waiting events go out in order. */
    static synchronized void flush(String account) {
        List<Runnable> list = waiting.remove(account);
        if (list != null) {
            for (Runnable event : list) {
                post(event);
            }
        }
    }

    /** Hands a sent message to its receiver: a robot peer at once, an account through tell. */
    static void deliver(EMMessage sent) {
        final EMMessage received = sent.copyForReceiver();
        RobotPeer robot = RobotPeer.get(sent.getTo());
        if (robot != null) {
            robot.receive(received);
        } else {
            tell(sent.getTo(), new Runnable() {
                @Override
                public void run() {
                    EMClient.getInstance().chatManager().dispatch(received);
                }
            });
        }
    }

    static synchronized void reset() {
        executor.shutdownNow();
        executor = newExecutor();
        passwords.clear();
        contacts.clear();
        blacklists.clear();
        waiting.clear();
    }
}
