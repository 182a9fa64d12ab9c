/*
 * Carries the signed-in actor as an untyped object that callers cast.
 */
package com.dalvelia.platform.permission.model;

public class LoginInfo {

	private Object actor;

	public LoginInfo(Object actor) {
		this.actor = actor;
	}

	public Object getActor() {
		return actor;
	}
}
