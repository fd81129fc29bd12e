/*
 * Wraps a single response code string, read or set through plain accessors.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

public class QYJSONheader {
	public String respcode;

	public String getRespcode() {
		return respcode;
	}

	public void setRespcode(String respcode) {
		this.respcode = respcode;
	}
}
