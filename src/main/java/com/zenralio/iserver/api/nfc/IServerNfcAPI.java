/*
 * Sends NFC module commands to the iServer services through the base class's
 * sendMsgToIServerServices and turns the replies into objects. The alert call builds a
 * peripheralManageRequest XML, sends it with 10180, parses the reply with the nfc XmlSupport and
 * returns it only when its result is OK; otherwise it returns a fresh response holding just an
 * error message. The user-list call sends a fixed command with 10011 and splits the plain-text
 * reply into UserBaseInfo records. Neither call keeps state between calls.
 */
package com.zenralio.iserver.api.nfc;

import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.nfc.obj.UserBaseInfo;
import com.zenralio.iserver.api.nfc.obj.XmlSupport;
import com.zenralio.iserver.api.nfc.obj.paramList;
import com.zenralio.iserver.api.nfc.obj.peripheralManageResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * N F C 模块相关API操作集合
 * 
 * 
 * @description NFC相关接口逻辑层
 */
public class IServerNfcAPI extends IServerApiBase implements IServerApiIF {

	/** 日志输出信息 */
	private static Logger log = Logger.getLogger(IServerNfcAPI.class);

	public IServerNfcAPI(String oAuthVersion) {
		super(oAuthVersion);
	}

	public void disposeAPI() {

	}

	/**
	 * 发送NFC云端提示命令
	 * 
	 * @return 外设管理响应对象
	 */
	public peripheralManageResponse sendIServerAlert(String key, paramList paramList) {
		
		log.info("云端提示信息 -- Alert - Start");
		
		peripheralManageResponse retVal = new peripheralManageResponse();
		
		String cmdXml = "";
		// paramList must not be null, because its getters run here before any try block. Each
		// value goes through escapeXml so characters such as < or & cannot break the element
		// structure; a null parameter comes back null from escapeXml and appears as the text null.
		cmdXml = cmdXml + "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		cmdXml = cmdXml + "<peripheralManageRequest>";
		cmdXml = cmdXml + "  <moduleName>NFC</moduleName>";
		cmdXml = cmdXml + "  <command>" + StringEscapeUtils.escapeXml(key) + "</command>";
		cmdXml = cmdXml + "  <paramList>";
		cmdXml = cmdXml + "    <param1>" + StringEscapeUtils.escapeXml(paramList.getParam1()) + "</param1>";
		cmdXml = cmdXml + "    <param2>" + StringEscapeUtils.escapeXml(paramList.getParam2()) + "</param2>";
		cmdXml = cmdXml + "    <param3>" + StringEscapeUtils.escapeXml(paramList.getParam3()) + "</param3>";
		cmdXml = cmdXml + "    <param4>" + StringEscapeUtils.escapeXml(paramList.getParam4()) + "</param4>";
		cmdXml = cmdXml + "    <param5>" + StringEscapeUtils.escapeXml(paramList.getParam5()) + "</param5>";
		cmdXml = cmdXml + "    <param6>" + StringEscapeUtils.escapeXml(paramList.getParam6()) + "</param6>";
		cmdXml = cmdXml + "    <param7>" + StringEscapeUtils.escapeXml(paramList.getParam7()) + "</param7>";
		cmdXml = cmdXml + "    <param8>" + StringEscapeUtils.escapeXml(paramList.getParam8()) + "</param8>";
		cmdXml = cmdXml + "    <param9>" + StringEscapeUtils.escapeXml(paramList.getParam9()) + "</param9>";
		cmdXml = cmdXml + "    <param10>" + StringEscapeUtils.escapeXml(paramList.getParam10()) + "</param10>";
		cmdXml = cmdXml + "  </paramList>";
		cmdXml = cmdXml + "</peripheralManageRequest>";
		
		String contentXml = "";
		try{
			contentXml = this.sendMsgToIServerServices(10180, cmdXml);
			// Logging comes after the send, so the command text is written only when the send
			// succeeds.
			log.info("发送命令：【" + cmdXml + "】");
			log.info("接收内容：【" + contentXml + "】");
		}catch(Exception e){
			log.info("发送命令错误！", e);
			retVal.setResponseMsg("失败");
			log.info("NFC接口调用 - End");
			return retVal;
		}

		// isBlank also covers the empty case, so a reply made only of whitespace is rejected here
		// as well.
		if(StringUtils.isEmpty(contentXml) || StringUtils.isBlank(contentXml)){
			log.info("返回XML信息为空！");
			retVal.setResponseMsg("返回XML信息为空！");
			log.info("NFC接口调用 - End");
			return retVal;
		}
		
		System.out.println("序列化开始");
		// 对响应XML进行反序列化
		peripheralManageResponse rb = null;
		try {
			rb = XmlSupport.parseIServerResponseBase(contentXml);
		} catch (Exception e) {
			log.info("反序列化失败！", e);
			retVal.setResponseMsg("反序列化失败！");
			log.info("NFC接口调用 - End");
			return retVal;
		}
		
		if (rb == null) {
			log.info("反序列化结果为空！");
			retVal.setResponseMsg("反序列化结果为空！");
			log.info("NFC接口调用 - End");
			return retVal;
		}
		
		String flag = rb.getResponseResult();
		// StringUtils.equals is null-safe, so a missing result counts as failure; the match is
		// exact and case-sensitive, so "ok" fails.
		if (!StringUtils.equals(flag, "OK")) {
			log.info("服务端返回失败！");
			retVal.setResponseMsg("服务端返回失败！");
			log.info("NFC接口调用 - End");
			return retVal;
		}
		
		// On success the parsed object itself is returned, so its message comes from the server,
		// not from retVal.
		retVal = rb;
			
		System.out.println("序列化内容" + retVal.getResponseResult());
		
		log.info("云端提示信息 -- Alert - End");
		
		return retVal;
	}
	
	
	/**
	 * 获取云端用户列表
	 * 
	 * @return 用户基本信息列表
	 */
	public List<UserBaseInfo> sendIServerUserList() {
		
		log.info("云端获取用户列表信息 --  - Start");
		
		// Every failure path returns this list empty, never null, so a caller cannot tell a
		// failure from a server that has no users.
		List<UserBaseInfo> retVal = new ArrayList<UserBaseInfo>();
		
		String cmdXml = "ctcmd://getuserlist";
		
		String contentXml = "";
		try{
			contentXml = this.sendMsgToIServerServices(10011, cmdXml);
			log.info("发送命令：【" + cmdXml + "】");
			log.info("接收内容：【" + contentXml + "】");
		}catch(Exception e){
			log.info("发送命令错误！", e);
			log.info("NFC接口调用 - End");
			return retVal;
		}

		if(StringUtils.isEmpty(contentXml) || StringUtils.isBlank(contentXml)){
			log.info("返回XML信息为空！");
			log.info("NFC接口调用 - End");
			return retVal;
		}
		
		// 响应内容：用户之间以"|"分隔，每个用户为"账号,用户名,电话"
		contentXml = StringUtils.strip(contentXml, " ").replaceAll(" *([|,]) *", "$1");
		System.out.println(contentXml);
		
		// Only the spaces at the ends and around "|" and "," are removed, so a name keeps its
		// inner spaces. Example: "a1, Tom Li ,123||b2,Ann,456|" gives three pieces after split
		// drops the trailing empty one. The empty piece is skipped, which leaves two users, one
		// of them named Tom Li.
		String[] userBaseInfo = contentXml.split("\\|");
		System.out.println(userBaseInfo.length);
		for(int i = 0; i < userBaseInfo.length; i++) {
			if(!userBaseInfo[i].isEmpty()) {
				UserBaseInfo info = new UserBaseInfo();
				// The fields are account, name and phone; a missing name or phone stays empty.
				// Fields after the third are ignored.
				String[] baseInfo = userBaseInfo[i].split(",");
				// split drops trailing empty fields, so "a1,Ann," gives two fields and an empty
				// phone, while "a1,,123" keeps an empty name and phone 123.
				info.setAccountID(baseInfo[0]);
				info.setUserName(baseInfo.length > 1 ? baseInfo[1] : "");
				info.setTelePhone(baseInfo.length > 2 ? baseInfo[2] : "");
				retVal.add(info);
			}else {
				System.out.println(userBaseInfo[i]);
			}
		}
		
		log.info("云端获取用户列表信息 -- - End");
		
		return retVal;
	}
}
