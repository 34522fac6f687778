/*
 * Gives user lookups by user ID or by user name, each answering with an ISUserInfo, on top of
 * IServerApiBase.
 */
package com.zenralio.iserver.api.user;

import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.user.info.ISUserInfo;

import org.apache.log4j.Logger;

public class IServerUserAPI extends IServerApiBase implements IServerApiIF {

	private static Logger log = Logger.getLogger(IServerUserAPI.class);

	/**
	 * The OAuth version string goes straight to IServerApiBase, and this class keeps no state of
	 * its own.
	 */
	public IServerUserAPI(String oAuthVersion){
		super(oAuthVersion);
	}
	
	@Override
	public void disposeAPI() {
		
	}

	/**
	 * 根据用户ID查询用户信息
	 */
	public ISUserInfo getIServerUser_by_userID(String userID) {

		return null;
	}

	/**
	 * 根据用户名查询用户信息
	 */
	public ISUserInfo getIServerUser_by_userName(String userName) {
		return null;
	}

}
