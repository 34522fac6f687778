package com.zenralio.iserver.api.statellite;

import com.zenralio.iserver.api.IServerAPI.API_COMPONENT_STATUS;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.statellite.info.StatelliteHardWareInfo;
import com.zenralio.iserver.api.statellite.info.TunerInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.simple.JSONObject;

/*
 * Satellite API calls that query system hardware information and tuner parameters,
 * send the command to the services, and convert the reply into result objects.
 */
public class IServerStatelliteAPI extends IServerApiBase implements IServerApiIF {
	private static Logger log = Logger.getLogger(IServerStatelliteAPI.class);
	public IServerStatelliteAPI(String oAuthVersion) {
		super(oAuthVersion);
	}
	public void disposeAPI() {
	}
	
	/**
	 * Always returns STATUS_OFF without contacting the services.
	 */
	public API_COMPONENT_STATUS getStatus_Satellite_Locked() {
		return API_COMPONENT_STATUS.STATUS_OFF;
	}

	/**
	 * Queries the satellite card system info. Every failure path returns the object with
	 * API_CALL_NG and error code -1. Only a parsed reply whose status is "ok" gives API_CALL_OK
	 * and code 0.
	 */
	public StatelliteHardWareInfo getSatellite_SystemInfo() {
		log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-START");
		StatelliteHardWareInfo retVal = new StatelliteHardWareInfo();
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_AcceptanceCard_SystemInfo");
		String cmdXml="";
		try {
			// A formatting exception ends the call before anything is sent.
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-01 序列化失败"+e.getMessage());
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}
		String content="";
		try {
			// Any exception from the send becomes a failed result, with its message appended after
			// "失败|".
			content = sendMsgToIServerServices(10097, cmdXml);
		}catch(Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-01 通信失败"+e.getMessage());
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}
		// StringUtils.equals accepts a null content, so these exact-match tests can safely run
		// before the blank check.
		if(StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-01 通信失败 返回值为 NG");
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}
		if(StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-01 通信失败 【该命令未找到】");
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}
		// This catches null, empty and whitespace-only replies. It must stay ahead of the indexOf
		// call below, which would throw on a null reply.
		if(StringUtils.isEmpty(content)||StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-01 通信失败 返回值为 【null】");
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}
		// This runs only after the blank test, so content is never null here. A "False:" marker
		// anywhere in the reply fails the call, and the whole reply becomes the error message.
		if(content.indexOf("False:")!=-1) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-010-01 通信失败："+"【"+content+"】");
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}
		// A null object here is reported as a parse failure.
		JSONObject jsonObject = getJSONObject(content);
		if(jsonObject==null) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-01 获取Json对象失败");
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}else {
			// Only an "ok" status counts as success. A missing status key becomes the text "null"
			// through String.valueOf, so the call takes the failure branch.
			if(StringUtils.equals(String.valueOf(jsonObject.get("status")), "ok")) {
				retVal.setStatus(String.valueOf(jsonObject.get("status")));
				// A missing field is stored as the four-character string "null", not as a Java
				// null.
				retVal.setSw_Version(String.valueOf(jsonObject.get("sw_version")));
				retVal.setBuild_Time(String.valueOf(jsonObject.get("build_time")));
				retVal.setHw_Id(String.valueOf(jsonObject.get("hw_id")));
				retVal.setHw_Type(String.valueOf(jsonObject.get("hw_type")));
				retVal.setSw_Type(String.valueOf(jsonObject.get("sw_type")));
				retVal.setKer_Ver(String.valueOf(jsonObject.get("ker_ver")));
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(0);
				retVal.API_RET.setERR_MESSAGE("成功");
				log.info("H2-010-01 解析成功"+"【"+content+"】");
				log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
				return retVal;
			}else {
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-010-01 获取【卫星】基本信息失败");
				log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
				return retVal;
			}
		}
	}

	/**
	 * Follows the same sequence as the system info query, using the tuner parameter command. A
	 * blank reply is reported here as "解析失败" rather than "失败".
	 */
	public TunerInfo getSatellite_Tuner_Param() {
		log.info("H2-010-02 获取tuner参数-START");
		TunerInfo retVal = new TunerInfo();
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_AcceptanceCard_GetTunerParam");
		String cmdXml="";
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-02 序列化失败"+e.getMessage());
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}
		String content="";
		try {
			content = sendMsgToIServerServices(10097, cmdXml);
		}catch(Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-02 通信失败"+e.getMessage());
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}
		if(StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-02 通信失败 返回值为 NG");
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}
		if(StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-02 通信失败 【该命令未找到】");
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}
		if(StringUtils.isEmpty(content)||StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-02 通信失败 返回值为 【null】");
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}
		if(content.indexOf("False:")!=-1) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-010-02 通信失败："+"【"+content+"】");
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}
		JSONObject jsonObject = getJSONObject(content);
		if(jsonObject==null) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-02 获取Json对象失败");
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}else {
			if(StringUtils.equals(String.valueOf(jsonObject.get("status")), "ok")) {
				retVal.setStatus(String.valueOf(jsonObject.get("Status")));
				// The tuner values are kept as strings and are not parsed into numbers here.
				retVal.setFreq(String.valueOf(jsonObject.get("freq")));
				retVal.setLocal_freq(String.valueOf(jsonObject.get("local_freq")));
				retVal.setSymbol_rate(String.valueOf(jsonObject.get("symbol_rate")));
				retVal.setPolarization(String.valueOf(jsonObject.get("polarization")));
				retVal.setModulAtion(String.valueOf(jsonObject.get("modulation")));
				retVal.setDemod_type(String.valueOf(jsonObject.get("demod_type")));
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(0);
				retVal.API_RET.setERR_MESSAGE("成功");
				log.info("H2-010-01 解析成功"+"【"+content+"】");
				log.info("H2-010-02 获取tuner参数-END");
				return retVal;
			}else {
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-010-02 获取tuner参数失败");
				log.info("H2-010-02 获取tuner参数-END");
				return retVal;
			}
		}
	}

}
