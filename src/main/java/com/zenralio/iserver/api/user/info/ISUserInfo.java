/*
 * Holds one user's account and contact details as thirteen String properties defaulting to "",
 * each with a plain getter and setter that stores or returns the value with no checks.
 */
package com.zenralio.iserver.api.user.info;

/**
 * IServer用户信息
 */
public class ISUserInfo {
	/**
	 * Like every field here, UserID starts as "", so an unset user returns "" rather than null;
	 * nothing checks that it is filled before use.
	 */
	private String UserID = "";
	private String UserName = "";
	private String RealName = "";
	private String UserSex = "";
	/**
	 * MobileNumber and Mobile are two separate fields with their own accessors; setting one leaves
	 * the other unchanged, so a reader must know which one the writer filled.
	 */
	private String MobileNumber = "";
	private String Email = "";
	private String Address = "";
	private String Post = "";
	private String UserType = "";
	private String Mobile = "";
	private String AccountKey = "";
	/**
	 * Password and AccountKey are stored and returned exactly as given, as plain strings in
	 * memory.
	 */
	private String Password = "";
	private String LogonModel = "";
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String UserID) {
		this.UserID = UserID;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String UserName) {
		this.UserName = UserName;
	}
	public String getRealName() {
		return RealName;
	}
	public void setRealName(String RealName) {
		this.RealName = RealName;
	}
	public String getUserSex() {
		return UserSex;
	}
	public void setUserSex(String UserSex) {
		this.UserSex = UserSex;
	}
	public String getMobileNumber() {
		return MobileNumber;
	}
	public void setMobileNumber(String MobileNumber) {
		this.MobileNumber = MobileNumber;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String Email) {
		this.Email = Email;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String Address) {
		this.Address = Address;
	}
	public String getPost() {
		return Post;
	}
	public void setPost(String Post) {
		this.Post = Post;
	}
	public String getUserType() {
		return UserType;
	}
	public void setUserType(String UserType) {
		this.UserType = UserType;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String Mobile) {
		this.Mobile = Mobile;
	}
	public String getAccountKey() {
		return AccountKey;
	}
	public void setAccountKey(String AccountKey) {
		this.AccountKey = AccountKey;
	}
	public String getPassword() {
		return Password;
	}
	public void setPassword(String Password) {
		this.Password = Password;
	}
	public String getLogonModel() {
		return LogonModel;
	}
	public void setLogonModel(String LogonModel) {
		this.LogonModel = LogonModel;
	}
}
