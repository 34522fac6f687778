/*
 * Keeps an account id, user name and phone number as strings that start empty. Under JavaBeans
 * naming, the capitalised fields appear as accountID, userName and telePhone.
 */
package com.zenralio.iserver.api.nfc.obj;

/**
 * 用户基本信息
 */
public class UserBaseInfo {
	private String AccountID = "";
	private String UserName = "";
	private String TelePhone = "";
	public String getAccountID() {
		return AccountID;
	}
	public void setAccountID(String AccountID) {
		this.AccountID = AccountID;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String UserName) {
		this.UserName = UserName;
	}
	public String getTelePhone() {
		return TelePhone;
	}
	public void setTelePhone(String TelePhone) {
		this.TelePhone = TelePhone;
	}
}
