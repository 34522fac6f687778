/*
 * Wraps requests to the iServer services and turns each reply into a result object whose API_RET
 * reports success or failure. Configuration lookups build a search command with iServerConfigXml
 * and send it through the inherited sendMsgToIServerConfigrationServices. The raw reply becomes
 * the value for a custom key, or is split by "|" and then "," to give one administrative level per
 * method. Alerts take a separate path: the fields are escaped into an EventInfo document, sent
 * through sendMsgToIServerServices, and the reply is parsed by XmlSupport into a ResponseBase. No
 * state is kept between calls apart from the static logger, so every lookup makes its own request.
 */
package com.zenralio.iserver.api.comm;

import static com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE.API_CALL_NG;
import static com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE.API_CALL_OK;
import static com.zenralio.iserver.api.IServerAPI.API_CODE_CONN_NG;
import static com.zenralio.iserver.api.IServerAPI.API_CODE_NG;
import static com.zenralio.iserver.api.IServerAPI.API_CODE_OK;

import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.comm.obj.MessageContent;
import com.zenralio.iserver.api.comm.obj.ResponseBase;
import com.zenralio.iserver.api.comm.obj.XmlSupport;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 
 * iServer API公共API
 * 
 * 
 */
public class IServerCommAPI extends IServerApiBase implements
		IServerApiIF {

	/**
	 * Shared by all instances; each public method logs a Start and an End marker around its work,
	 * including on early failure returns.
	 */
	private static Logger log = Logger.getLogger(IServerCommAPI.class);

	/**
	 * 操作类型枚举
	 */
	private enum Process_Type {
		/**
		 * Operations a configuration command can carry; iServerConfigXml maps ADD, DELETE, MODIFY
		 * and SEARCH to command types "1" to "4", and every caller in this class passes SEARCH.
		 */
		ISERVER_CONFIG_PROCESS_ADD, ISERVER_CONFIG_PROCESS_DELETE, ISERVER_CONFIG_PROCESS_MODIFY, ISERVER_CONFIG_PROCESS_SEARCH,
	}

	/**
	 * @param oAuthVersion
	 *            认证版本
	 */
	public IServerCommAPI(String oAuthVersion) {
		// The authentication version is handed straight to IServerApiBase; this class keeps no
		// copy of it.
		super(oAuthVersion);
	}

	public void disposeAPI() {

	}

	/**
	 * 构建iServer专用配置表消息；
	 * 
	 * @param key
	 *            所需操作配置项KEY
	 * @param type
	 *            操作类型，枚举{@link Process_Type}
	 * @return 构建好的消息
	 */
	private String iServerConfigXml(String key, Process_Type type) {
		// "4" is both the starting value and the default branch, so a type that matches no case is
		// sent as a search.
		String commandType = "4";
		switch (type) {
		case ISERVER_CONFIG_PROCESS_ADD:
			commandType = "1";
			break;
		case ISERVER_CONFIG_PROCESS_DELETE:
			commandType = "2";
			break;
		case ISERVER_CONFIG_PROCESS_MODIFY:
			commandType = "3";
			break;
		case ISERVER_CONFIG_PROCESS_SEARCH:
			commandType = "4";
			break;
		default:
			commandType = "4";
		}
		// Only itemName carries data; every other configItem child is sent empty and lines end
		// with CRLF. The key is escaped so characters such as < or & cannot break the element, and
		// a null key becomes the text "null" through string concatenation.
		String xml = "";
		xml += "<IServerConfigCommand>\r\n";
		xml += "  <commandType>" + commandType + "</commandType>\r\n";
		xml += "  <configItem>\r\n";
		xml += "    <itemName>" + escapeXmlText(key) + "</itemName>\r\n";
		xml += "    <itemValue></itemValue>\r\n";
		xml += "    <itemDescription></itemDescription>\r\n";
		xml += "    <updateSource></updateSource>\r\n";
		xml += "    <createSource></createSource>\r\n";
		xml += "    <readOnly></readOnly>\r\n";
		xml += "    <updateTime></updateTime>\r\n";
		xml += "    <createTime></createTime>\r\n";
		xml += "    <saveInRegistry></saveInRegistry>\r\n";
		xml += "    <saveInDb></saveInDb>\r\n";
		xml += "  </configItem>\r\n";
		xml += "</IServerConfigCommand>";
		return xml;
	}

	/**
	 * 转义XML文本内容中的特殊字符。
	 */
	private static String escapeXmlText(String value) {
		// Null passes through unchanged instead of throwing, which lets callers escape optional
		// fields without checking them first.
		if (value == null) {
			return null;
		}
		// Sized to the input length; the builder grows on its own when an entity replaces a single
		// character.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Replaces the five predefined XML entities one character at a time, with no
			// look-ahead, so text that is already escaped is escaped again: "a<b&c" becomes
			// "a&lt;b&amp;c", and "&amp;" becomes "&amp;amp;".
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&apos;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public IServerApiRetInfo getIServerCustomKey(String key) {
		log.info("自定义获取 - Start");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		// The key is only looked up, never changed, because the command type is SEARCH.
		String cmdXml = iServerConfigXml(key,
				Process_Type.ISERVER_CONFIG_PROCESS_SEARCH);
		String content = "";
		try {
			// The logging comes after the send, so if the send throws, neither the command nor the
			// reply is logged and the catch returns a failure without the exception.
			content = sendMsgToIServerConfigrationServices(cmdXml);
			log.info("自定义获取 发送命令：【" + cmdXml + "】");
			log.info("自定义获取 接收内容：【" + content + "】");
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("自定义获取 - End");
			return retVal;
		}

		// A null, empty or whitespace-only reply is reported as a failure, so a success always
		// carries some text.
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("自定义获取 - End");
			return retVal;
		}
		// The reply is not parsed; it is returned whole as the item value, with the requested key
		// as the item name.
		retVal.setApiItemName(key);
		retVal.setApiItemValue(content);
		retVal.API_RET.setAPI_RET(API_CALL_OK);
		retVal.API_RET.setERR_CODE(API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("自定义获取 - End");
		return retVal;
	}

	public IServerApiRetInfo getIServerProvince() {
		log.info("获取省 - Start");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		// All five area methods send this same key and read the same reply, each picking a
		// different "|" segment; calling several of them sends one request per call.
		String cmdXml = iServerConfigXml("AdministrativeAreaFromPlat",
				Process_Type.ISERVER_CONFIG_PROCESS_SEARCH);
		String content = "";
		try {
			content = sendMsgToIServerConfigrationServices(cmdXml);
			log.info("获取省 发送命令：【" + cmdXml + "】");
			log.info("获取省 接收内容：【" + content + "】");
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取省 - End");
			return retVal;
		}

		// StringUtils.split returns null for null content, returns an empty array for empty
		// content, and drops empty tokens. As a result, "A||B" yields two segments, not three,
		// which shifts every later index.
		String[] result = StringUtils.split(content, "|");
		if (result == null) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取省 - End");
			return retVal;
		}
		// The province is segment 1, so at least two segments are required. For "X|P01,NameA",
		// segment 1 is "P01,NameA".
		if (result.length < 2) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取省 - End");
			return retVal;
		}

		// The segment must split into exactly code and name. "P01,NameA" gives NameA as the item
		// name and P01 as the item value; "P01" alone or "P01,NameA,Z" fails.
		String[] code_Name = StringUtils.split(result[1], ",");
		if (code_Name.length != 2) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取省 - End");
			return retVal;
		}
		retVal.setApiItemName(code_Name[1]);
		retVal.setApiItemValue(code_Name[0]);
		retVal.API_RET.setAPI_RET(API_CALL_OK);
		retVal.API_RET.setERR_CODE(API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("获取省 - End");
		return retVal;
	}

	/**
	 * Same request and parsing as the province lookup, but it reads segment 2.
	 */
	public IServerApiRetInfo getIServerCity() {
		log.info("获取市 - Start");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		String cmdXml = iServerConfigXml("AdministrativeAreaFromPlat",
				Process_Type.ISERVER_CONFIG_PROCESS_SEARCH);
		String content = "";
		try {
			content = sendMsgToIServerConfigrationServices(cmdXml);
			log.info("获取市 发送命令：【" + cmdXml + "】");
			log.info("获取市 接收内容：【" + content + "】");
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取市 - End");
			return retVal;
		}

		String[] result = StringUtils.split(content, "|");
		if (result == null) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取市 - End");
			return retVal;
		}
		// Segment 2 requires at least three segments. For "X|P01,NameA|C01,NameB", the city is
		// "C01,NameB", which gives the name NameB and the value C01.
		if (result.length < 3) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取市 - End");
			return retVal;
		}

		String[] code_Name = StringUtils.split(result[2], ",");
		if (code_Name.length != 2) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取市 - End");
			return retVal;
		}
		retVal.setApiItemName(code_Name[1]);
		retVal.setApiItemValue(code_Name[0]);
		retVal.API_RET.setAPI_RET(API_CALL_OK);
		retVal.API_RET.setERR_CODE(API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("获取市 - End");
		return retVal;
	}

	/**
	 * Same request and parsing as the province lookup, but it reads segment 3.
	 */
	public IServerApiRetInfo getIServerCounty() {
		log.info("获取区 - Start");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		String cmdXml = iServerConfigXml("AdministrativeAreaFromPlat",
				Process_Type.ISERVER_CONFIG_PROCESS_SEARCH);
		String content = "";
		try {
			content = sendMsgToIServerConfigrationServices(cmdXml);
			log.info("获取区 发送命令：【" + cmdXml + "】");
			log.info("获取区 接收内容：【" + content + "】");
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取区 - End");
			return retVal;
		}

		String[] result = StringUtils.split(content, "|");
		if (result == null) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取区 - End");
			return retVal;
		}
		// Segment 3 requires at least four segments; a reply that ends at the city level fails
		// here rather than returning an empty county.
		if (result.length < 4) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取区 - End");
			return retVal;
		}

		String[] code_Name = StringUtils.split(result[3], ",");
		if (code_Name.length != 2) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取区 - End");
			return retVal;
		}
		retVal.setApiItemName(code_Name[1]);
		retVal.setApiItemValue(code_Name[0]);
		retVal.API_RET.setAPI_RET(API_CALL_OK);
		retVal.API_RET.setERR_CODE(API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("获取区 - End");
		return retVal;
	}

	/**
	 * Same request and parsing as the province lookup, but it reads segment 4.
	 */
	public IServerApiRetInfo getIServerTowns() {
		log.info("获取镇 - Start");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		String cmdXml = iServerConfigXml("AdministrativeAreaFromPlat",
				Process_Type.ISERVER_CONFIG_PROCESS_SEARCH);
		String content = "";
		try {
			content = sendMsgToIServerConfigrationServices(cmdXml);
			log.info("获取镇 发送命令：【" + cmdXml + "】");
			log.info("获取镇 接收内容：【" + content + "】");
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取镇 - End");
			return retVal;
		}

		String[] result = StringUtils.split(content, "|");
		if (result == null) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取镇 - End");
			return retVal;
		}
		// Segment 4 requires at least five segments.
		if (result.length < 5) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取镇 - End");
			return retVal;
		}

		String[] code_Name = StringUtils.split(result[4], ",");
		if (code_Name.length != 2) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取镇 - End");
			return retVal;
		}
		retVal.setApiItemName(code_Name[1]);
		retVal.setApiItemValue(code_Name[0]);
		retVal.API_RET.setAPI_RET(API_CALL_OK);
		retVal.API_RET.setERR_CODE(API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("获取镇 - End");
		return retVal;
	}

	/**
	 * Same request and parsing as the province lookup, but it reads segment 5, the last level
	 * handled by this class.
	 */
	public IServerApiRetInfo getIServerVillage() {
		log.info("获取村 - Start");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		String cmdXml = iServerConfigXml("AdministrativeAreaFromPlat",
				Process_Type.ISERVER_CONFIG_PROCESS_SEARCH);
		String content = "";
		try {
			content = sendMsgToIServerConfigrationServices(cmdXml);
			log.info("获取村 发送命令：【" + cmdXml + "】");
			log.info("获取村 接收内容：【" + content + "】");
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取村 - End");
			return retVal;
		}

		String[] result = StringUtils.split(content, "|");
		if (result == null) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取村 - End");
			return retVal;
		}
		// Segment 5 requires at least six segments.
		if (result.length < 6) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取村 - End");
			return retVal;
		}

		String[] code_Name = StringUtils.split(result[5], ",");
		if (code_Name.length != 2) {
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取村 - End");
			return retVal;
		}
		retVal.setApiItemName(code_Name[1]);
		retVal.setApiItemValue(code_Name[0]);
		retVal.API_RET.setAPI_RET(API_CALL_OK);
		retVal.API_RET.setERR_CODE(API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("获取村 - End");
		return retVal;
	}

	/**
	 * 发送云端提示信息（Alert）。
	 */
	public MessageContent sendIServerAlert(String AppId, String Priority,
			String Duration, String HighLight, String Logo, String Title,
			String Mp3Sign, String Mp3Address, String Mp3Played,
			String EventType, String EventURL, String AutoDisplay,
			String DisPosition, String Content) {
		// Builds an EventInfo document from the fourteen arguments, sends it, and reports success
		// only when the parsed reply marks the message as processed.
		log.info("云端提示信息 -- Alert - Start");
		MessageContent retVal = new MessageContent();
		
		String cmdXml = "";
		// The elements are joined without line breaks and Version is fixed at v1.0. Each argument
		// is escaped, and a null argument appears as the text "null".
		cmdXml += "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		cmdXml += "<EventInfo>";
		cmdXml += "  <Version>v1.0</Version>";
		cmdXml += "  <AppId>" + escapeXmlText(AppId) + "</AppId>";
		cmdXml += "  <Priority>" + escapeXmlText(Priority) + "</Priority>";
		cmdXml += "  <Duration>" + escapeXmlText(Duration) + "</Duration>";
		cmdXml += "  <HighLight>" + escapeXmlText(HighLight) + "</HighLight>";
		cmdXml += "  <Logo>" + escapeXmlText(Logo) + "</Logo>";
		cmdXml += "  <Title>" + escapeXmlText(Title) + "</Title>";
		cmdXml += "  <Mp3Sign>" + escapeXmlText(Mp3Sign) + "</Mp3Sign>";
		cmdXml += "  <Mp3Address>" + escapeXmlText(Mp3Address) + "</Mp3Address>";
		cmdXml += "  <Mp3Played>" + escapeXmlText(Mp3Played) + "</Mp3Played>";
		cmdXml += "  <EventType>" + escapeXmlText(EventType) + "</EventType>";
		cmdXml += "  <EventURL>" + escapeXmlText(EventURL) + "</EventURL>";
		cmdXml += "  <AutoDisplay>" + escapeXmlText(AutoDisplay) + "</AutoDisplay>";
		cmdXml += "  <DisPosition>" + escapeXmlText(DisPosition) + "</DisPosition>";
		cmdXml += "  <Content>" + escapeXmlText(Content) + "</Content>";
		cmdXml += "</EventInfo>";
		
		String contentXml = "";
		try {
			// Unlike the configuration lookups, this goes through sendMsgToIServerServices with
			// 10500 as its first argument.
			contentXml = sendMsgToIServerServices(10500, cmdXml);
			
			log.info("发送命令：【" + cmdXml + "】");
			log.info("接收内容：【" + contentXml + "】");
		} catch (Exception e) {
			// Only this method logs the exception itself with its stack trace; the lookup methods
			// return a failure without logging the cause.
			log.info("发送命令错误！", e);
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("云端提示信息 -- Alert - End");
			return retVal;
		}

		// An empty or blank reply is rejected before parsing, so XmlSupport only receives text
		// with content.
		if (StringUtils.isEmpty(contentXml)
				|| StringUtils.isBlank(contentXml)) {
			log.info("返回XML信息为空！");
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("云端提示信息 -- Alert - End");
			return retVal;
		}
		ResponseBase rb = null;
		try {
			// A parse exception and a null result (checked next) are treated the same way,
			// returning API_CALL_NG with API_CODE_NG.
			rb = XmlSupport.parseIServerResponseBase(contentXml);
		} catch (Exception e) {
			log.info("反序列化失败！", e);
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("云端提示信息 -- Alert - End");
			return retVal;
		}
		if (rb == null) {
			log.info("反序列化结果为空！");
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("云端提示信息 -- Alert - End");
			return retVal;
		}
		// Only a MessageProcRet of exactly "0" counts as accepted; null or any other value,
		// including " 0", is a failure.
		String flag = rb.getMessageProcRet();
		if (!StringUtils.equals(flag, "0")) {
			log.info("服务端返回失败！");
			retVal.API_RET.setAPI_RET(API_CALL_NG);
			retVal.API_RET.setERR_CODE(API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("云端提示信息 -- Alert - End");
			return retVal;
		}
		// Copies MsgID, ProcMsg and ProcRet from the nested MessageContent of the reply. ProcRet
		// is passed on to the caller but is not checked here, so the overall result depends only
		// on MessageProcRet.
		retVal.setMsgID(rb.getMessageContent().getMsgID());
		retVal.setProcMsg(rb.getMessageContent().getProcMsg());
		retVal.setProcRet(rb.getMessageContent().getProcRet());
		log.info("MsgID=====>" + retVal.getMsgID());
		log.info("ProcMsg===>" + retVal.getProcMsg());
		log.info("ProcRet===>" + retVal.getProcRet());
		log.info("命令发送成功");
		retVal.API_RET.setAPI_RET(API_CALL_OK);
		retVal.API_RET.setERR_CODE(API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("云端提示信息 -- Alert - End");
		return retVal;
	}
}
