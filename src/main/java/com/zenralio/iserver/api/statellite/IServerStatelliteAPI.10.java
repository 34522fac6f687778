package com.zenralio.iserver.api.statellite;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Satellite receiver API. These members read and write the satellite receiver's hardware
 * serial number and read its log, by building a hardware command, sending it to the
 * services layer, and mapping the reply onto a result object.
 */
public class IServerStatelliteAPI extends IServerApiBase implements IServerApiIF {
	
	private static Logger log  = Logger.getLogger(IServerStatelliteAPI.class);

	/*
	 * 获取scru硬件序列号
	 */
	public IServerApiRetInfo getStatelliteReceiver_HardWare_ID() {
		// Every failure path returns API_CALL_NG with ERR_CODE -1, and success returns API_CALL_OK
		// with 0. Exceptions from formatting or sending are caught and turned into NG results, so
		// the caller always gets a result object.
		log.info("H2-010-20 获取scru硬件序列号-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		String szXmlCmd = "";
		String retXml = "";
		
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_SatelliteReceiver_CGETHWID");

		try
		{
			szXmlCmd = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);		
		}
		catch (Exception e) 
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			// When the exception has no message, this becomes "失败|null".
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-20 序列化失败"+e.getMessage());
			log.info("H2-010-20 获取scru硬件序列号-END");
			return retVal;
		}

		try
		{
			// All three commands here pass the same first argument, 10097; only the command name
			// differs.
			retXml = sendMsgToIServerServices(10097,szXmlCmd);
		}
		catch (Exception e) 
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-20 通信失败"+e.getMessage());
			log.info("H2-010-20 获取scru硬件序列号-END");
			return retVal;
		}
	
		// "NG" and the not-found text are matched exactly. The same text with surrounding
		// whitespace skips these branches and is judged by the later checks.
		if(StringUtils.equals("NG", retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-20 通信失败 返回值为 NG");
			log.info("H2-010-20 获取scru硬件序列号-END");
			return retVal;
		}
		
		if(StringUtils.equals("该命令未找到", retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-20 通信失败 【该命令未找到】");
			log.info("H2-010-20 获取scru硬件序列号-END");
			return retVal;
		}
		
		// StringUtils.equals above is null-safe, so a null reply falls through to here. isBlank
		// also catches null, "" and whitespace-only replies.
		if(StringUtils.isEmpty(retXml) || StringUtils.isBlank(retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-20 通信失败 返回值为 【null】");
			log.info("H2-010-20 获取scru硬件序列号-END");
			return retVal;
		}
		
		// This check must stay after the blank check. A null reply passes both equals tests above,
		// and indexOf on null would throw. "False:" anywhere in the reply fails the call, and the
		// whole reply becomes the error message.
		if(retXml.indexOf("False:") != -1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(retXml);
			log.info("H2-010-20 通信失败："+"【"+retXml+"】");
			log.info("H2-010-20 获取scru硬件序列号-END");
			return retVal;
		}
		
		// Any reply that passed the failure checks is returned verbatim as the serial number.
		// Unlike the setter, no "ok" match is required.
		retVal.setApiItemValue(retXml);
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(0);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-010-20 解析成功"+"【"+retXml+"】");
		log.info("H2-010-20 获取scru硬件序列号-END");
		
		return retVal;
	}
	
	/*
	 * 设置 本台 Scru 硬件序列号
	 */
	public IServerApiRetInfo setStatelliteReceiver_HardWare_ID(String hardWareID) {
		log.info("H2-010-21 设置scru硬件序列号-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		// A null, empty or whitespace-only ID is rejected before any command is built or sent.
		if(StringUtils.isEmpty(hardWareID)|| StringUtils.isBlank(hardWareID)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-21 参数为空");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}
		
		String szXmlCmd = "";
		String retXml = "";
		
		HardWareInfo objCmd = new HardWareInfo();
		
		List<String> params = new ArrayList<String>();
		// The ID is sent untrimmed as the command's only parameter.
		params.add(hardWareID);
		
		objCmd.setHardWareCmd("Slave_SatelliteReceiver_CSETHWID");
		objCmd.setHardWareParams(params);

		try
		{
			szXmlCmd = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);		
		}
		catch (Exception e) 
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-21 序列化失败"+e.getMessage());
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}

		try
		{
			retXml = sendMsgToIServerServices(10097,szXmlCmd);
		}
		catch (Exception e) 
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-21 通信失败"+e.getMessage());
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}
		
		if(StringUtils.equals("NG", retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-21 通信失败 返回值为 NG");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}
		
		if(StringUtils.equals("该命令未找到", retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-21 通信失败 【该命令未找到】");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}
		
		if(StringUtils.isEmpty(retXml) || StringUtils.isBlank(retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-21 通信失败 返回值为 【null】");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}
		
		if(retXml.indexOf("False:") != -1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(retXml);
			log.info("H2-010-21 通信失败："+"【"+retXml+"】");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}
		
		// Only an exact, case-sensitive "ok" counts as success. Any other reply that got past the
		// checks above is reported as a failed set.
		if(StringUtils.equals("ok",retXml)){
			retVal.setApiItemValue(retXml);
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(0);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-010-21 解析成功"+"【"+retXml+"】");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}else{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-21 设置失败："+"【"+retXml+"】");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}

	}
	
	/*
	 * 获取日志
	 */
	public IServerApiRetInfo getStatelliteReceiver_LogInfo() {
		// Each reply check below runs in the same order as in the getter, so a null reply never
		// reaches the "False:" search.
		log.info("H2-010-22 获取日志-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		String szXmlCmd = "";
		String retXml = "";
		
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_SatelliteReceiver_SGETLOG");
		
		try
		{
			szXmlCmd = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);		
		}
		catch (Exception e) 
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-22 序列化失败"+e.getMessage());
			log.info("H2-010-22 获取日志-END");
			return retVal;
		}

		try
		{
			retXml = sendMsgToIServerServices(10097,szXmlCmd);
		}
		catch (Exception e) 
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-22 通信失败"+e.getMessage());
			log.info("H2-010-22 获取日志-END");
			return retVal;
		}
	
		if(StringUtils.equals("NG", retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-22 通信失败 返回值为 NG");
			log.info("H2-010-22 获取日志-END");
			return retVal;
		}
		
		if(StringUtils.equals("该命令未找到", retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-22 通信失败 【该命令未找到】");
			log.info("H2-010-22 获取日志-END");
			return retVal;
		}
		
		if(StringUtils.isEmpty(retXml) || StringUtils.isBlank(retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-22 通信失败 返回值为 【null】");
			log.info("H2-010-22 获取日志-END");
			return retVal;
		}
		
		if(retXml.indexOf("False:") != -1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(retXml);
			log.info("H2-010-22 通信失败："+"【"+retXml+"】");
			log.info("H2-010-22 获取日志-END");
			return retVal;
		}
		
		// log entries come separated by "$"; hand them out separated by "|"
		retVal.setApiItemValue(retXml.replace("$","|"));
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(0);
		retVal.API_RET.setERR_MESSAGE("成功");
		// The log keeps the raw reply. A reply "e1$e2$e3" is logged as-is, while the caller
		// receives "e1|e2|e3".
		log.info("H2-010-22 解析成功"+"【"+retXml+"】");
		log.info("H2-010-22 获取日志-END");

		return retVal;
	}

}
