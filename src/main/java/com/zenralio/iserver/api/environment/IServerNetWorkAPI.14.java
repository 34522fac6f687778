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
 * Device calls that serialize a HardWareInfo command and send it through sendMsgToIServerServices.
 * Serialization and send exceptions are caught and turned into results. ERR_CODE is 0 on success
 * and -1 on every failure.
 */
public class IServerNetWorkAPI  extends IServerApiBase implements IServerApiIF {

	private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);
	
	/**
	 * Reads the hardware ID. On success the value is the reply's "HWID" field as text. Every exit
	 * logs the END line before returning.
	 */
	public IServerApiRetInfo getInternet_Communication_HardWareID(){
		log.info("H2-006-24 获取硬件序列号-START");
		IServerApiRetInfo retinfo = new IServerApiRetInfo();
		//2、序列化
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_CommunicationDownload_CGETHWIDProg");
		String commandStr = "";
		try{
			commandStr = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception ex){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			// If the exception has no message, the text becomes "失败|null".
			retinfo.API_RET.setERR_MESSAGE("失败|"+ ex.getMessage());
			log.info("H2-006-24 序列化失败"+ ex.getMessage());
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
		//3、执行发送，并获取结果
		String retString = "";
		try{
			retString = sendMsgToIServerServices(10097, commandStr);
		}catch(Exception ex){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败|"+ ex.getMessage());
			log.info("H2-006-24 通信失败"+ ex.getMessage());
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
		
		// The order of these checks matters. The exact "NG" and "该命令未找到" replies are matched
		// first. The blank check must come before the indexOf below, because it also catches a
		// null reply, which would otherwise throw there.
		if(StringUtils.equals("NG", retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-24 通信失败 返回值为 NG");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
		
		if(StringUtils.equals("该命令未找到", retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-24 通信失败 【该命令未找到】");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
		// isBlank also rejects whitespace-only replies such as "  ", not just null or "".
		if(StringUtils.isEmpty(retString) ||StringUtils.isBlank(retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-24 通信失败 返回值为 【null】");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
		//4、解析返回结果
		if(retString.indexOf("False:") != -1 ){
			// Reached when "False:" appears anywhere in the reply, not only at its start. The
			// whole raw reply is passed on as the error message.
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE(retString);
			log.info("H2-006-24 通信失败："+"【" + retString + "】");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
		// A null result here means the reply was not usable JSON. It is reported as a parse
		// failure with the raw reply logged.
		JSONObject jObject1 = getJSONObject(retString);
		if(jObject1 == null ){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-24 获取Json失败："+"【" + retString + "】");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}

		// A missing "status" key concatenates to the string "null", which fails this check.
		// Likewise, a missing "HWID" key gives the literal value "null" on a success result.
		if(StringUtils.equals(jObject1.get("status")+"", "ok")){
			retinfo.setApiItemValue(jObject1.get("HWID") + "");
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retinfo.API_RET.setERR_CODE(0);
			retinfo.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-24 解析成功【" + retString + "】");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}else{
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-24 解析失败【" + retString + "】");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
	}
	
	/**
	 * Writes sn as the only command parameter. A null, empty or whitespace-only sn is rejected
	 * before anything is serialized or sent.
	 */
	public IServerApiRetInfo setInternet_Communication_HardWareID(String sn){
		log.info("H2-006-25 设置硬件序列号-START");
		IServerApiRetInfo retinfo = new IServerApiRetInfo();
		if (StringUtils.isEmpty(sn) || StringUtils.isBlank(sn)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-25 sn参数为空");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		//2、序列化
		HardWareInfo objCmd = new HardWareInfo();
		List<String> list = new ArrayList<String>();
		list.add(sn);
		objCmd.setHardWareCmd("Slave_CommunicationDownload_CSETHWIDProg");
		objCmd.setHardWareParams(list);
		String commandStr = "";
		try{
			commandStr = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception ex){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败|"+ ex.getMessage());
			log.info("H2-006-25 序列化失败"+ ex.getMessage());
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		//3、执行发送，并获取结果
		String retString = "";
		try{
			retString = sendMsgToIServerServices(10097, commandStr);
		}catch(Exception ex){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败|"+ ex.getMessage());
			log.info("H2-006-25 通信失败"+ ex.getMessage());
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		
		// Same check order as the read: null and blank replies must be rejected before the indexOf
		// below.
		if(StringUtils.equals("NG", retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-25 通信失败 返回值为 NG");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		
		if(StringUtils.equals("该命令未找到", retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-25 通信失败 【该命令未找到】");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		if(StringUtils.isEmpty(retString) ||StringUtils.isBlank(retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-25 通信失败 返回值为 【null】");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		//4、解析返回结果
		if(retString.indexOf("False:") != -1 ){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE(retString);
			log.info("H2-006-25 通信失败："+"【" + retString + "】");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		JSONObject jObject1 = getJSONObject(retString);
		if(jObject1 == null ){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-25 获取Json失败："+"【" + retString + "】");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}

		if(StringUtils.equals(jObject1.get("status")+"", "ok")){
			// Success returns the fixed value "OK", not the serial number that was written.
			retinfo.setApiItemValue("OK");
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retinfo.API_RET.setERR_CODE(0);
			retinfo.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-25 解析成功【" + retString + "】");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}else{
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-25 解析失败【" + retString + "】");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		
	}
	
	/**
	 * <p>获取NFC状态</p>
	 * @return 状态信息，值固定为 "true"
	 */
	public IServerApiRetInfo getInternet_NFC_Status() {
		// This never contacts the service, so "true" is reported even when the reader cannot be
		// reached.
		IServerApiRetInfo retinfo = new IServerApiRetInfo();
		retinfo.setApiItemName("Internet_NFC_Status");
		retinfo.setApiItemValue("true");
		retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
		retinfo.API_RET.setERR_CODE(0);
		retinfo.API_RET.setERR_MESSAGE("成功");
		return retinfo;
	}
	/**
	 * <p>获取NFC数据</p>
	 * @return 读卡结果，成功时值为返回的原始内容
	 */
	public IServerApiRetInfo getInternet_NFC_Data(){
		log.info("H2-011-1 NFC读卡");
		IServerApiRetInfo retinfo = new IServerApiRetInfo();
		//2、序列化
		HardWareInfo objCmd = new HardWareInfo();
		// NFC_Read is sent without parameters.
		objCmd.setHardWareCmd("NFC_Read");
		String commandStr = "";
		try{
			commandStr = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception ex){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败|"+ ex.getMessage());
			log.info("H2-011-01 序列化失败"+ ex.getMessage());
			log.info("H2-011-01 NFC读卡-END");
			return retinfo;
		}
		//3、执行发送，并获取结果
		String retString = "";
		try{
			retString = sendMsgToIServerServices(10097, commandStr);
		}catch(Exception ex){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败|"+ ex.getMessage());
			log.info("H2-011-01 通信失败"+ ex.getMessage());
			log.info("H2-011-01 NFC读卡-END");
			return retinfo;
		}
		
		if(StringUtils.equals("NG", retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-011-01 通信失败 返回值为 NG");
			log.info("H2-011-01 NFC读卡-END");
			return retinfo;
		}
		
		if(StringUtils.equals("该命令未找到", retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-011-01 通信失败 【该命令未找到】");
			log.info("H2-011-01 NFC读卡-END");
			return retinfo;
		}
		if(StringUtils.isEmpty(retString) ||StringUtils.isBlank(retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-011-01 通信失败 返回值为 【null】");
			log.info("H2-011-01 NFC读卡-END");
			return retinfo;
		}
		//4、检查返回结果
		if(retString.indexOf("False:") != -1 ){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(-1);
			retinfo.API_RET.setERR_MESSAGE(retString);
			log.info("H2-011-01 通信失败："+"【" + retString + "】");
			log.info("H2-011-01 NFC读卡-END");
			return retinfo;
		}
		// Unlike the hardware ID calls, this reply is not parsed as JSON. Any non-blank reply is
		// returned raw as success, unless it equals one of the two exact failure texts or contains
		// "False:".
		retinfo.setApiItemValue(retString);
		retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
		retinfo.API_RET.setERR_CODE(0);
		retinfo.API_RET.setERR_MESSAGE("成功");
		log.info("H2-011-01 解析成功【" + retString + "】");
		log.info("H2-011-01 NFC读卡-END");
		return retinfo;
	}
	
}
