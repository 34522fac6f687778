package com.zenralio.iserver.api.environment;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.environment.info.ThreeGInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.IServerXmlEncoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Each public method sends one hardware command in the same steps: build the command, send it with
 * 10097, test the reply against the failure forms in a fixed order, then report. Every failure
 * sets API_CALL_NG with ERR_CODE -1, so callers can tell failures apart only by ERR_MESSAGE.
 * Success always sets ERR_CODE 0.
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF{
	private static Logger log=Logger.getLogger(IServerNetWorkAPI.class);
	/**
	 * H2-006-10 位置信息；例：A03E,407F
	 */
	public IServerApiRetInfo getInternet_3G_3GGetCI() {
		log.info("H2-006-10 位置信息；例：A03E,407F-START");
		IServerApiRetInfo retVal=new IServerApiRetInfo();
		String strRes="";
		HardWareInfo objCmd=new HardWareInfo();
		objCmd.setHardWareCmd("_3GGetCI");
		String strCmd="";
		try {
			// A formatting exception returns at once and nothing is sent. The message is "失败|"
			// followed by the exception text.
			strCmd=IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-10 序列化失败"+e.getMessage());
			log.info("H2-006-10 位置信息；例：A03E,407F-END");
			return retVal;
		}
		try {
			// Any exception thrown while sending is reported the same way as a formatting failure,
			// with its message after "失败|".
			strRes=sendMsgToIServerServices(10097, strCmd);
		} catch (Exception e1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
			log.info("H2-006-10 通信失败"+e1.getMessage());
			log.info("H2-006-10 位置信息；例：A03E,407F-END");
			return retVal;
		}
		// The two exact-match checks run first. "NG" and "该命令未找到" must be the whole reply, so a
		// reply that only contains them passes on to the later checks.
		if(StringUtils.equals("NG", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-10 通信失败 返回值为 NG");
			log.info("H2-006-10 位置信息；例：A03E,407F-END");
			return retVal;
		}
		if(StringUtils.equals("该命令未找到", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-10 通信失败 【该命令未找到】");
			log.info("H2-006-10 位置信息；例：A03E,407F-END");
			return retVal;
		}
		// This also catches a null reply, since StringUtils treats null as blank. It must stay
		// ahead of the indexOf call below, or a null reply would throw NullPointerException. A
		// reply of only whitespace fails here too.
		if(StringUtils.isEmpty(strRes)||StringUtils.isBlank(strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-10 通信失败 返回值为 【null】");
			log.info("H2-006-10 位置信息；例：A03E,407F-END");
			return retVal;
		}
		
		// "False:" matches anywhere in the reply, not only at the start. The whole reply becomes
		// ERR_MESSAGE so the service's own text reaches the caller.
		if(strRes.indexOf("False:")!=-1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(strRes);
			log.info("H2-006-10 通信失败："+"【"+strRes+"】");
			log.info("H2-006-10 位置信息；例：A03E,407F-END");
			return retVal;
		}
		
		// The reply is passed on as it came, without parsing, e.g. "A03E,407F" as in the example
		// above.
		retVal.setApiItemValue(strRes);
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(0);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-006-10 解析成功"+"【"+strRes+"】");
		log.info("H2-006-10 位置信息；例：A03E,407F-END");
		return retVal;
	}
	
	/**
	 * H2-006-11 获取流量信息
	 */
	public IServerApiRetInfo getInternet_3G_3GFluex() {
		log.info("H2-006-11 获取流量信息-START");
		// Reply handling is the same as in getInternet_3G_3GGetCI; only the command name and the
		// log tag differ.
		IServerApiRetInfo retVal=new IServerApiRetInfo();
		String strRes="";
		HardWareInfo objCmd=new HardWareInfo();
		objCmd.setHardWareCmd("_3GFluex");
		String strCmd="";
		try {
			strCmd=IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-11 序列化失败"+e.getMessage());
			log.info("H2-006-11 获取流量信息-END");
			return retVal;
		}
		try {
			strRes=sendMsgToIServerServices(10097, strCmd);
		} catch (Exception e1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
			log.info("H2-006-11 通信失败"+e1.getMessage());
			log.info("H2-006-11 获取流量信息-END");
			return retVal;
		}
		if(StringUtils.equals("NG", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-11 通信失败 返回值为 NG");
			log.info("H2-006-11 获取流量信息-END");
			return retVal;
		}
		if(StringUtils.equals("该命令未找到", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-11 通信失败 【该命令未找到】");
			log.info("H2-006-11 获取流量信息-END");
			return retVal;
		}
		if(StringUtils.isEmpty(strRes)||StringUtils.isBlank(strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-11 通信失败 返回值为 【null】");
			log.info("H2-006-11 获取流量信息-END");
			return retVal;
		}
		
		if(strRes.indexOf("False:")!=-1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(strRes);
			log.info("H2-006-11 通信失败："+"【"+strRes+"】");
			log.info("H2-006-11 获取流量信息");
			return retVal;
		}
		
		// The raw reply is returned unparsed.
		retVal.setApiItemValue(strRes);
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(0);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-006-11 解析成功"+"【"+strRes+"】");
		log.info("H2-006-11 获取流量信息-END");
		return retVal;
	}
	
	/**
	 * H2-006-11.1 获取所有流量信息
	 */
	public IServerApiRetInfo getInternet_3G_Flow() {
		log.info("H2-006-11.1 获取所有流量信息-START");
		// Reply handling is the same as in getInternet_3G_3GGetCI; only the command name and the
		// log tag differ.
		IServerApiRetInfo retVal=new IServerApiRetInfo();
		String strRes="";
		HardWareInfo objCmd=new HardWareInfo();
		objCmd.setHardWareCmd("_3GFlow");
		String strCmd="";
		try {
			strCmd=IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-11.1 序列化失败"+e.getMessage());
			log.info("H2-006-11.1 获取所有流量信息-END");
			return retVal;
		}
		
		try {
			strRes=sendMsgToIServerServices(10097, strCmd);
		} catch (Exception e1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
			log.info("H2-006-11.1 通信失败"+e1.getMessage());
			log.info("H2-006-11.1 获取所有流量信息-END");
			return retVal;
		}
		if(StringUtils.equals("NG", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-11.1 通信失败 返回值为 NG");
			log.info("H2-006-11.1 获取所有流量信息-END");
			return retVal;
		}
		
		if(StringUtils.equals("该命令未找到", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-11.1 通信失败 【该命令未找到】");
			log.info("H2-006-11.1 获取所有流量信息-END");
			return retVal;
		}
		
		if(StringUtils.isEmpty(strRes)||StringUtils.isBlank(strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-11.1 通信失败 返回值为 【null】");
			log.info("H2-006-11.1 获取所有流量信息-END");
			return retVal;
		}
		if(strRes.indexOf("False:")!=-1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(strRes);
			log.info("H2-006-11.1 通信失败："+"【"+strRes+"】");
			log.info("H2-006-11.1 获取所有流量信息-END");
			return retVal;
		}
		// The raw reply is returned unparsed.
		retVal.setApiItemValue(strRes);
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(0);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-006-11.1 解析成功"+"【"+strRes+"】");
		log.info("H2-006-11.1 获取所有流量信息-END");
		return retVal;
	}
	
	/**
	 * H2-006-11.2 获取3G信息
	 */
	public ThreeGInfo getInternet_3G_Info(){
		log.info("H2-006-11.2 获取3G信息-START");
		// The returned object carries API_RET itself. On any failure the caller still gets this
		// object, with its data fields left unset.
		ThreeGInfo retVal=new ThreeGInfo();
		String strRes="";
		HardWareInfo objCmd=new HardWareInfo();
		objCmd.setHardWareCmd("_3GInfo");
		String strCmd="";
		try {
			strCmd=IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-11.2 序列化失败"+e.getMessage());
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
		
		try {
			strRes=sendMsgToIServerServices(10097, strCmd);
		} catch (Exception e1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
			log.info("H2-006-11.2 通信失败"+e1.getMessage());
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
		if(StringUtils.equals("NG", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-11.2 通信失败 返回值为 NG");
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
		
		if(StringUtils.equals("该命令未找到", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-11.2 通信失败 【该命令未找到】");
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
		if(StringUtils.isEmpty(strRes)||StringUtils.isBlank(strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-11.2 通信失败 返回值为 【null】");
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
		
		if(strRes.indexOf("False:")!=-1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(strRes);
			log.info("H2-006-11.2 通信失败："+"【"+strRes+"】");
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
		// The full name is needed because the ThreeGInfo imported above, which this method
		// returns, has the same simple name. This one is the type the parser produces.
		com.zenralio.iserver.api.support.obj.ThreeGInfo objRet=null;
		try {
			// If parsing throws, or returns null so that the first getter throws
			// NullPointerException, the catch reports NG. The three fields are copied only after
			// parsing succeeds.
			objRet = IServerXmlEncoder.parseIServerThreeGInfo(strRes);
			retVal.setCommunityID(objRet.getCommunityID());
			retVal.setPhoneNumber(objRet.getPhoneNumber());
			retVal.setFlowInfo(objRet.getFlowInfo());
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(0);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-11.2 解析成功"+"【"+strRes+"】");
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		} catch (Exception e1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
			log.info("H2-006-11.2 序列化失败" + e1.getMessage());
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
	}

}
