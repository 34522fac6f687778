/*
 * Carries three strings for a 3G link on an IServerApiInfoBase: an identifier, a phone number and
 * traffic details. Each is read and written through plain getters and setters.
 */
package com.zenralio.iserver.api.environment.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

public class ThreeGInfo  extends IServerApiInfoBase{
	private String communityID = "";//通信标识

	public String getCommunityID() {
		return communityID;
	}

	public void setCommunityID(String communityID) {
		this.communityID = communityID;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getFlowInfo() {
		return flowInfo;
	}

	public void setFlowInfo(String flowInfo) {
		this.flowInfo = flowInfo;
	}

	/**
	 * Declared after the accessors that use them. Both start as empty strings like communityID.
	 */
	private String phoneNumber = "";//电话号码
	
	private String flowInfo = "";//流量信息

}
