/*
 * Stores dial-up connection settings (name, number, user and password) as four strings that start
 * empty and are read and written directly. The fields begin with a capital letter while the
 * accessors follow bean form, so under JavaBeans naming the properties are connectName,
 * connectNumber, connectUser and connectPwd.
 */
package com.zenralio.iserver.api.environment.info;

/**
 * 3G拨号连接信息
 */
public class PPPOEInfo {
	private String ConnectName = "";
	private String ConnectNumber = "";
	private String ConnectUser = "";
	private String ConnectPwd = "";
	public String getConnectName() {
		return ConnectName;
	}
	public void setConnectName(String ConnectName) {
		this.ConnectName = ConnectName;
	}
	public String getConnectNumber() {
		return ConnectNumber;
	}
	public void setConnectNumber(String ConnectNumber) {
		this.ConnectNumber = ConnectNumber;
	}
	public String getConnectUser() {
		return ConnectUser;
	}
	public void setConnectUser(String ConnectUser) {
		this.ConnectUser = ConnectUser;
	}
	public String getConnectPwd() {
		return ConnectPwd;
	}
	public void setConnectPwd(String ConnectPwd) {
		this.ConnectPwd = ConnectPwd;
	}
}
