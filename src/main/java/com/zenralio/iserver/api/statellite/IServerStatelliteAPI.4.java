package com.zenralio.iserver.api.statellite;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.statellite.info.NetWorkInfo;
import com.zenralio.iserver.api.statellite.info.SLUpdateInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Each call turns one hardware command into XML, sends it to service 10097 and maps the reply into
 * API_RET. Every failure sets API_CALL_NG with ERR_CODE -1, and success sets API_CALL_OK with 0.
 */
public class IServerStatelliteAPI extends IServerApiBase implements IServerApiIF {

	private static Logger log = Logger.getLogger(IServerStatelliteAPI.class);

	/********************************************************************************************
	 * 名       称：        设置卫星网络信息<br>
	 * 功能概要：        用于更新卫星网络信息<br>
	 * 参数说明：  		 ni：卫星的网络信息<br>
	 * 返回值：           网络信息<br>
	 *
	 ********************************************************************************************/
	public NetWorkInfo setStatellite_NetWork_Param(NetWorkInfo ni){
		log.info("H2-010-06 设置卫星网络信息-START");
		// A fresh result is made on each call. On any failure it comes back with no network fields
		// set.
		NetWorkInfo retVal = new NetWorkInfo();

		if(ni == null){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 参数为空");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}
		
		// isBlank also covers null and empty, so null, "" and whitespace-only values are rejected.
		// The fields are checked DNS1, DNS2, GW, NM, IP, and only the first failing one is logged.
		if(StringUtils.isEmpty(ni.getDns1()) || StringUtils.isBlank(ni.getDns1())){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 DNS1参数为空");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}
		if(StringUtils.isEmpty(ni.getDns2()) || StringUtils.isBlank(ni.getDns2())){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 DNS2参数为空");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}
		if(StringUtils.isEmpty(ni.getGw()) || StringUtils.isBlank(ni.getGw())){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 GW参数为空");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}
		if(StringUtils.isEmpty(ni.getNm()) || StringUtils.isBlank(ni.getNm())){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 NM参数为空");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}
		if(StringUtils.isEmpty(ni.getIp()) || StringUtils.isBlank(ni.getIp())){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 IP参数为空");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}

		HardWareInfo objCmd = new HardWareInfo();

    	List<String> lst = new ArrayList<String>();
    	String type = "{\"type\":\"static\",\"ip\":\""+JSONValue.escape(ni.getIp())+"\",\"nm\":\""+JSONValue.escape(ni.getNm())+"\",\"gw\":\""+JSONValue.escape(ni.getGw())+"\",\"dns1\":\""+JSONValue.escape(ni.getDns1())+"\",\"dns2\":\""+JSONValue.escape(ni.getDns2())+"\"}";
    	lst.add(type);
		objCmd.setHardWareCmd("Slave_AcceptanceCard_SetIPParam");
    	objCmd.setHardWareParams(lst);
    	
    	Object objRet = "";
    	String cmdXml = "";
    	try{
    		cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
    	}catch(Exception e){
    		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    		retVal.API_RET.setERR_CODE(-1);
    		// The exception message is joined to the generic text with "|" so callers can tell
    		// this apart from a reply failure.
    		retVal.API_RET.setERR_MESSAGE("失败"+"|"+e.getMessage());
    		log.info("H2-010-06 序列化失败" + e.getMessage());
    		log.info("H2-010-06 设置卫星网络信息-END");
    		return retVal;
    	}	
    	try{
    		// Reaching this point means the XML was built, so any exception here comes from the
    		// send itself.
    		objRet = sendMsgToIServerServices(10097, cmdXml);
    	}catch(Exception e){
    		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    		retVal.API_RET.setERR_CODE(-1);
    		retVal.API_RET.setERR_MESSAGE("失败"+"|"+e.getMessage());
    		log.info("H2-010-06 通信失败" + e.getMessage());
    		log.info("H2-010-06 设置卫星网络信息-END");
    		return retVal;
    	}
		// The reply checks run in a fixed order: exact "NG", exact "该命令未找到", blank, "False:"
		// anywhere, unparsable JSON, then status other than "ok". Only a reply passing all of them
		// counts as success.
		if(StringUtils.equals("NG", (String)objRet)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    		retVal.API_RET.setERR_CODE(-1);
    		retVal.API_RET.setERR_MESSAGE("失败");
    		log.info("H2-010-06 通信失败 返回值为 NG");
    		log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}else if(StringUtils.equals("该命令未找到", (String)objRet)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-06 通信失败 【该命令未找到】");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}else if(StringUtils.isEmpty((String)objRet)||StringUtils.isBlank((String)objRet)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 通信失败 返回值为 【null】");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		} else {
			String content = (String) objRet;
			// "False:" matches anywhere in the reply, and the whole reply text becomes the error
			// message.
			if (content.indexOf("False:") !=  -1) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE(content);
				log.info("H2-010-06 通信失败：【" + content + "】");
				log.info("H2-010-06 设置卫星网络信息-END");
				return retVal;
			}
			
			JSONObject jsonObject = getJSONObject(content);
			if (jsonObject == null) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE("解析失败");
				log.info("H2-010-06 获取Json对象失败");
				log.info("H2-010-06 设置卫星网络信息-END");
				return retVal;
			}
			
			// String.valueOf turns a missing status into "null", so a reply without a status key
			// fails here.
			if (!StringUtils.equals(String.valueOf(jsonObject.get("status")), "ok")) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-010-06 获取Tuner状态失败");
				log.info("H2-010-06 设置卫星网络信息-END");
				return retVal;
			}
			
			// mac  ip  nm  gw  dns1  dns2
			retVal.setMac(String.valueOf(jsonObject.get("mac")));
			// A key missing from the reply is stored as the text "null", not as a Java null. All
			// values come from the device reply, not from the request.
			retVal.setIp(String.valueOf(jsonObject.get("ip")));
			retVal.setNm(String.valueOf(jsonObject.get("nm")));
			retVal.setGw(String.valueOf(jsonObject.get("gw")));
			retVal.setDns1(String.valueOf(jsonObject.get("dns1")));
			retVal.setDns2(String.valueOf(jsonObject.get("dns2")));
			
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
    		retVal.API_RET.setERR_CODE(0);
    		retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-010-06 解析成功【" + content + "】");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}
	}
	
	/********************************************************************************************
	 * 名       称：        获取卫星升级信息<br>
	 * 功能概要：        获取卫星升级信息<br>
	 * 参数说明：  		<br>
	 * 返回值：           卫星升级信息<br>
	 *
	 ********************************************************************************************/
	public SLUpdateInfo getStatellite_UpdateServer(){
		log.info("H2-010-07 获取卫星升级信息-START");
		SLUpdateInfo retVal = new SLUpdateInfo();
		
		HardWareInfo objCmd = new HardWareInfo();

		// This command has no parameters, so only the command name goes into the XML.
		objCmd.setHardWareCmd("Slave_AcceptanceCard_GetUpdateServer");
    	
    	Object objRet = "";
    	String cmdXml = "";
    	try{
    		cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
    	}catch(Exception e){
    		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    		retVal.API_RET.setERR_CODE(-1);
    		retVal.API_RET.setERR_MESSAGE("失败"+"|"+e.getMessage());
    		log.info("H2-010-07 序列化失败" + e.getMessage());
    		log.info("H2-010-07 获取卫星升级信息-END");
    		return retVal;
    	}	
    	try{
    		objRet = sendMsgToIServerServices(10097, cmdXml);
    	}catch(Exception e){
    		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    		retVal.API_RET.setERR_CODE(-1);
    		retVal.API_RET.setERR_MESSAGE("失败"+"|"+e.getMessage());
    		log.info("H2-010-07 通信失败" + e.getMessage());
    		log.info("H2-010-07 获取卫星升级信息-END");
    		return retVal;
    	}
		if(StringUtils.equals("NG", (String)objRet)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    		retVal.API_RET.setERR_CODE(-1);
    		retVal.API_RET.setERR_MESSAGE("失败");
    		log.info("H2-010-07 通信失败 返回值为 NG");
    		log.info("H2-010-07 获取卫星升级信息-END");
			return retVal;
		}else if(StringUtils.equals("该命令未找到", (String)objRet)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-07 通信失败 【该命令未找到】");
			log.info("H2-010-07 获取卫星升级信息-END");
			return retVal;
		}else if(StringUtils.isEmpty((String)objRet)||StringUtils.isBlank((String)objRet)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-07 通信失败 返回值为 【null】");
			log.info("H2-010-07 获取卫星升级信息-END");
			return retVal;
		} else {
			String content = (String) objRet;
			if (content.indexOf("False:") !=  -1) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE(content);
				log.info("H2-010-07 通信失败：【" + content + "】");
				log.info("H2-010-07 获取卫星升级信息-END");
				return retVal;
			}
			
			JSONObject jsonObject = getJSONObject(content);
			if (jsonObject == null) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE("解析失败");
				log.info("H2-010-07 获取Json对象失败");
				log.info("H2-010-07 获取卫星升级信息-END");
				return retVal;
			}
			
			if (!StringUtils.equals(String.valueOf(jsonObject.get("status")), "ok")) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-010-07 获取Tuner状态失败");
				log.info("H2-010-07 获取卫星升级信息-END");
				return retVal;
			}
			
			// Status is always "ok" at this point, because every other value has already returned.
			retVal.setStatus(String.valueOf(jsonObject.get("status")));
			retVal.setEnable(String.valueOf(jsonObject.get("enable")));
			retVal.setServer_Addr(String.valueOf(jsonObject.get("server_addr")));
			// The reply keys "user" and "passwd" map to UserName and Password.
			retVal.setUserName(String.valueOf(jsonObject.get("user")));
			retVal.setPassword(String.valueOf(jsonObject.get("passwd")));
			
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
    		retVal.API_RET.setERR_CODE(0);
    		retVal.API_RET.setERR_MESSAGE("成功");
			// the response holds the update server password, so it is not logged
			log.info("H2-010-07 解析成功");
			log.info("H2-010-07 获取卫星升级信息-END");
			return retVal;
		}
	}
}
