// Stand-in for the robot device at the other end of the Hyphenate chat service (part of the
// in-process stand-in of com.hyphenate.*). A robot is a chat account registered with
// RobotPeer.register("robot1"); it answers on the service thread, from its own state:
//   - a bind request (addContact): accepts (both become contacts; the user hears onContactAgreed
//     and onContactAdded) or, after setAcceptBind(false), refuses (onContactRefused);
//   - a call: setCallAnswer(ACCEPT | REFUSE | BUSY | NO_ANSWER); setOnline(false) makes it
//     unreachable (ERROR_INAVAILABLE) and silent to requests;
//   - cmd messages request_robot_battery / request_robot_status / request_robot_statistical_info:
//     replies response_robot_battery / response_robot_status (attribute "command" = the battery /
//     status string) and response_robot_statistical_info ("command" = JSON
//     {"statiscalInfos":[{"playTime":"..","categoryName":".."}]}, the play time summed per category
//     over the last 7 / 15 / 30 days for the request's "command" 0 / 1 / 2, all time otherwise).
// It keeps every message it was sent (getReceivedMessages). A test can also make it ring the
// user (ringUser), hang up (hangUp), unbind itself (unbind), invite a user (invite) and send the
// user a text message (sendText). EMClient.getInstance().reset() or RobotPeer.reset() forgets all.
package com.hyphenate.chat;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RobotPeer {
    public enum CallAnswer {
        ACCEPT, REFUSE, BUSY, NO_ANSWER
    }

    private static final Map<String, RobotPeer> robots = new HashMap<>();

    private final String id;
    private volatile boolean online = true;
    private volatile boolean acceptBind = true;
    private volatile CallAnswer callAnswer = CallAnswer.ACCEPT;
    private volatile String battery = "100";
    private volatile String status = "1";
    private final List<Play> plays = new CopyOnWriteArrayList<>();
    private final List<EMMessage> received = new CopyOnWriteArrayList<>();
    /** The user it is in a call with (or ringing, or being rung by); null when free. */
    private String callWith;

    private static class Play {
        final String categoryName;
        final int playTime;
        final int daysAgo;

        Play(String categoryName, int playTime, int daysAgo) {
            this.categoryName = categoryName;
            this.playTime = playTime;
            this.daysAgo = daysAgo;
        }
    }

    private RobotPeer(String id) {
        this.id = id;
    }

    /** Registers a robot account (password = its id) and returns its peer; again returns the same one. */
    public static synchronized RobotPeer register(String robotId) {
        RobotPeer robot = robots.get(robotId);
        if (robot == null) {
            try {
                ChatServer.createAccount(robotId, robotId);
            } catch (HyphenateException e) {
                throw new IllegalStateException("account " + robotId + " is taken by a user", e);
            }
            robot = new RobotPeer(robotId);
            robots.put(robotId, robot);
        }
        return robot;
    }

    public static synchronized RobotPeer get(String robotId) {
        return robotId == null ? null : robots.get(robotId);
    }

    /** Forgets the whole chat service: accounts, sessions, robots (same as EMClient.reset()). */
    public static void reset() {
        EMClient.getInstance().reset();
    }

    static synchronized void clear() {
        robots.clear();
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setAcceptBind(boolean acceptBind) {
        this.acceptBind = acceptBind;
    }

    public void setCallAnswer(CallAnswer callAnswer) {
        this.callAnswer = callAnswer;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** Logs play time (a whole number; the statistics reply sums it) in a category, daysAgo days back. */
    public void addPlayTime(String categoryName, int playTime, int daysAgo) {
        plays.add(new Play(categoryName, playTime, daysAgo));
    }

    /** Every message sent to this robot, oldest first. */
    public List<EMMessage> getReceivedMessages() {
        return Collections.unmodifiableList(new ArrayList<>(received));
    }

    /** The actions of the cmd messages it was sent, oldest first. */
    public List<String> getReceivedActions() {
        List<String> actions = new ArrayList<>();
        for (EMMessage message : received) {
            if (message.getBody() instanceof EMCmdMessageBody) {
                actions.add(((EMCmdMessageBody) message.getBody()).action());
            }
        }
        return actions;
    }

    /** The robot's own contacts on the service. */
    public List<String> getContacts() {
        return ChatServer.contactsOf(id);
    }

    /** The user it is in a call with, or ringing; null when free. */
    public synchronized String getCallWith() {
        return callWith;
    }

    // --- answering (service thread) ---

    void onBindRequest(final String user, String reason) {
        if (!online) {
            return;
        }
        if (acceptBind) {
            ChatServer.link(id, user);
            ChatServer.tell(user, new Runnable() {
                @Override
                public void run() {
                    EMClient.getInstance().contactManager().agreed(id);
                    EMClient.getInstance().contactManager().added(id);
                }
            });
        } else {
            ChatServer.tell(user, new Runnable() {
                @Override
                public void run() {
                    EMClient.getInstance().contactManager().refused(id);
                }
            });
        }
    }

    /** A user calls: null when it picks up, else why not. */
    synchronized CallError takeCall(String user) {
        if (!online) {
            return CallError.ERROR_INAVAILABLE;
        }
        if (callWith != null || callAnswer == CallAnswer.BUSY) {
            return CallError.ERROR_BUSY;
        }
        if (callAnswer == CallAnswer.REFUSE) {
            return CallError.REJECTED;
        }
        if (callAnswer == CallAnswer.NO_ANSWER) {
            return CallError.ERROR_NORESPONSE;
        }
        callWith = user;
        return null;
    }

    /** The user hung up or refused. */
    synchronized void callEnded(String user) {
        if (user != null && user.equals(callWith)) {
            callWith = null;
        }
    }

    void receive(EMMessage message) {
        received.add(message);
        if (!online || !(message.getBody() instanceof EMCmdMessageBody)) {
            return;
        }
        String action = ((EMCmdMessageBody) message.getBody()).action();
        if ("request_robot_battery".equals(action)) {
            reply(message.getFrom(), "response_robot_battery", battery);
        } else if ("request_robot_status".equals(action)) {
            reply(message.getFrom(), "response_robot_status", status);
        } else if ("request_robot_statistical_info".equals(action)) {
            reply(message.getFrom(), "response_robot_statistical_info", statistics(message.attribute("command")));
        }
    }

    private void reply(String user, String action, String command) {
        EMMessage reply = new EMMessage(EMMessage.Type.CMD);
        reply.setFrom(id);
        reply.setReceipt(user);
        reply.setAttribute("userid", id);
        reply.setAttribute("command", command);
        reply.addBody(new EMCmdMessageBody(action));
        ChatServer.deliver(reply);
    }

    /** {"statiscalInfos":[{"playTime":"..","categoryName":".."}]} over the period code's days. */
    private String statistics(Object period) {
        int days = Integer.MAX_VALUE;
        if (period instanceof Integer) {
            int code = (Integer) period;
            days = code == 0 ? 7 : code == 1 ? 15 : code == 2 ? 30 : Integer.MAX_VALUE;
        }
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (Play play : plays) {
            if (play.daysAgo < days) {
                Integer sum = sums.get(play.categoryName);
                sums.put(play.categoryName, (sum == null ? 0 : sum) + play.playTime);
            }
        }
        try {
            JSONArray infos = new JSONArray();
            for (Map.Entry<String, Integer> entry : sums.entrySet()) {
                infos.put(new JSONObject().put("playTime", String.valueOf(entry.getValue())).put("categoryName", entry.getKey()));
            }
            return new JSONObject().put("statiscalInfos", infos).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- what a test makes the robot do ---

    /** Rings the user (logged in and connected in this app); false when offline or in a call. */
    public boolean ringUser(String user, boolean video) {
        synchronized (this) {
            if (!online || callWith != null || !EMClient.getInstance().isOnline(user)) {
                return false;
            }
            callWith = user;
        }
        if (!EMClient.getInstance().callManager().ring(id, video)) {
            synchronized (this) {
                callWith = null;
            }
            return false;
        }
        return true;
    }

    /** Hangs up the call (or stops ringing): the user hears DISCONNNECTED. */
    public void hangUp() {
        String user;
        synchronized (this) {
            user = callWith;
            callWith = null;
        }
        if (user != null) {
            EMClient.getInstance().callManager().peerEnded(id);
        }
    }

    /** Deletes the user from its contacts: the user hears onContactDeleted. */
    public void unbind(String user) {
        if (ChatServer.unlink(id, user)) {
            ChatServer.tell(user, new Runnable() {
                @Override
                public void run() {
                    EMClient.getInstance().contactManager().deleted(id);
                }
            });
        }
    }

    /** Invites the user to be its contact: onContactInvited (or added at once, per EMOptions). */
    public void invite(final String user, final String reason) {
        ChatServer.tell(user, new Runnable() {
            @Override
            public void run() {
                EMClient.getInstance().contactManager().invited(id, reason);
            }
        });
    }

    /** Sends the user a text message: the user's listeners hear onMessageReceived. */
    public void sendText(final String user, String text) {
        final EMMessage message = new EMMessage(EMMessage.Type.TXT);
        message.setFrom(id);
        message.setReceipt(user);
        message.addBody(new EMTextMessageBody(text));
        ChatServer.post(new Runnable() {
            @Override
            public void run() {
                ChatServer.deliver(message);
            }
        });
    }
}
