/*
 * Pairs a result string and a message with a RetList. retList is created eagerly, so getRetList
 * returns an instance rather than null unless setRetList is given null.
 */
package com.zenralio.iserver.api.idcard.obj;

/**
 * 外设管理响应结构
 */
public class PeripheralManageResponse {
	private String responseResult = "";
	private String responseMsg = "";
	private RetList retList = new RetList();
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
	public RetList getRetList() {
		return retList;
	}
	public void setRetList(RetList retList) {
		this.retList = retList;
	}
}
