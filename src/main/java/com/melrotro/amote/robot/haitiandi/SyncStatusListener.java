/*
 * Callback with a single method that receives whether a sync succeeded.
 */
package com.melrotro.amote.robot.haitiandi;

public interface SyncStatusListener {
    void onSyncResult(boolean success);
}
