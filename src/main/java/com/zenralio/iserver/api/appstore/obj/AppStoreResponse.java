/*
 * Carries a code, a message and a result from an app store reply as three strings that default to
 * empty, so an unfilled response reads "" rather than null.
 */
package com.zenralio.iserver.api.appstore.obj;

/**
 * 应用商店服务响应结构
 */
public class AppStoreResponse {
	private String resCode = "";
	private String resMsg = "";
	private String resResult = "";
	public String getResCode() {
		return resCode;
	}
	public void setResCode(String resCode) {
		this.resCode = resCode;
	}
	public String getResMsg() {
		return resMsg;
	}
	public void setResMsg(String resMsg) {
		this.resMsg = resMsg;
	}
	public String getResResult() {
		return resResult;
	}
	public void setResResult(String resResult) {
		this.resResult = resResult;
	}
}
