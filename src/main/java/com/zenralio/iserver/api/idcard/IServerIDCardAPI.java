/*
 * Sends one IDCard module command to the IServer services as an XML request and turns the XML
 * reply into a PeripheralManageResponse. readIDCard builds the request text and sends it through
 * the inherited sendMsgToIServerServices. It then parses the reply with XmlSupport and checks the
 * result flag. Each failed step returns a fresh response carrying just a message, while success
 * returns the parsed object itself.
 */
package com.zenralio.iserver.api.idcard;

import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.idcard.obj.ParamList;
import com.zenralio.iserver.api.idcard.obj.PeripheralManageResponse;
import com.zenralio.iserver.api.idcard.obj.XmlSupport;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class IServerIDCardAPI extends IServerApiBase implements
		IServerApiIF {
	private static Logger log = Logger.getLogger(IServerIDCardAPI.class);
	

	public IServerIDCardAPI(String oAuthVersion) {
		super(oAuthVersion);
	}

	/**
	 * 读取身份证信息
	 * 
	 * @param key
	 *            具体命令
	 * @param paramList
	 *            具体条件
	 * @return PeripheralManageResponse
	 */
	public PeripheralManageResponse readIDCard(String key,
			ParamList paramList) {
		log.info("读取身份证信息 - Start");
		PeripheralManageResponse retVal = new PeripheralManageResponse();
		// The command key and the ten ParamList values are concatenated in as they are. paramList
		// must not be null, and a null parameter appears as the text null inside its element.
		String cmdXml = "";
		// 设置模块的通用信息

		cmdXml = cmdXml + "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		cmdXml = cmdXml + "<peripheralManageRequest>";
		cmdXml = cmdXml + "  <moduleName>IDCard</moduleName>";
		cmdXml = cmdXml + "  <command>" + key + "</command>";
		cmdXml = cmdXml + "  <paramList>";
		cmdXml = cmdXml + "    <param1>" + paramList.getParam1() + "</param1>";
		cmdXml = cmdXml + "    <param2>" + paramList.getParam2() + "</param2>";
		cmdXml = cmdXml + "    <param3>" + paramList.getParam3() + "</param3>";
		cmdXml = cmdXml + "    <param4>" + paramList.getParam4() + "</param4>";
		cmdXml = cmdXml + "    <param5>" + paramList.getParam5() + "</param5>";
		cmdXml = cmdXml + "    <param6>" + paramList.getParam6() + "</param6>";
		cmdXml = cmdXml + "    <param7>" + paramList.getParam7() + "</param7>";
		cmdXml = cmdXml + "    <param8>" + paramList.getParam8() + "</param8>";
		cmdXml = cmdXml + "    <param9>" + paramList.getParam9() + "</param9>";
		cmdXml = cmdXml + "    <param10>" + paramList.getParam10()
				+ "</param10>";
		cmdXml = cmdXml + "  </paramList>";
		cmdXml = cmdXml + "</peripheralManageRequest>";

		// 发送完整的XML文档
		String contentXml = "";
		try {
			// The send and both log lines share one try block. A thrown exception skips that
			// logging and yields a response whose message is 失败.
			contentXml = sendMsgToIServerServices(10180, cmdXml);
			log.info("发送命令：【" + cmdXml + "】");
			log.info("接收内容：【" + contentXml + "】");
		} catch (Exception ee) {
			log.info("发送命令错误！", ee);
			retVal.setResponseMsg("失败");
			log.info("读取身份证信息接口调用 - End");
			return retVal;
		}
		// isBlank is true for null, empty and whitespace-only text, so a reply of only spaces also
		// ends here.
		if (StringUtils.isEmpty(contentXml) || StringUtils.isBlank(contentXml)) {
			log.info("返回XML信息为空！");
			retVal.setResponseMsg("返回XML信息为空！");
			log.info("读取身份证信息接口调用 - End");
			return retVal;
		}

		// 把XML转为PeripheralManageResponse对象
		System.out.println("序列化开始");
		PeripheralManageResponse rb = null;
		try {
			rb = XmlSupport.parseIServerResponseBase(contentXml);
		} catch (Exception e) {
			log.info("反序列化失败！", e);
			retVal.setResponseMsg("反序列化失败！");
			log.info("读取身份证信息接口调用 - End");
			return retVal;
		}

		if (rb == null) {
			log.info("反序列化结果为空！");
			retVal.setResponseMsg("反序列化结果为空！");
			log.info("读取身份证信息接口调用 - End");
			return retVal;
		}

		String flag = rb.getResponseResult();
		// StringUtils.equals is null-safe and case-sensitive. A missing flag or "ok" counts as
		// failure, and the parsed reply is then dropped for a new response holding only the
		// message.
		if (!StringUtils.equals(flag, "OK")) {
			log.info("服务端返回失败！");
			retVal.setResponseMsg("服务端返回失败！");
			log.info("读取身份证信息接口调用 - End");
			return retVal;
		}

		retVal = rb;
		System.out.println("序列化内容" + retVal.getResponseResult());
		log.info("读取身份证信息- End");
		return retVal;
	}

	/**
	 * Required by IServerApiIF; nothing is done on disposal here.
	 */
	@Override
	public void disposeAPI() {
	}

}
