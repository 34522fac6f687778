package com.zenralio.iserver.api.userabout;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.nfc.obj.UserBaseInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class IServerUserAbout extends IServerApiBase implements IServerApiIF {

	private static Logger log = Logger.getLogger(IServerUserAbout.class);

	public IServerUserAbout(String oAuthVersion){
		super(oAuthVersion);
	}
	
	@Override
	public void disposeAPI() {
		
	}

	/**
	 * 云端用户登录
	 */
	public String login(String mobile, String password, String loginType) {
		// 用户登录接口调用如下
		log.info("云端用户登录 - Start");
		// retVal ends as one of three things: "失败" when sending throws, the empty-reply message
		// when the reply is blank, or the raw reply otherwise. Callers must tell these apart by
		// content.
		String retVal = "";
		String cmdXml = "";
		// 命令
		cmdXml += "ctcmd://login";
		// 用户登录的参数增加
		cmdXml += " | " + mobile;	// 手机号
		cmdXml += " | " + password; // 密码
		cmdXml += " | " + loginType; // 类型
		// 日志中隐藏密码
		String logCmd = "ctcmd://login" + " | " + mobile + " | ******" + " | " + loginType;
		
		String contentXml = "";
		try {
			contentXml = this.sendMsgToIServerServices(10011, cmdXml);
			log.info("发送命令：【" + logCmd + "】");
			log.info("接收内容：【" + contentXml + "】");
		} catch (Exception e) {
			log.info("发送命令错误！", e);
			retVal = "失败";
			log.info("云端用户登录接口调用 - End");
			// 调用命令失败
			return retVal;
		}
		// A reply holding only whitespace counts as empty, because isBlank also catches it.
		if (StringUtils.isEmpty(contentXml) || StringUtils.isBlank(contentXml)) {
			log.info("返回XML信息为空！");
			// 返回XML信息为空
			retVal = "返回XML信息为空！";
			log.info("云端用户登录接口调用 - End");
			return retVal;
		}
		else {
			retVal = contentXml;
			// 调用成功
			log.info("云端用户登录- End");
			return retVal;
		}
	}
	
	/**
	 * 获取云端用户列表信息
	 */
	public List<UserBaseInfo> queryIServerUserList() {
		// 用户获取用户列表调用接口如下
		log.info("获取云端用户列表信息 --  - Start");
		// The list starts empty and is returned unchanged on a send failure or a blank reply. An
		// empty result therefore does not show whether there were no users or the call failed.
		List<UserBaseInfo> retVal = new ArrayList<UserBaseInfo>();
		// 命令
		String cmdXml = "ctcmd://getuserlist";
		String contentXml = "";
		try {
			contentXml = this.sendMsgToIServerServices(10011, cmdXml);
			log.info("发送命令：【" + cmdXml + "】");
			log.info("接收内容：【" + contentXml + "】");
		} catch (Exception e) {
			log.info("发送命令错误！", e);
			// 调用命令失败
			log.info("NFC接口调用 - End");
			return retVal;
		}
		if (StringUtils.isEmpty(contentXml) || StringUtils.isBlank(contentXml)) {
			log.info("返回XML信息为空！");
			// 返回XML信息为空
			log.info("NFC接口调用 - End");
			return retVal;
		} else {
			// The spaces at the ends and around "|" and "," are removed before splitting, so
			// "a1,Tom,139 | a2,Ann,138" becomes two records split on "|". Spaces inside names stay.
			contentXml=StringUtils.strip(contentXml," ").replaceAll(" *([|,]) *","$1");
			System.out.println(contentXml);
			// The "|" is escaped because split takes a regex. Java's split drops trailing empty
			// pieces, so only leading or doubled "|" leave empty ones for the check below.
			String[] userBaseInfo=contentXml.split("\\|");
			System.out.println(userBaseInfo.length);
			for (int i = 0; i < userBaseInfo.length; i++) {
				// Empty pieces from a leading, trailing or doubled "|" are skipped. Every other
				// record holds account, name, phone; a missing name or phone stays empty.
				if(!"".equals(userBaseInfo[i]))
				{ 
					UserBaseInfo info=new UserBaseInfo();
					// 添加用户基本信息
					String[] baseInfo=userBaseInfo[i].split(",");
					
					// 账号
					info.setAccountID(baseInfo[0]);
					// 用户名
					info.setUserName(baseInfo.length > 1 ? baseInfo[1] : "");
					// 手机号
					info.setTelePhone(baseInfo.length > 2 ? baseInfo[2] : "");
					retVal.add(info);
				}
				else {
					System.out.println(userBaseInfo[i]);
				}
			}
			// 调用成功
			log.info("获取云端用户列表信息 -- - End");
			return retVal;
		}
	}

	
	/**
	 * 检测用户类型
	 */
	public String queryIServerUserType(String userName) {
		log.info("获取云端用户类型  - Start");
		// This method returns the same three kinds of value as login: "失败", the empty-reply
		// message, or the raw reply.
		String retVal = "";
		String cmdXml = "";
		// 命令
		cmdXml += "ctcmd://checkUserType";
		// 用户名
		cmdXml += " | " + userName;
		String contentXml = "";
		try {
			contentXml = this.sendMsgToIServerServices(10011, cmdXml);
			log.info("发送命令：【" + cmdXml + "】");
			log.info("接收内容：【" + contentXml + "】");
		} catch (Exception e) {
			log.info("发送命令错误！", e);
			retVal = "失败";
			// 调用命令失败
			log.info("获取云端用户类型  - End");
			return retVal;
		}
		if (StringUtils.isEmpty(contentXml) || StringUtils.isBlank(contentXml)) {
			log.info("返回XML信息为空！");
			retVal = "返回XML信息为空！";
			// 返回XML信息为空
			log.info("获取云端用户类型  - End");
			return retVal;
		}
		else {
			// 调用成功
			retVal = contentXml;
			log.info("获取云端用户类型 - End");
			return retVal;
		}
	}
	

	public static void main(String[] args)
	{
		// The factory result for API_TYPE_ABOUT_USER at version "1.0" is cast to this class.
		IServerUserAbout api = (IServerUserAbout)IServerAPI.getIServerAPI("1.0", IServerAPI.API_TYPE.API_TYPE_ABOUT_USER);
		String userName = "demo_user";
		String password = "PASSWORD_PLACEHOLDER";
		String loginType = "1";
		// userName is passed into the mobile slot of login, and the returned reply is discarded.
		api.login(userName, password, loginType);
	}
}
