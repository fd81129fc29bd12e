/*
 * The username is lowercased before it is stored, so mixed-case names map to the same user.
 */
package com.melrotro.amote.robot.ef.haitiandi.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

    public RobotUser(String username){
    	super(username.toLowerCase());
    }
    
}
