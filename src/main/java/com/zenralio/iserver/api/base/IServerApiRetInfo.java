/*
 * Result carrying one name/value item, both empty strings until set, plus the inherited API_RET
 * status.
 */
package com.zenralio.iserver.api.base;

public class IServerApiRetInfo extends IServerApiInfoBase {

	private String apiItemName = "";
	
	private String apiItemValue = "";
	
	public String getApiItemName() {
		return apiItemName;
	}

	public void setApiItemName(String apiItemName) {
		this.apiItemName = apiItemName;
	}

	public String getApiItemValue() {
		return apiItemValue;
	}

	public void setApiItemValue(String apiItemValue) {
		this.apiItemValue = apiItemValue;
	}
	
	
}
