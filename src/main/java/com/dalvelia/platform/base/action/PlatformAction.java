/*
 * Base for Struts2 actions that reads the current servlet request through ServletActionContext and
 * exposes the session attribute "loginInfo" and its actor as the signed-in user.
 * redirectActionResult stores a target action name and returns the result name "redirectAction",
 * and getRedirectAction hands that stored name to anything that reads the action's properties
 * afterwards.
 */
package com.dalvelia.platform.base.action;

import com.dalvelia.platform.permission.model.LoginInfo;
import com.dalvelia.platform.permission.model.SysUser;
import com.opensymphony.xwork2.ActionSupport;

import org.apache.struts2.ServletActionContext;

import javax.servlet.http.HttpServletRequest;

public class PlatformAction extends ActionSupport {

	private String redirectAction;

	public HttpServletRequest getRequest() {
		return ServletActionContext.getRequest();
	}

	public void putToRequest(String name, Object value) {
		getRequest().setAttribute(name, value);
	}

	public LoginInfo getLoginInfo() {
		return (LoginInfo) getRequest().getSession().getAttribute("loginInfo");
	}

	public SysUser getCurrentUser() {
		// Throws NullPointerException when the session has no loginInfo, and ClassCastException
		// when its actor is not a SysUser.
		return (SysUser) getLoginInfo().getActor();
	}

	public String redirectActionResult(String actionName) {
		redirectAction = actionName;
		return "redirectAction";
	}

	public String getRedirectAction() {
		return redirectAction;
	}
}
