/*
 * Holds a Version and a TerminalID string, each starting as "" and read or replaced through a
 * plain getter and setter.
 */
package com.zenralio.iserver.api.support.obj;

/**
 * 卫星接收机系统信息结构
 */
public class SystemInfo {
	private String Version = "";
	private String TerminalID = "";
	public String getVersion() {
		return Version;
	}
	public void setVersion(String Version) {
		this.Version = Version;
	}
	public String getTerminalID() {
		return TerminalID;
	}
	public void setTerminalID(String TerminalID) {
		this.TerminalID = TerminalID;
	}
}
