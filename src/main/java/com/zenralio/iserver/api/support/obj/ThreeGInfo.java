/*
 * Groups three strings, a community ID, a phone number and traffic information, each empty until
 * set and stored as given without format checks.
 */
package com.zenralio.iserver.api.support.obj;

public class ThreeGInfo {
	
	private String communityID = "";	//CommunityID（社区ID）
	private String phoneNumber = "";	//手机号
	private String flowInfo = "";		//流量信息 
	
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
	
}
