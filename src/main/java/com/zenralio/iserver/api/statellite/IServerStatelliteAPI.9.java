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
 * Each method builds one HardWareInfo command, serializes it, sends it with
 * sendMsgToIServerServices and maps the reply onto IServerApiRetInfo. Every failure path sets
 * API_CALL_NG with ERR_CODE -1 and returns at once, so nothing runs after the first failure.
 */
public class IServerStatelliteAPI extends IServerApiBase implements
		IServerApiIF {

	// LOG4J对象
	private static Logger log = Logger.getLogger(IServerStatelliteAPI.class);

	/*
	 * 设置scru socket端口号
	 */
	public IServerApiRetInfo setStatelliteReceiver_Socket_Port(String port) {
		log.info("H2-010-17 设置scru socket端口号-START");
		// 返回值对象
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		// isBlank already covers null and empty, so null, "" and whitespace-only input are
		// rejected before any command is built or sent. The value is not checked to be numeric or
		// within a port range.
		if (StringUtils.isEmpty(port) || StringUtils.isBlank(port)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-17 参数为空");
			log.info("H2-010-17 设置接收目录-END");
			return retVal;
		}
		// 构造硬件操作对象
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst = new ArrayList<String>();
		// The value is sent as given, untrimmed, as the single command parameter.
		lst.add(port);
		objCmd.setHardWareCmd("Slave_SatelliteReceiver_CSETSOCKETPORT");
		objCmd.setHardWareParams(lst);
		// 返回结果
		String resultXml = "";
		String msgXml = "";

		// 序列化
		try {
			// If serialization throws, nothing is sent. The error message is "失败|" followed by the
			// exception message.
			msgXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-17 序列化失败" + e.getMessage());
			log.info("H2-010-17 设置scru socket端口号-END");
			return retVal;
		}

		// 通信
		try {
			// All three methods pass 10097 here. Change them together so the commands keep
			// reaching the same destination.
			resultXml = this.sendMsgToIServerServices(10097, msgXml);
		} catch (Exception e) {
			// A communication exception is reported the same way as a serialization failure. Only
			// the log text tells them apart.
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-17 通信失败" + e.getMessage());
			log.info("H2-010-17 设置scru socket端口号-END");
			return retVal;
		}
		// The order of these checks matters. The exact "NG" and "该命令未找到" replies are matched
		// first. The blank check must come before indexOf, because a null reply passes the
		// null-safe equals calls and would throw on resultXml.indexOf.
		if (StringUtils.equals("NG", resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-17 通信失败 返回值为 NG");
			log.info("H2-010-17 设置scru socket端口号-END");
			return retVal;
		} else if (StringUtils.equals("该命令未找到", resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-17 通信失败 【该命令未找到】");
			log.info("H2-010-17 设置scru socket端口号-END");
			return retVal;
		} else if (StringUtils.isEmpty(resultXml)
				|| StringUtils.isBlank(resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-17 通信失败 返回值为 【null】");
			log.info("H2-010-17 设置scru socket端口号-END");
			return retVal;
		} else {
			// A reply containing "False:" anywhere, not only at the start, counts as failure. The
			// whole reply becomes the error message.
			if (resultXml.indexOf("False:") != -1) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE(resultXml);
				log.info("H2-010-17 通信失败：【" + resultXml + "】");
				log.info("H2-010-17 设置scru socket端口号-END");
				return retVal;
			} else {
				// Only the exact lowercase "ok" counts as success. "OK" or "ok " with a trailing
				// space falls to the failure branch below.
				if (StringUtils.equals("ok", resultXml)) {
					retVal.setApiItemValue(resultXml);
					retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
					retVal.API_RET.setERR_CODE(0);
					retVal.API_RET.setERR_MESSAGE("成功");
					log.info("H2-010-17 解析成功【" + resultXml + "】");
					log.info("H2-010-17 设置scru socket端口号-END");
					return retVal;
				} else {
					// 失败
					retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					retVal.API_RET.setERR_CODE(-1);
					retVal.API_RET.setERR_MESSAGE("失败");
					log.info("H2-010-17 设置失败：【" + resultXml + "】");
					log.info("H2-010-17 设置scru socket端口号-END");
					return retVal;
				}

			}
		}
	}
//获取scru激活状态 1：激活，0：未激活
	public IServerApiRetInfo getStatelliteReceiver_Active_Status() {
		// This method sends the command without parameters. Its START and END log lines carry the
		// meaning of the result: 1 means active, 0 means inactive.
		log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-START");
		// 返回值对象
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		// 构造硬件操作对象
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_SatelliteReceiver_CGETACTIVESTATUS");
		// 返回结果
		String resultXml = "";
		String msgXml = "";
		
		// 序列化
		try {
			msgXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-18 序列化失败" + e.getMessage());
			log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
			return retVal;
		}

		// 通信
		try {
			resultXml = this.sendMsgToIServerServices(10097, msgXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-18 通信失败" + e.getMessage());
			log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
			return retVal;
		}
		if (StringUtils.equals("NG", resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-18 通信失败 返回值为 NG");
			log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
			return retVal;
		} else if (StringUtils.equals("该命令未找到", resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-18 通信失败 【该命令未找到】");
			log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
			return retVal;
		} else if (StringUtils.isEmpty(resultXml)
				|| StringUtils.isBlank(resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-18 通信失败 返回值为 【null】");
			log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
			return retVal;
		} else {
			// This getter has no "ok" check. Any non-blank reply without "False:" counts as
			// success.
			if (resultXml.indexOf("False:") != -1) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE(resultXml);
				log.info("H2-010-18 通信失败：【" + resultXml + "】");
				log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
				return retVal;
			} else {
				// 信息内容
				retVal.setApiItemValue(resultXml);
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(0);
				retVal.API_RET.setERR_MESSAGE("成功");
				log.info("H2-010-18 解析成功【" + resultXml + "】");
				log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
				return retVal;
			}

		}

	}
//设置scru激活状态
	public IServerApiRetInfo setStatelliteReceiver_Active_Status(String active) {
		log.info("H2-010-19 设置scru激活状态-START");
		// 返回值对象
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		// Same rule as the port setter: blank input fails before anything is sent.
		if (StringUtils.isEmpty(active) || StringUtils.isBlank(active)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-19 参数为空");
			log.info("H2-010-19 设置scru激活状态-END");
			return retVal;
		}
		// 构造硬件操作对象
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst = new ArrayList<String>();
		// The value is passed as given. Nothing here limits it to "1" or "0".
		lst.add(active);
		objCmd.setHardWareCmd("Slave_SatelliteReceiver_CSETACTIVESTATUS");
		objCmd.setHardWareParams(lst);
		// 返回结果
		String resultXml = "";
		String msgXml = "";

		// 序列化
		try {
			msgXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-19 序列化失败" + e.getMessage());
			log.info("H2-010-19 设置scru激活状态-END");
			return retVal;
		}

		// 通信
		try {
			resultXml = this.sendMsgToIServerServices(10097, msgXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-19 通信失败" + e.getMessage());
			log.info("H2-010-19 设置scru激活状态-END");
			return retVal;
		}
		if (StringUtils.equals("NG", resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-19 通信失败 返回值为 NG");
			log.info("H2-010-19 设置scru激活状态-END");
			return retVal;
		} else if (StringUtils.equals("该命令未找到", resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-19 通信失败 【该命令未找到】");
			log.info("H2-010-19 设置scru激活状态-END");
			return retVal;
		} else if (StringUtils.isEmpty(resultXml)
				|| StringUtils.isBlank(resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-19 通信失败 返回值为 【null】");
			log.info("H2-010-19 设置scru激活状态-END");
			return retVal;
		} else {
			if (resultXml.indexOf("False:") != -1) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE(resultXml);
				log.info("H2-010-19 通信失败：【" + resultXml + "】");
				log.info("H2-010-19 设置scru激活状态-END");
				return retVal;
			} else {
				if (StringUtils.equals("ok", resultXml)) {
					retVal.setApiItemValue(resultXml);
					retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
					retVal.API_RET.setERR_CODE(0);
					retVal.API_RET.setERR_MESSAGE("成功");
					log.info("H2-010-19 解析成功【" + resultXml + "】");
					log.info("H2-010-19 设置scru激活状态-END");
					return retVal;
				} else {
					// 失败
					retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					retVal.API_RET.setERR_CODE(-1);
					retVal.API_RET.setERR_MESSAGE("失败");
					log.info("H2-010-19 设置失败：【" + resultXml + "】");
					log.info("H2-010-19 设置scru激活状态-END");
					return retVal;
				}
			}
		}
	}
}
