/*
 * Turns remote-control actions into outgoing commands over two paths: each direction has one
 * method that writes the command string to a given SocketClient and one that wraps it in a CMD
 * chat message sent through EMClient. Before either path, every motion except stop calls
 * applySpeedLimit, which calls VibratorUtil.vibrate with 100 only after setUseSpeedLimit(true).
 * The chat path attaches a CommandCallback, so its delivery result is logged asynchronously rather
 * than returned to the caller.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.Context;

import com.melrotro.amote.robot.ef.haitiandi.WifiHot.SocketClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

/**
 * 指令发生器
 */

public class CommandSender {

    private Context context;
    /**
     * Defaults to false, so no motion vibrates until setUseSpeedLimit(true) is called.
     */
    private boolean useSpeedLimit;

    private String sender;
    private String receiver;

    public CommandSender(Context context) {
        this.context = context;
    }

    public CommandSender(Context context, String sender, String receiver) {
        this.context = context;
        this.receiver = receiver;
        this.sender=sender;
    }

    private void applySpeedLimit() {
        if (useSpeedLimit) {
            VibratorUtil.vibrate(context,100);
        }
    }
    public void turnLeft(SocketClient socketClient,String cmd) {
        Logger.error("tunrLeft");
        applySpeedLimit();
        socketClient.send(cmd);
    }
    public void sendTurnLeft(String from,String to,String cmd){
        Logger.error("tunrLeft");
        applySpeedLimit();
        sendCommand(from,to,cmd);
    }

    public void setUseSpeedLimit(boolean ifuseSpeedLimit) {
        useSpeedLimit = ifuseSpeedLimit;
    }

    public void turnRight(SocketClient socketClient,String cmd) {
        Logger.error("turnRight");
        applySpeedLimit();
        socketClient.send(cmd);
    }
    public void sendTurnRight(String from,String to,String cmd){
        Logger.error("turnRight");
        applySpeedLimit();
        sendCommand(from,to,cmd);
    }

    public void moveBack(SocketClient socketClient,String cmd) {
        Logger.error("bakc");
        applySpeedLimit();
        socketClient.send(cmd);
    }
    public void sendMoveBack(String from,String to,String cmd){
        Logger.error("bakc");
        applySpeedLimit();
        sendCommand(from,to,cmd);
    }

    public void moveForward(SocketClient socketClient,String cmd) {
        Logger.error("forward");
        applySpeedLimit();
        socketClient.send(cmd);
    }
    public void sendMoveForward(String from,String to,String cmd){
        Logger.error("forward");
        applySpeedLimit();
        sendCommand(from,to,cmd);
    }

    /**
     * Stop deliberately skips applySpeedLimit, so halting never vibrates even when the limit is
     * on.
     */
    public void stop(SocketClient socketClient,String cmd) {
        Logger.error("stop");
        socketClient.send(cmd);
    }

    public void sendStop(String from,String to,String cmd){
        Logger.error("stop");
        sendCommand(from,to,cmd);
    }



    /**
     * 发送命令
     *
     * @param action
     */
    public void sendCommand(String from,String to, String action) {

        EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        // The recipient comes from the to argument; the command travels twice, as the CMD body
        // action and as the "command" attribute, with the sender id in "userid", so a receiver can
        // read either form.
        cmdMessage.setReceipt(to);
        cmdMessage.setAttribute("userid", from);
        cmdMessage.setAttribute("command", action);
        cmdMessage.addBody(cmdBody);
        // The callback is given the action so its success log names the exact command that was
        // delivered.
        cmdMessage.setMessageStatusCallback(new CommandCallback(this, action));
        EMClient.getInstance().chatManager().sendMessage(cmdMessage);

    }


}
