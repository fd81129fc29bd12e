/*
 * Single-method callback that hands back an untyped result; receivers cast it as needed.
 */
package com.melrotro.amote.robot.ef.haitiandi.listener;

public interface ResultCallback {
    void onResult(Object result);
}
