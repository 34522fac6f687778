/*
 * Provides the application API that IServerAPI builds for API_TYPE_APPS. Both folder methods
 * return a new IServerApiRetInfo marked as a successful call with code 0, holding an item name and
 * a fixed Windows folder path; no method here reads appID.
 */
package com.zenralio.iserver.api.app;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.app.info.ISAppInfo;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;

public class IServerAPPAPI extends IServerApiBase implements IServerApiIF {

	public IServerAPPAPI(String oAuthVersion) {
		super(oAuthVersion);
	}

	@Override
	public void disposeAPI() {
	}

	/**
	 * Returns null for every appID, so callers must handle null.
	 */
	public ISAppInfo getAppFolder(String appID) {
		return null;
	}
	
	public IServerApiRetInfo getIServerAPPFolder(String appID){
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		retVal.setApiItemName("IServerAPPFolder");
		retVal.setApiItemValue("D:\\IServer\\AppData\\ISTicket\\");
		return retVal;
	}
	
	/**
	 * Same result shape as getIServerAPPFolder, but the item name is IServerAPPFolderDL and the
	 * path is that folder's Received subfolder.
	 */
	public IServerApiRetInfo getIServerAPPFolder_ISDL(String appID){
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		retVal.setApiItemName("IServerAPPFolderDL");
		retVal.setApiItemValue("D:\\IServer\\AppData\\ISTicket\\Received\\");
		return retVal;
	}

}
