/*
 * Pairs a result string and a message with a retList, which resolves to the class in this same
 * package because nothing is imported. The field is created eagerly, so its getter returns an
 * instance until it is set to null.
 */
package com.zenralio.iserver.api.nfc.obj;

/**
 * 外设管理响应结构
 */
public class peripheralManageResponse {
	private String responseResult = "";
	private String responseMsg = "";
	private retList retList = new retList();
	public String getResponseResult() {
		return responseResult;
	}
	public void setResponseResult(String responseResult) {
		this.responseResult = responseResult;
	}
	public String getResponseMsg() {
		return responseMsg;
	}
	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}
	public retList getRetList() {
		return retList;
	}
	public void setRetList(retList retList) {
		this.retList = retList;
	}
}
