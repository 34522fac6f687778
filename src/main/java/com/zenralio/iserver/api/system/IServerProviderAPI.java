/*
 * Sends the cloud-side restart and shutdown commands and turns each outcome into an
 * IServerApiRetInfo. Each method builds a HardWareInfo with a fixed command name and serializes it
 * through IServerXmlDecoder. It then sends the string with the inherited sendMsgToIServerServices,
 * passing 10097 as the first argument, and classifies the reply text. Every failure path sets
 * API_CALL_NG and API_CODE_NG and returns at once; only the success path also stores the raw reply
 * as the item value. Apart from the static logger, no state is shared between calls.
 */
package com.zenralio.iserver.api.system;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 云端系统操作（重启、关闭）
 */
public class IServerProviderAPI extends IServerApiBase implements
		IServerApiIF{
	/**
	 * Every step, failures included, is logged at info level under the command's code prefix.
	 */
	private static Logger log = Logger.getLogger(IServerProviderAPI.class);
		
	/**
	 * The version string is only passed to the base class; no copy is kept here.
	 */
	public IServerProviderAPI(String oAuthVersion){
		super(oAuthVersion);		
	}
	
	
	
	/**
	 * 销毁IServerAPI
	 * 
	 * 规约：
	 * 销毁时调用
	 */
	public void disposeAPI(){		
	}
	
	/**
	 * 
	 * 云端重启
	 * H2-016-01 云端重启
	 * 
	 * @return IServerApiRetInfo 结果信息类
	 * 
	 */
	public IServerApiRetInfo setIServer_Restart(){
		log.info("H2-016-01 云端重启-START");
		IServerApiRetInfo retVal  = new IServerApiRetInfo();
		HardWareInfo objCmd = new HardWareInfo();
		// The command name is the only field set, and it is the only thing that tells this request
		// apart from the shutdown request.
		objCmd.setHardWareCmd("IServer_Restart");
		
		String xmlStr = "";
		String msg  = "";
		// A serialization error ends the call before anything is sent, with the exception text
		// placed after "失败|".
		try{
			xmlStr = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception e){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-016-01 序列化失败"+e.getMessage());
			log.info("H2-016-01 云端重启-END");
			return retVal;
		}

		try{
			msg = this.sendMsgToIServerServices(10097, xmlStr);
		}catch(Exception e){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-016-01 通信失败"+e.getMessage());
			log.info("H2-016-01 云端重启-END");
			return retVal;
		}
		// Checks run in this order: exact "NG", exact "该命令未找到", null or blank, then "False:"
		// anywhere. StringUtils.equals accepts null, and the blank test comes before indexOf, so a
		// null reply never reaches msg.indexOf.
		if(StringUtils.equals("NG", msg)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-016-01 通信失败 返回值为 NG");
			log.info("H2-016-01 云端重启-END");
			return retVal;
		}else if(StringUtils.equals("该命令未找到",msg)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-016-01 通信失败 【"+"该命令未找到"+"】");
			log.info("H2-016-01 云端重启-END");
			return retVal;
		}else if(StringUtils.isEmpty(msg)||StringUtils.isBlank(msg) ){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-016-01 通信失败 返回值为 【null】");
			log.info("H2-016-01 云端重启-END");
			return retVal;
		}else if(msg.indexOf("False:")!=-1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(msg);
			log.info("H2-016-01 通信失败："+"【"+msg+"】");
			log.info("H2-016-01 云端重启-END");
			return retVal;
		}else{
			retVal.setApiItemValue(msg);
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-016-01 解析成功"+"【"+msg+"】");
			log.info("H2-016-01 云端重启-END");
			return retVal;
		}
		
	}
	
	/**
	 * 
	 * 关闭云端
	 * H2-016-02 关闭云端
	 * 
	 * @return IServerApiRetInfo 结果信息类
	 * 
	 */
	public IServerApiRetInfo setIServer_ShutDown(){
		// Same flow as restart, differing only in the command name and the H2-016-02 log prefix,
		// so any change to reply handling must be made in both methods.
		log.info("H2-016-02 关闭云端-START");
		IServerApiRetInfo retVal  = new IServerApiRetInfo();
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("IServer_ShutDown");
		String xmlStr = "";
		String msg  = "";
		
		try{
			xmlStr = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception e){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-016-02 序列化失败"+e.getMessage());
			log.info("H2-016-02 关闭云端-END");
			return retVal;
		}

		try{
			msg = this.sendMsgToIServerServices(10097, xmlStr);
		}catch(Exception e){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-016-02 通信失败"+e.getMessage());
			log.info("H2-016-02 关闭云端-END");
			return retVal;
		}
		if(StringUtils.equals("NG", msg)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-016-02 通信失败 返回值为 NG");
			log.info("H2-016-02 关闭云端-END");
			return retVal;
		}else if(StringUtils.equals("该命令未找到",msg)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-016-02 通信失败 【"+"该命令未找到"+"】");
			log.info("H2-016-02 关闭云端-END");
			return retVal;
		}else if(StringUtils.isEmpty(msg)||StringUtils.isBlank(msg) ){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-016-02 通信失败 返回值为 【null】");
			log.info("H2-016-02 关闭云端-END");
			return retVal;
		}else if(msg.indexOf("False:")!=-1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(msg);
			log.info("H2-016-02 通信失败："+"【"+msg+"】");
			log.info("H2-016-02 关闭云端-END");
			return retVal;
		}else{
			retVal.setApiItemValue(msg);
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-016-02 解析成功"+"【"+msg+"】");
			log.info("H2-016-02 关闭云端-END");
			return retVal;
		}
		
	}
	
	
}
