package com.zenralio.iserver.api.statellite;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.statellite.info.SLUpdateInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * 卫星相关配置 API实现
 *
 */
public class IServerStatelliteAPI extends IServerApiBase implements
		IServerApiIF {
	private static Logger log = Logger.getLogger(IServerStatelliteAPI.class);

	/**
	 * Validates si, sends the update-server settings as one JSON parameter of a hardware command,
	 * and maps the reply onto a new SLUpdateInfo. si itself is never modified. Every failure
	 * returns API_CALL_NG with ERR_CODE -1, and Status is filled only when the reply's status is
	 * "ok".
	 */
	public SLUpdateInfo setStatellite_UpdateServer(SLUpdateInfo si) {

		log.info("H2-010-08 设置卫星升级信息-START");
		SLUpdateInfo retVal = new SLUpdateInfo();

		if (si == null) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 参数为空");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}

		// Null, empty and whitespace-only values are all rejected, so each of the four fields must
		// hold visible text before any command is built.
		if (StringUtils.isEmpty(si.getServer_Addr())
				|| StringUtils.isBlank(si.getServer_Addr())) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 Server_Addr参数为空");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(si.getUserName())
				|| StringUtils.isBlank(si.getUserName())) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 User参数为空");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(si.getPassword())
				|| StringUtils.isBlank(si.getPassword())) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 PWD参数为空");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(si.getEnable())
				|| StringUtils.isBlank(si.getEnable())) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 Enable参数为空");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		// Enable is inserted unquoted, so it has to be a JSON literal of its own. Text that does
		// not parse stops the call here, before anything is sent.
		String enableJson = toJsonValue(si.getEnable());
		if (enableJson == null) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 Enable参数格式错误");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}

		HardWareInfo objCmd = new HardWareInfo();

		// string values are escaped so that quotes in them keep the JSON intact
		StringBuilder sb = new StringBuilder();
		sb.append("{\"server_addr\":\"");
		sb.append(JSONObject.escape(si.getServer_Addr()));
		sb.append("\",\"user\":\"");
		sb.append(JSONObject.escape(si.getUserName()));
		sb.append("\",\"passwd\":\"");
		sb.append(JSONObject.escape(si.getPassword()));
		sb.append("\",\"enable\":");
		// This is already JSON text from toJsonValue, so no quotes are added. For example enable
		// "true" ends the parameter with ,"enable":true}.
		sb.append(enableJson);
		sb.append("}");

		String type = sb.toString();
		List<String> lst = new ArrayList<String>();
		lst.add(type);

		objCmd.setHardWareCmd("Slave_AcceptanceCard_SetUpdateServer");
		objCmd.setHardWareParams(lst);

		String cmdXml = "";
		try {

			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);

		} catch (Exception e) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-08 序列化失败" + e.getMessage());
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}

		String content = "";
		try {
			content = sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-08 通信失败" + e.getMessage());
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}

		// The reply checks run in this order: the two exact markers, then emptiness, then the
		// "False:" substring, then JSON. equals tolerates a null reply but indexOf below does not,
		// so the blank check must stay ahead of it.
		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 通信失败 返回值为 NG");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-08 通信失败 【该命令未找到】");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 通信失败 返回值为 【null】");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		// Any reply containing "False:" anywhere is a failure, and the whole reply becomes the
		// error message.
		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-010-08 通信失败：【" + content + "】");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}

		JSONObject jsonObject = getJSONObject(content);
		if (jsonObject == null) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-08 获取Json对象失败");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}

		// A missing status reads as "null" through String.valueOf, which is not "ok", so it falls
		// to the failure branch.
		if (StringUtils.equals(String.valueOf(jsonObject.get("status")),
				"ok")) {

			retVal.setStatus(String.valueOf(jsonObject.get("status")));

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(0);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-010-08 解析成功【" + content + "】");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;

		} else {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 获取Tuner状态失败");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;

		}

	}

	/**
	 * Returns the value re-serialized as JSON text, or null when it does not parse. For example
	 * "true" stays true, "1" stays 1, and "\"on\"" stays a JSON string, while a bare on gives
	 * null.
	 */
	private static String toJsonValue(String value) {
		try {
			return JSONValue.toJSONString(new JSONParser().parse(value));
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Sends the reboot command with no parameters and, on success, returns the reply's status in
	 * ApiItemValue. Reply handling matches setStatellite_UpdateServer step for step.
	 */
	public IServerApiRetInfo setStatellite_PowerReboot() {

		log.info("H2-010-09 重启卫星卡-START");

		IServerApiRetInfo retVal = new IServerApiRetInfo();

		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_AcceptanceCare_PowerReboot");

		String cmdXml = "";
		try {

			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);

		} catch (Exception e) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-09 序列化失败" + e.getMessage());
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}

		String content = "";
		try {
			content = sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-09 通信失败" + e.getMessage());
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}

		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-09 通信失败 返回值为 NG");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-09 通信失败 【该命令未找到】");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}
		// This must stay before the indexOf check below, which would throw on a null reply.
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-09 通信失败 返回值为 【null】");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}
		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-010-09 通信失败：【" + content + "】");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}

		JSONObject jsonObject = getJSONObject(content);
		if (jsonObject == null) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-09 获取Json对象失败");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}

		if (StringUtils.equals(String.valueOf(jsonObject.get("status")),
				"ok")) {

			retVal.setApiItemValue(String.valueOf(jsonObject.get("status")));
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(0);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-010-09 解析成功【" + content + "】");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;

		} else {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-09 获取Tuner状态失败");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;

		}

	}

}
