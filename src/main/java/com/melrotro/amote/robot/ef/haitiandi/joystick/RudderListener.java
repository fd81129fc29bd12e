/*
 * Receives joystick changes from RudderView as a type code and a position.
 */
package com.melrotro.amote.robot.ef.haitiandi.joystick;

public interface RudderListener {
	
	public void onRudderChanged(int type, int pos);
}
