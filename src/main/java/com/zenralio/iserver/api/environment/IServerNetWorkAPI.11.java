package com.zenralio.iserver.api.environment;

import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.simple.JSONObject;

/**
 * Each method sends one hardware command and maps the reply into IServerApiRetInfo. Success is
 * API_CALL_OK with ERR_CODE 0, and every failure is API_CALL_NG with ERR_CODE -1, so callers can
 * tell failures apart only by ERR_MESSAGE. Every return path logs the END line first.
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF {
	private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);

	/**
	 * H2-006-15 下载模块日志记录<br>
	 * <br>
	 */
	public IServerApiRetInfo getInternet_Communication_LogInfo() {
		log.info("H2-006-15 获取下载模块日志记录-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		HardWareInfo objCmd = new HardWareInfo();

		// 设置执行下载模块日志记录的命令<br>
		objCmd.setHardWareCmd("Slave_CommunicationDownload_SGETLOG");

		String cmdXml = "";
		String content = "";
		try {
			// A serialization failure returns here, before anything is sent.
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			// A null exception message is concatenated as the text "null", giving "失败|null".
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-15 序列化失败" + e.getMessage());
			log.info("H2-006-15 获取下载模块日志记录-END");
			return retVal;
		}
		try {
			content = this.sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-15 通信失败" + e.getMessage());
			log.info("H2-006-15 获取下载模块日志记录-END");
			return retVal;
		}

		// StringUtils.equals is null-safe, so a null reply passes through to the blank check
		// below.
		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-15 通信失败 返回值为 NG");
			log.info("H2-006-15 获取下载模块日志记录-END");
			return retVal;
		} else if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-15 通信失败 【该命令未找到】");
			log.info("H2-006-15 获取下载模块日志记录-END");
			return retVal;
		} else if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-15 通信失败 返回值为 【null】");
			log.info("H2-006-15 获取下载模块日志记录-END");
			return retVal;
		}

		// "False:" anywhere in the reply counts as failure, even inside what would otherwise be
		// JSON. The whole raw reply becomes the error message.
		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-006-15 通信失败：【" + content + "】");
			log.info("H2-006-15 获取下载模块日志记录-END");
            return retVal;
		}
		// A null result here means the reply could not be read as a JSON object.
		JSONObject jsonObj = this.getJSONObject(content);

		if (jsonObj == null) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-15 获取Json失败：【" + content + "】");
			log.info("H2-006-15 获取下载模块日志记录-END");
			return retVal;
		}

		// A missing or null "logs" key becomes the text "null" through String.valueOf and still
		// reports success.
		String logs = String
				.valueOf(((JSONObject) jsonObj).get("logs"));

		// 将logs内的$改为|
		retVal.setApiItemValue(logs.replace("$", "|"));
		retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(0);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-006-15 解析成功【" + content + "】");
		log.info("H2-006-15 获取下载模块日志记录-END");

		return retVal;
	}
	
	
	/**
	 * H2-006-16 获取EDS地址<br>
	 * <br>
	 */
	public IServerApiRetInfo getInternet_Communication_EDSAddr() {
		log.info("H2-006-16 获取EDS地址-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		HardWareInfo objCmd = new HardWareInfo();

		// 设置执行获取EDS地址的命令
		objCmd.setHardWareCmd("Slave_CommunicationDownload_SGETSYSINFO");

		String cmdXml = "";
		String content = "";
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-16 序列化失败" + e.getMessage());
			log.info("H2-006-16 获取EDS地址-END");
			return retVal;
		}
		try {
			content = this.sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-16 通信失败" + e.getMessage());
			log.info("H2-006-16 获取EDS地址-END");
			return retVal;
		}

		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-16 通信失败 返回值为 NG");
			log.info("H2-006-16 获取EDS地址-END");
			return retVal;
		} else if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-16 通信失败 【该命令未找到】");
			log.info("H2-006-16 获取EDS地址-END");
			return retVal;
		} else if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-16 通信失败 返回值为 【null】");
			log.info("H2-006-16 获取EDS地址-END");
			return retVal;
		}

		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-006-16 通信失败：【" + content + "】");
			log.info("H2-006-16 获取EDS地址-END");
            return retVal;
		}
		JSONObject jsonObj = this.getJSONObject(content);

		if (jsonObj == null) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-16 获取Json失败：【" + content + "】");
			log.info("H2-006-16 获取EDS地址-END");
			return retVal;
		}

		// A missing or null "eds" key becomes the text "null" and still reports success.
		retVal.setApiItemValue(String.valueOf(((JSONObject) jsonObj).get("eds")));
		retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(0);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-006-16 解析成功【" + content + "】");
		log.info("H2-006-16 获取EDS地址-END");

		return retVal;
	}
	
	/**
	 * H2-006-17 设置EDS地址<br>
	 * <br>
	 */
	public IServerApiRetInfo setInternet_Communication_EDSAddr(String EdsUrl) {
		log.info("H2-006-17 设置Eds地址-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		List<String> lst = new ArrayList<String>();
		
		// The address is passed on unchecked; a null argument is stored in the list as a null
		// element.
		lst.add(EdsUrl);
		
		HardWareInfo objCmd = new HardWareInfo();

		// 设置执行设置EDS地址的命令
		objCmd.setHardWareCmd("Slave_CommunicationDownload_CSETEDSADDR");
		objCmd.setHardWareParams(lst);

		String cmdXml = "";
		String content = "";
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-17 序列化失败" + e.getMessage());
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		}
		try {
			content = this.sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-17 通信失败" + e.getMessage());
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		}

		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-17 通信失败 返回值为 NG");
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		} else if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-17 通信失败 【该命令未找到】");
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		} else if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-17 通信失败 返回值为 【null】");
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		}

		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-006-17 通信失败：【" + content + "】");
			log.info("H2-006-17 设置Eds地址-END");
            return retVal;
		}
		JSONObject jsonObj = this.getJSONObject(content);

		if (jsonObj == null) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-17 获取Json失败：【" + content + "】");
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		}

		// Only an exact lowercase "ok" succeeds. A missing status becomes "null" and takes the
		// failure branch. On success the returned item value is the uppercase "OK", not the reply
		// text.
		if(StringUtils.equals(String.valueOf(((JSONObject) jsonObj).get("status")), "ok")){
			retVal.setApiItemValue("OK");
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(0);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-16 解析成功【" + content + "】");
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		}else{
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-17 解析失败【" + content + "】");
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		}
	}
}
