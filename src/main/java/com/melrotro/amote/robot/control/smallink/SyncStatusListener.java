/*
 * Callback for a sync outcome, receiving true on success and false on failure.
 */
package com.melrotro.amote.robot.control.smallink;

public interface SyncStatusListener {
	
    void onStatusChanged(boolean success);
}
