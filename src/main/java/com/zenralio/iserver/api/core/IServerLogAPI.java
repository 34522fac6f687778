/*
 * Sends one log record to the server over a socket and reports the outcome as an
 * IServerApiRetInfo. addIServerLog delegates to a fresh instance whose addIServerLogTemp gathers
 * three values: the server IP and serial number come from the core API, and the log port comes
 * from a configuration command whose answer is cached in a static field. It then builds an
 * IserverLog with numeric type and level codes, serializes it to XML and sends it to that IP and
 * port. If any of the three lookups yields null, "" or "NG", nothing is sent and the item value is
 * null.
 */
package com.zenralio.iserver.api.core;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.core.supportLog.SeralizeXml;
import com.zenralio.iserver.api.core.supportLog.SocketSupport;
import com.zenralio.iserver.api.core.supportLog.obj.IserverLog;
import com.zenralio.iserver.api.support.IServerConfigSupport;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * 该类实现日志相关功能（包括：添加日志等）
 * 
 */
public class IServerLogAPI extends IServerApiBase implements IServerApiIF {
	private static Logger log = Logger.getLogger(IServerLogAPI.class);

	/**
	 * 日志类型
	 */
	public enum API_LOG_TYPE {
		API_LOG_VOD, // 影视播放
		API_LOG_DOWNLOAD, // 下载
		API_LOG_ENTERAPP, // 进入应用
	};

	/**
	 * 日志级别
	 */
	public enum API_LOG_LV {
		API_LOG_INFO, // 运行
		API_LOG_DEBUG, // 调试
		API_LOG_ERROR, // 异常
		API_LOG_WARNING; // 警告
	};

	/**
	 * Shared by every instance; getIServerLogPort fills it after its first lookup that throws no
	 * exception.
	 */
	private static IServerApiRetInfo IServerLogPort = null;

	/**
	 * Converts the enum to its wire code, e.g. API_LOG_DOWNLOAD gives "022"; a null argument makes
	 * the switch throw NullPointerException.
	 */
	private static String getIServerLogType(API_LOG_TYPE logType) {
		String type = "";
		switch (logType) {
		case API_LOG_VOD:
			type = "002";
			break;
		case  API_LOG_DOWNLOAD:
			type = "022";
			break;
		case API_LOG_ENTERAPP:
			type = "033";
			break;
		default:
			type = "";
			break;
		}

		return type;
	}

	/**
	 * Level codes follow declaration order, so API_LOG_INFO gives "1" and API_LOG_WARNING gives
	 * "4"; a null argument throws NullPointerException.
	 */
	private static String getIServerLogLv(API_LOG_LV logLV) {
		String lv = "";

		switch (logLV) {
		case API_LOG_INFO:
			lv = "1";
			break;
		case API_LOG_DEBUG:
			lv = "2";
			break;
		case  API_LOG_ERROR:
			lv = "3";
			break;
		case API_LOG_WARNING:
			lv = "4";
			break;
		default:
			lv = "";
			break;
		}

		return lv;
	}

	public IServerLogAPI(String oAuthVersion) {
		super(oAuthVersion);
	}

	public void disposeAPI() {

	}

	/**
	 * 添加日志
	 * 
	 * @param appId
	 *            商品唯一标识
	 * @param apiLogType
	 *            日志类型
	 * @param apiLogLv
	 *            日志级别
	 * @param content
	 *            日志内容
	 * @param userName
	 *            用户名
	 * @return 接口返回信息：结果 流程返回信息
	 */
	public IServerApiRetInfo addIServerLog(String appId,
			API_LOG_TYPE apiLogType, API_LOG_LV apiLogLv, String content,
			String userName) {
		log.info("J00601-增加 日志-START");
		// addIServerLogTemp never writes API_RET, so the status copied below is whatever this new
		// instance held after construction, not a sign that the send succeeded.
		IServerLogAPI logApi = new IServerLogAPI("1.0");
		String ret = logApi.addIServerLogTemp(appId, apiLogType, apiLogLv,
				content, userName);
		
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		retVal.API_RET.setAPI_RET(logApi.API_RET.getAPI_RET());
		retVal.API_RET.setERR_CODE(logApi.API_RET.getERR_CODE());
		retVal.API_RET.setERR_MESSAGE(logApi.API_RET.getERR_MESSAGE());
		retVal.setApiItemName("添加日志");
		// Null when a lookup failed; otherwise the string returned by the socket call.
		retVal.setApiItemValue(ret);
		log.info("J00601-增加 日志-END");
		return retVal;
	}

	private String addIServerLogTemp(String appId, API_LOG_TYPE apiLogType,
			API_LOG_LV apiLogLv, String content, String userName) {

		// The getter helpers below return "" when a lookup is not OK, so the empty check covers
		// failed lookups as well as explicit "NG" answers.
		String iserverIp = getIServerIP();
		if (iserverIp == null) {
			return null;
		}
		if ((iserverIp.equals("")) || (iserverIp.equals("NG"))) {
			return null;
		}

		String logPort = getIServerLogPortStr();
		if (logPort == null) {
			return null;
		}
		if ((logPort.equals("")) || (logPort.equals("NG"))) {
			return null;
		}

		String iserverSN = getIServerSN();
		if (iserverSN == null) {
			return null;
		}
		if ((iserverSN.equals("")) || (iserverSN.equals("NG"))) {
			return null;
		}

		SocketSupport support = new SocketSupport();

		String logType = getIServerLogType(apiLogType);
		String logLv = getIServerLogLv(apiLogLv);

		log.info("====》日志类型 【" + logType + "】《========");
		log.info("====》日志级别   【" + logLv + "】《=======");

		// One timestamp feeds both the message prefix and OPERATETIME, so the two always match.
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date());

		IserverLog iserverLog = new IserverLog();

		iserverLog.setEQUIPID(iserverSN);

		iserverLog.setAPPID(appId);
		iserverLog.setLOGLV(logLv);
		iserverLog.setLOGTYPE(logType);

		// For an enter-app info record with content "x", the message is "<date> | 033 | 1 | x".
		iserverLog.setLOGMSG(date + " | " + logType + " | " + logLv + " | "
				+ content);
		iserverLog.setOPERATETIME(date);
		iserverLog.setCREATEMAN(userName);

		String xml = SeralizeXml.toIserverLogXml(iserverLog);
		log.info(xml);

		// The port was only checked for being non-empty and not "NG", so a non-numeric value makes
		// parseInt throw NumberFormatException here.
		return support.getXml(iserverIp, Integer.parseInt(logPort), xml);
	}

	private IServerApiRetInfo getIServerLogPort() {

		// Cached in a static field for the life of the class once a lookup has answered. A failed
		// lookup is not cached, so the next call asks again.
		if (IServerLogPort != null) {
			return IServerLogPort;
		}

		IServerApiRetInfo logPort = new IServerApiRetInfo();

		// The raw reply string becomes the item value unparsed, and getIServerLogPortStr uses it
		// directly as the port text.
		String cmdXml = IServerConfigSupport.getCmd_getLogPort();

		String content = "";
		try {
			content = sendMsgToIServerConfigrationServices(cmdXml);

		} catch (Exception e) {
			// Returns an NG result without storing it in the cache.
			logPort.API_RET
					.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			logPort.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			logPort.API_RET.setERR_MESSAGE("失败");

			return logPort;
		}

		// 设置数据返回数据结果
		logPort.setApiItemName("CTLogRepoter_mgrport");
		logPort.setApiItemValue(content);

		logPort.API_RET
				.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		logPort.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		logPort.API_RET.setERR_MESSAGE("成功");

		// Stored only when filled, so another thread never sees a blank cached object.
		IServerLogPort = logPort;
		return IServerLogPort;
	}

	/**
	 * 获取IServer日志端口(String)
	 * 
	 * @return
	 */
	private String getIServerLogPortStr() {
		// Stays "" unless both the log API returned by the factory and the port lookup report
		// API_CALL_OK.
		String logPort = "";

		// The cast relies on the factory returning an IServerLogAPI for API_TYPE_LOG; any other
		// type throws ClassCastException.
		IServerLogAPI logApi = (IServerLogAPI) IServerAPI.getIServerAPI("1.0",
				IServerAPI.API_TYPE.API_TYPE_LOG);

		if (logApi.API_RET.getAPI_RET()
				.equals(IServerAPI.API_RESULT_TYPE.API_CALL_OK)) {
			IServerApiRetInfo retVal = logApi.getIServerLogPort();
			if (retVal.API_RET.getAPI_RET().equals(
					IServerAPI.API_RESULT_TYPE.API_CALL_OK)) {

				logPort = retVal.getApiItemValue();

				System.out.println("===>获取日志端口");
				System.out.println(retVal.getApiItemName() + "|"
						+ retVal.getApiItemValue());
			}
		}

		return logPort;
	}

	/**
	 * 返回线上服务器SN序列号
	 * 
	 * @return
	 */
	private String getIServerSN() {
		// Stays "" unless both the core API returned by the factory and its serial-number lookup
		// report API_CALL_OK.
		String iServerSN = "";

		IServerCoreAPI coreAPI = (IServerCoreAPI) IServerAPI.getIServerAPI(
				"1.0", IServerAPI.API_TYPE.API_TYPE_CORE);

		if (coreAPI.API_RET.getAPI_RET()
				.equals(IServerAPI.API_RESULT_TYPE.API_CALL_OK)) {
			IServerApiRetInfo retVal = coreAPI.getIServerSN();
			if (retVal.API_RET.getAPI_RET().equals(
					IServerAPI.API_RESULT_TYPE.API_CALL_OK)) {

				System.out.println("002->" + retVal.getApiItemName() + "|"
						+ retVal.getApiItemValue());
				iServerSN = retVal.getApiItemValue();
			}
		}
		return iServerSN;
	}

	/**
	 * 返回线上服务器IP地址
	 * 
	 * @return
	 */
	private String getIServerIP() {
		// Stays "" unless both the core API returned by the factory and its IP lookup report
		// API_CALL_OK.
		String iServerIp = "";

		IServerCoreAPI coreAPI = (IServerCoreAPI) IServerAPI.getIServerAPI(
				"1.0", IServerAPI.API_TYPE.API_TYPE_CORE);

		if (coreAPI.API_RET.getAPI_RET()
				.equals(IServerAPI.API_RESULT_TYPE.API_CALL_OK)) {
			IServerApiRetInfo retVal = coreAPI.getIServerIP();
			if (retVal.API_RET.getAPI_RET().equals(
					IServerAPI.API_RESULT_TYPE.API_CALL_OK)) {

				System.out.println("002->" + retVal.getApiItemName() + "|"
						+ retVal.getApiItemValue());
				iServerIp = retVal.getApiItemValue();
			}
		}

		return iServerIp;
	}

	/**
	 * Manual check that sends one enter-app info record and prints the returned result object.
	 */
	public static void main(String[] args) {

		IServerLogAPI api = new IServerLogAPI("1.0");
		System.out.println(api.addIServerLog("11111",
				API_LOG_TYPE.API_LOG_ENTERAPP, API_LOG_LV.API_LOG_INFO,
				"示例内容", "isadmin"));
	}
}
