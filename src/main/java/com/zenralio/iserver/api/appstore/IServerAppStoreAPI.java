/*
 * Sends an AppStore command to a service and turns its XML reply into an AppStoreResponse.
 * operateApp escapes the command and each app id into an AppStoreServicesReq document. It passes
 * the document to the inherited sendMsgToIServerServices on port 10190, then deserializes the
 * reply with XmlSupport. Each failure returns a fresh AppStoreResponse with only a message set.
 * The exception is a non-OK server result, whose code, message and result are copied across.
 */
package com.zenralio.iserver.api.appstore;

import com.zenralio.iserver.api.appstore.obj.AppStoreResponse;
import com.zenralio.iserver.api.appstore.obj.XmlSupport;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class IServerAppStoreAPI extends IServerApiBase implements
		IServerApiIF {
	private static Logger log = Logger.getLogger(IServerAppStoreAPI.class);

	/**
	 * The version decides the address and status set by the base class; operateApp supplies its
	 * own port for each call.
	 */
	public IServerAppStoreAPI(String oAuthVersion) {
		super(oAuthVersion);
	}

	public void disposeAPI() {
		return;
	}

	/**
	 * appId must not be null; an empty list sends an empty paramList. A null command escapes to
	 * null and is written as the text "null".
	 */
	public AppStoreResponse operateApp(String command,
			List<String> appId) {
		log.info("操作AppStore - Start");
		AppStoreResponse retVal = new AppStoreResponse();
		String serviceName = "AppStore";
		int port = 10190;

		String cmdXml = "";
		cmdXml += "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		cmdXml += "<AppStoreServicesReq>";

		/* 服务名 */
		cmdXml += "  <serviceName>" + serviceName + "</serviceName>";
		/* 命令 */
		cmdXml += "  <command>" + StringEscapeUtils.escapeXml(command) + "</command>";

		/* 命令参数 */
		cmdXml += "  <paramList>";
		for (int i = 0; i < appId.size(); i++) {
			cmdXml += "    <string>" + StringEscapeUtils.escapeXml(appId.get(i)) + "</string>";
		}
		cmdXml += "  </paramList>";
		cmdXml += "</AppStoreServicesReq>";

		String contentXml = "";
		try {
			// A close without a reply comes back as "NG" rather than an exception; that text is
			// not XML, so it ends in the deserialization-failure branch below.
			contentXml = sendMsgToIServerServices(port, cmdXml);
			log.info("发送命令：【" + cmdXml + "】");
			log.info("接收内容：【" + contentXml + "】");
		} catch (Exception e) {
			log.info("发送命令错误！", e);
			retVal.setResMsg("失败");
			log.info("操作AppStore接口调用 - End");
			return retVal;
		}
		if (StringUtils.isEmpty(contentXml)
				|| StringUtils.isBlank(contentXml)) {
			log.info("返回XML信息为空！");
			retVal.setResMsg("返回XML信息为空！");
			log.info("操作AppStore接口调用 - End");
			return retVal;
		}

		/**
		 * 反序列化
		 */
		log.info("序列化开始");
		AppStoreResponse rb = null;
		try {
			rb = XmlSupport.parseIServerResponseBase(contentXml);
		} catch (Exception e) {
			log.info("反序列化失败！", e);
			retVal.setResMsg("反序列化失败！");
			log.info("操作AppStore接口调用 - End");
			return retVal;
		}
		if (rb == null) {
			log.info("反序列化结果为空！");
			retVal.setResMsg("反序列化结果为空！");
			log.info("操作AppStore接口调用 - End");
			return retVal;
		}

		String flag = rb.getResResult();
		if (!StringUtils.equals(flag, "OK")) {
			log.info("服务端返回失败！");
			retVal.setResCode(rb.getResCode());
			retVal.setResMsg(rb.getResMsg());
			retVal.setResResult(rb.getResResult());
			log.info("操作AppStore接口调用 - End");
			return retVal;
		}

		// On success the parsed object itself is returned, keeping every field the server sent.
		retVal = rb;
		log.info("序列化内容" + retVal.getResResult());
		log.info("操作AppStore- End");
		return retVal;
	}

}
