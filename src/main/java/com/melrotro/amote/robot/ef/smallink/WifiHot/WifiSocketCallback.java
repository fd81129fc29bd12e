/*
 * Callback for a socket connect attempt, given a success or failure message string.
 */
package com.melrotro.amote.robot.ef.smallink.WifiHot;

public interface WifiSocketCallback {

    public void onSuccess(String msg);
    public void onFailure(String error);

}
