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
 * Each method sends one hardware command as XML with sendMsgToIServerServices and sorts the reply
 * into a result. Every failure path sets API_CALL_NG with ERR_CODE -1, and only a JSON reply whose
 * status is "ok" sets API_CALL_OK with ERR_CODE 0.
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF {

	private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);

	/**
	 * H2-006-21 设置通信下载模块目录
	 * 
	 * @param dir 目录名称
	 * @return IServerApiRetInfo
	 */
	public IServerApiRetInfo setInternet_Communication_DownLoadDir(String dir) {
		log.info("H2-006-21 设置接收根目录-START");
		IServerApiRetInfo retVal=new IServerApiRetInfo();
		// isBlank already covers null and "", so null, empty and whitespace-only names all return
		// NG before any command is built.
		if(StringUtils.isEmpty(dir) || StringUtils.isBlank(dir)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-21 userName参数为空");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst = new ArrayList<String>();
		// The command takes exactly one parameter, the directory text, passed unchanged.
		lst.add(dir);
		objCmd.setHardWareCmd("Slave_CommunicationDownload_CSETDOWNLOADDIR");
		objCmd.setHardWareParams(lst);
		String cmdXml = "";
		try {
			// Any exception while building the XML ends the call with NG, and its message is
			// appended after "失败|".
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-006-21 序列化失败"+e.getMessage());
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
		String content = "";

		try {
			// The same service value, 10097, is used by all three methods, so each command goes to
			// the same service.
			content = sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-006-21 通信失败"+e.getMessage());
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
		// An exact "NG" reply is a failure, while a longer reply that contains NG falls through to
		// the later checks.
		if(StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-21 通信失败 返回值为 NG");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}else if(StringUtils.equals("该命令未找到" , content )) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-21 通信失败 【该命令未找到】");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}else if(StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-21 通信失败 返回值为 【null】");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
		// A reply is rejected if "False:" appears anywhere in it, not only at the start. The whole
		// raw reply becomes the error message.
		if(content.indexOf("False:") !=-1){//取值异常
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-006-21 通信失败：【" + content +"】");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
		// 解析数据
		JSONObject jsonObj = getJSONObject(content);
		if (jsonObj == null) {//取值异常
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-21 获取Json失败：【" + content +"】");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
		//往data中存放硬件执行的状态信息
		if(StringUtils.equals(String.valueOf(jsonObj.get("status")),"ok")) {
			// A set command returns no data, so success is reported with the fixed value "OK".
			retVal.setApiItemValue("OK");
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(0);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-21 解析成功【" + content +"】");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}else {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-21 解析失败【" + content +"】");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
	}

	/**
	 * H2-006-22 获取下载模块Socket 端口号
	 * 
	 * @return IServerApiRetInfo
	 */
	public IServerApiRetInfo getInternet_Communication_SocketPort() {
		// This method takes no input, so there is no argument check and no parameter list is set
		// on the command.
		log.info("H2-006-22 获取下载模块Socket 端口号-START");
		IServerApiRetInfo retVal=new IServerApiRetInfo();
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_CommunicationDownload_SGETSYSINFO");
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-006-22 序列化失败"+e.getMessage());
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}
		String content = "";
		try {
			content = sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-006-22 通信失败"+e.getMessage());
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}
		if(StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-22 通信失败 返回值为 NG");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}else if(StringUtils.equals("该命令未找到" , content )) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-22 通信失败 【该命令未找到】");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}else if(StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-22 通信失败 返回值为 【null】");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}
		if(content.indexOf("False:") !=-1){//取值异常
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-006-22 通信失败：【" + content +"】");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}
		// 解析数据
		JSONObject jsonObj = getJSONObject(content);
		if (jsonObj == null) {//取值异常
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-22 获取Json失败：【" + content +"】");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}
		//往data中存放端口号
		if(StringUtils.equals(String.valueOf(jsonObj.get("status")),"ok")) {
			// The port is returned as text and is not converted to a number. A reply of
			// {"status":"ok"} with no "port" key still succeeds, with item value "null".
			retVal.setApiItemValue(String.valueOf(jsonObj.get("port")));
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(0);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-22 解析成功【" + content +"】");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}else {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-22 解析失败【" + content +"】");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}
	}

	/**
	 * H2-006-23 设置下载模块Socket 端口号
	 * @param port 端口号
	 * @return IServerApiRetInfo
	 */
	public IServerApiRetInfo setInternet_Communication_SocketPort(String port) {
		log.info("H2-006-23 设置下载模块Socket 端口号-START");
		IServerApiRetInfo retVal=new IServerApiRetInfo();
		// Only emptiness is checked here. Any non-blank text, including non-numeric text, is sent
		// on as the port.
		if(StringUtils.isEmpty(port) || StringUtils.isBlank(port)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-23 port参数为空");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst = new ArrayList<String>();
		// The port goes on as a one-element text list, not as a number.
		lst.add(port);
		objCmd.setHardWareCmd("Slave_CommunicationDownload_CSETSOCKPORT");
		objCmd.setHardWareParams(lst);
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-006-23 序列化失败"+e.getMessage());
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
		String content = "";
		try {
			content = sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-006-23 通信失败"+e.getMessage());
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
		if(StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-23 通信失败 返回值为 NG");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}else if(StringUtils.equals("该命令未找到" , content )) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-23 通信失败 【该命令未找到】");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}else if(StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-23 通信失败 返回值为 【null】");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
		if(content.indexOf("False:") !=-1){//取值异常
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-006-23 通信失败：【" + content +"】");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
		// 解析数据
		JSONObject jsonObj = getJSONObject(content);
		if (jsonObj == null) {//取值异常
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-23 获取Json失败：【" + content +"】");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
		//往data中存放硬件执行的状态信息
		if(StringUtils.equals(String.valueOf(jsonObj.get("status")),"ok")) {
			retVal.setApiItemValue("OK");
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(0);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-23 解析成功【" + content +"】");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}else {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-23 解析失败【" + content +"】");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
	}

}
