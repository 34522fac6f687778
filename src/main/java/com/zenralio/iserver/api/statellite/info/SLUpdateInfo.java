/*
 * Keeps status, an enable value, a server address, a user name and a password for the update
 * server as strings that start empty, and extends IServerApiInfoBase. Enable is text rather than a
 * boolean, so any value can be stored, and the password is kept as plain text without
 * transformation.
 */
package com.zenralio.iserver.api.statellite.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

/**
 * 卫星卡升级服务器信息
 */
public class SLUpdateInfo extends IServerApiInfoBase {
	private String Status = "";
	private String Enable = "";
	private String Server_Addr = "";
	private String UserName = "";
	private String Password = "";
	public String getStatus() {
		return Status;
	}
	public void setStatus(String Status) {
		this.Status = Status;
	}
	public String getEnable() {
		return Enable;
	}
	public void setEnable(String Enable) {
		this.Enable = Enable;
	}
	public String getServer_Addr() {
		return Server_Addr;
	}
	public void setServer_Addr(String Server_Addr) {
		this.Server_Addr = Server_Addr;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String UserName) {
		this.UserName = UserName;
	}
	public String getPassword() {
		return Password;
	}
	public void setPassword(String Password) {
		this.Password = Password;
	}
}
