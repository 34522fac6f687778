package com.zenralio.iserver.api.statellite;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.statellite.info.NetWorkInfo;
import com.zenralio.iserver.api.statellite.info.TunerStatus;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.simple.JSONObject;

public class IServerStatelliteAPI extends IServerApiBase implements
		IServerApiIF {
	private static Logger log = Logger.getLogger(IServerStatelliteAPI.class);

	/**
	 * H2-010-04  获取Tuner状态
	 * 
	 * @return TunerStatus
	 */
	public TunerStatus getSatellite_Tuner_Status() {
		log.info("H2-010-04 获取Tuner状态-START");
		// Every path returns this non-null object. On failure API_RET holds API_CALL_NG with code
		// -1 and the data fields stay unset, so callers must check API_RET before reading them.
		TunerStatus retVal = new TunerStatus();
		// 初始化参数:硬件命令实体
		HardWareInfo objCmd = new HardWareInfo();
		// 硬件命令
		objCmd.setHardWareCmd("Slave_AcceptanceCard_GetTunerStatus");
		String cmdXml = StringUtils.EMPTY;
		String content = StringUtils.EMPTY;
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			// Serialization and transport failures set identical API_RET values apart from the
			// exception text. Only the log line tells them apart.
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-04 序列化失败" + e.getMessage());
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		// 发送消息到 I-server service 服务
		try {
			content = this.sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-04 通信失败" + e.getMessage());
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		// The full reply is logged before any of the checks below.
		log.info("接收内容为：" + content);
		//判断返回的内容是否为NG
		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-04 通信失败 返回值为 NG");
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-04 通信失败 【该命令未找到】");
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		// A null, empty or whitespace-only reply is treated as a failure.
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-04 通信失败 返回值为 【null】");
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		//解析失败 解析失败异常
		if (StringUtils.indexOf(content, "False:") != -1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-010-04 通信失败：【" + content + "】");
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		// 解析
		JSONObject jsonObject = this.getJSONObject(content);
		// A null result means the reply could not be turned into a JSON object.
		if (null == jsonObject) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-04 获取Json对象失败");
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		// The same rule applies here: an absent key becomes "null". Unlike the network query, no
		// "status" field is checked, so any reply that parses as JSON counts as success.
		retVal.setLocked(String.valueOf(jsonObject.get("locked")));
		retVal.setFrequency(String.valueOf(jsonObject.get("frequency")));
		retVal.setSymbol_rate(String.valueOf(jsonObject.get("symbol_rate")));
		retVal.setPolarization(String.valueOf(jsonObject.get("polarization")));
		retVal.setPower(String.valueOf(jsonObject.get("power")));
		retVal.setCn(String.valueOf(jsonObject.get("cn")));
		retVal.setBer(String.valueOf(jsonObject.get("ber")));
		retVal.setType(String.valueOf(jsonObject.get("type")));
		// 正常返回
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(0);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-010-04 解析成功【" + content + "】");
		log.info("H2-010-04 获取Tuner状态-END");
		return retVal;
	}

	/**
	 * H2-010-05  获取卫星网络信息
	 * 
	 */
	public NetWorkInfo getStatellite_NetWork_Param() {
		log.info("H2-010-05 获取卫星网络信息-START");
		NetWorkInfo retVal = new NetWorkInfo();
		// 初始化参数:硬件命令实体
		HardWareInfo objCmd = new HardWareInfo();
		// 硬件命令
		objCmd.setHardWareCmd("Slave_AcceptanceCard_GetIPParam");
		String cmdXml = StringUtils.EMPTY;
		String content = StringUtils.EMPTY;
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-05 序列化失败" + e.getMessage());
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		// 发送消息到 I-server service 服务
		try {
			content = this.sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-05 通信失败" + e.getMessage());
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		//判断返回的内容是否为NG
		if(StringUtils.equals("NG", content)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-05 通信失败 返回值为 NG");
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-05 通信失败 【该命令未找到】");
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-05 通信失败 返回值为 【null】");
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		//解析失败 解析失败异常
		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-010-05 通信失败：【" + content + "】");
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		// 解析
		JSONObject jsonObject = this.getJSONObject(content);
		if (null == jsonObject) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-05 获取Json对象失败");
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		// A missing "status" key yields "null" and fails this check as well. Only the exact
		// lowercase "ok" passes.
		if(!StringUtils.equals(String.valueOf(jsonObject.get("status")), "ok")){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-05 获取Tuner状态失败");
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		// String.valueOf turns a missing key into the text "null", so callers see "null" rather
		// than a null reference for absent fields.
		retVal.setMac(String.valueOf(jsonObject.get("mac")));
		retVal.setIp(String.valueOf(jsonObject.get("ip")));
		retVal.setNm(String.valueOf(jsonObject.get("nm")));
		retVal.setGw(String.valueOf(jsonObject.get("gw")));
		retVal.setDns1(String.valueOf(jsonObject.get("dns1")));
		retVal.setDns2(String.valueOf(jsonObject.get("dns2")));
		// 正常返回
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(0);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-010-05 解析成功【" + content + "】");
		log.info("H2-010-05 获取卫星网络信息-END");
		return retVal;
	}

}
