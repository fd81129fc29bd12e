/*
 * Callback pair reporting an operation's outcome with an untyped success or failure payload.
 */
package com.melrotro.amote.robot.ef.smallink.listener;

public interface DataCallback {
	
	public void handleSuccess(Object object);
	
	public void handleFailure(Object object);
	
}
