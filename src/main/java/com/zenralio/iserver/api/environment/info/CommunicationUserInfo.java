/*
 * Keeps a download-module user's status, uid, name, password and authstate as strings that default
 * to empty, and extends IServerApiInfoBase. Accessors read and write the fields directly, and the
 * password is held as plain text with no transformation. No method keeps status and authstate in
 * step.
 */
package com.zenralio.iserver.api.environment.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

/**
 * 下载模块用户信息
 */
public class CommunicationUserInfo extends IServerApiInfoBase {
	private String status = "";
	private String uid = "";
	private String userName = "";
	private String password = "";
	private String authstate = "";
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getAuthstate() {
		return authstate;
	}
	public void setAuthstate(String authstate) {
		this.authstate = authstate;
	}
}
