package com.zenralio.iserver.api.environment;

import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.environment.info.IServerEnvironmentInfo;
import org.apache.log4j.Logger;

/**
 * Exposes four availability checks (internet, 3G, Bluetooth, satellite) as separate query items.
 * Each follows the same fetch, copy and log sequence, so a change to one usually belongs in all
 * four.
 */
public class IServerNetWorkAPI extends IServerApiBase
	implements IServerApiIF
{
	private static IServerEnvironmentInfo iServerEnvironmentInfo =null;
	
	private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);
	
	/**
	 * The API type string is handed unchanged to the base class.
	 */
	public IServerNetWorkAPI(String API_TYPE) {
		super(API_TYPE);
	}

	/**
	 * Nothing to release here, because the checks keep no per-instance state.
	 */
	@Override
	public void disposeAPI() {
	}

	//--------------------------------------------------------------------------------------------------------------------------
	
	//==========================================================================================================================
	//  接口查询项目处理API
	//
	//    说明：主要用于对外提供相关环境的可否接口查询功能
	//
	//--------------------------------------------------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------------------------------------------------
	// PUBLIC:获取云端环境是否可用的API 功能101: 使用接口查询功能。<<获取云端【互联网】环境是否可用>>
	//--------------------------------------------------------------------------------------------------------------------------
	public IServerApiRetInfo chkEnvInternet(){
		//获取云端环境是否可用的API 功能101: 使用接口查询功能。<<获取云端【互联网】环境是否可用>>
		IServerEnvironmentInfo envInfo = this.getIServerEnvironmentInfo_Internet();
		// The environment lookup runs before this START line, so its time falls outside the
		// START/END pair in the log.
		log.info("J00301-获取云端【互联网】环境是否可用-START");
		// A new result object is built on every call. envInfo is read directly below, so the
		// getter must not return null.
		IServerApiRetInfo apiRetInfo =new IServerApiRetInfo();
		//返回结果输出
		apiRetInfo.API_RET.setAPI_RET(envInfo.API_RET.getAPI_RET());
		// Status, error code and message are copied field by field, so the result reports exactly
		// the outcome of the environment lookup.
		apiRetInfo.API_RET.setERR_CODE(envInfo.API_RET.getERR_CODE());
		apiRetInfo.API_RET.setERR_MESSAGE(envInfo.API_RET.getERR_MESSAGE());
		// This item name is the key callers pair with the value. Each check uses its own name,
		// matching the getter it reads.
		apiRetInfo.setApiItemName("IServerEnvInternet");
		apiRetInfo.setApiItemValue(envInfo.getiServerEnvInternet());
		log.info("J00301-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
		//输出日志
		log.info("J00301-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
		log.info("J00301-获取云端【互联网】环境是否可用-END");
		
		return apiRetInfo;
	}
	//--------------------------------------------------------------------------------------------------------------------------
	// PUBLIC:获取云端环境是否可用的API 功能102: 使用接口查询功能。<<获取云端【3G】环境是否可用>>
	//--------------------------------------------------------------------------------------------------------------------------
	public IServerApiRetInfo chkEnv3G(){
		//获取云端环境是否可用的API 功能102: 使用接口查询功能。<<获取云端【3G】环境是否可用>>
		IServerEnvironmentInfo envInfo = this.getIServerEnvironmentInfo_3G();
		// Log codes follow the function numbers: function 101 logs as J00301, 102 as J00302, and
		// so on.
		log.info("J00302-获取云端【3G】环境是否可用-START");
		IServerApiRetInfo apiRetInfo =new IServerApiRetInfo();
		//返回结果输出
		apiRetInfo.API_RET.setAPI_RET(envInfo.API_RET.getAPI_RET());
		apiRetInfo.API_RET.setERR_CODE(envInfo.API_RET.getERR_CODE());
		apiRetInfo.API_RET.setERR_MESSAGE(envInfo.API_RET.getERR_MESSAGE());
		apiRetInfo.setApiItemName("IServerEnv3G");
		apiRetInfo.setApiItemValue(envInfo.getiServerEnv3G());
		log.info("J00302-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
		//输出日志
		log.info("J00302-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
		log.info("J00302-获取云端【3G】环境是否可用-END");
		return apiRetInfo;
	}
	//--------------------------------------------------------------------------------------------------------------------------
	// PUBLIC:获取云端环境是否可用的API 功能103: 使用接口查询功能。<<获取云端【蓝牙】环境是否可用>>
	//--------------------------------------------------------------------------------------------------------------------------
	public IServerApiRetInfo chkEnvBluetooth(){
	//获取云端环境是否可用的API 功能103: 使用接口查询功能。<<获取云端【蓝牙】环境是否可用>>
	IServerEnvironmentInfo envInfo = this.getIServerEnvironmentInfo_Bluetooth();
	log.info("J00303-获取云端【蓝牙】环境是否可用-START");
	IServerApiRetInfo apiRetInfo =new IServerApiRetInfo();
	//返回结果输出
	apiRetInfo.API_RET.setAPI_RET(envInfo.API_RET.getAPI_RET());
	apiRetInfo.API_RET.setERR_CODE(envInfo.API_RET.getERR_CODE());
	apiRetInfo.API_RET.setERR_MESSAGE(envInfo.API_RET.getERR_MESSAGE());
	apiRetInfo.setApiItemName("IServerEnvBluetooth");
	apiRetInfo.setApiItemValue(envInfo.getiServerEnvBluetooth());
	log.info("J00303-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
	//输出日志
	log.info("J00303-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
	log.info("J00303-获取云端【蓝牙】环境是否可用-END");
	return apiRetInfo;
	}
	//--------------------------------------------------------------------------------------------------------------------------
	// PUBLIC:获取云端环境是否可用的API 功能104: 使用接口查询功能。<<获取云端【卫星】环境是否可用>>
	//--------------------------------------------------------------------------------------------------------------------------
	public IServerApiRetInfo chkEnvSatellite(){
	//获取云端环境是否可用的API 功能104: 使用接口查询功能。<<获取云端【卫星】环境是否可用>>
	IServerEnvironmentInfo envInfo = this.getIServerEnvironmentInfo_Satellite();
	log.info("J00304-获取云端【卫星】环境是否可用-START");
	IServerApiRetInfo apiRetInfo =new IServerApiRetInfo();
	//返回结果输出
	apiRetInfo.API_RET.setAPI_RET(envInfo.API_RET.getAPI_RET());
	apiRetInfo.API_RET.setERR_CODE(envInfo.API_RET.getERR_CODE());
	apiRetInfo.API_RET.setERR_MESSAGE(envInfo.API_RET.getERR_MESSAGE());
	apiRetInfo.setApiItemName("IServerEnvSatellite");
	apiRetInfo.setApiItemValue(envInfo.getiServerEnvSatellite());
	log.info("J00304-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
	//输出日志
	log.info("J00304-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
	log.info("J00304-获取云端【卫星】环境是否可用-END");
	return apiRetInfo;
	}
}
