// Stand-in for the Hyphenate chat SDK's EMCmdMessageBody (com.hyphenate.chat), which no registry
// serves. Body of a command message: the action the receiver acts on (e.g. request_robot_battery).
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
