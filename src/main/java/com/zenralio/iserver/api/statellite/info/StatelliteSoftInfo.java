/*
 * Keeps a receiver's Version and TerminalID as two strings that start empty and are read and
 * written directly. Under JavaBeans naming they are version and terminalID.
 */
package com.zenralio.iserver.api.statellite.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

/**
 * 卫星接收机软件信息
 */
public class StatelliteSoftInfo extends IServerApiInfoBase {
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
