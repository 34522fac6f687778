/*
 * Mutable status pairing a result-type enum with an error code and message. Defaults are
 * API_CALL_OK, API_CODE_OK and an empty message. IServerApiBase's constructor overwrites only the
 * code and message.
 */
package com.zenralio.iserver.api.base;

import com.zenralio.iserver.api.IServerAPI;

public class IServerApiResult {
	
	private IServerAPI.API_RESULT_TYPE API_RET = IServerAPI.API_RESULT_TYPE.API_CALL_OK;

	public IServerAPI.API_RESULT_TYPE getAPI_RET() {
		return API_RET;
	}

	public void setAPI_RET(IServerAPI.API_RESULT_TYPE aPI_RET) {
		API_RET = aPI_RET;
	}
	
	private int ERR_CODE = IServerAPI.API_CODE_OK;
	private String ERR_MESSAGE = "";
	
	public int getERR_CODE() {
		return ERR_CODE;
	}



	public void setERR_CODE(int eRR_CODE) {
		ERR_CODE = eRR_CODE;
	}



	public String getERR_MESSAGE() {
		return ERR_MESSAGE;
	}



	public void setERR_MESSAGE(String eRR_MESSAGE) {
		ERR_MESSAGE = eRR_MESSAGE;
	}

	

	
	
	
}
