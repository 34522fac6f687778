package com.zenralio.iserver.api.environment;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.environment.info.PPPOEInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Each method builds one hardware command, serializes it to XML and sends it to the iServer
 * service on the same port, 10097. The reply text is then mapped onto API_RET: ERR_CODE 0 only on
 * success, -1 on every failure.
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF
{
	private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);

	/**
	 * Disables the named network card. The name is sent as the only parameter of the Net_Disable
	 * command.
	 */
	public IServerApiRetInfo setInternet_NetworkCard_Disable(String networkName)
	{
		log.info("H2-006-04 停用网卡-START");
		
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		// Null, empty and whitespace-only names are rejected before anything is sent.
		if(StringUtils.isEmpty(networkName)||StringUtils.isBlank(networkName))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-04 参数为空");
			log.info("H2-006-04 停用网卡-END");
			return retVal;	
		}
	
		
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst=new ArrayList<String>();
		lst.add(networkName);

		objCmd.setHardWareCmd("Net_Disable");
		objCmd.setHardWareParams(lst);
		
		String cmdXml="";
		String content="";
		
		try{
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception e)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			// Exception failures keep the cause after "失败|", so callers can tell them apart from a
			// plain "失败" reply failure.
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			
			log.info("H2-006-04 序列化失败"+e.getMessage());
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}	
		try{
			content=this.sendMsgToIServerServices(10097, cmdXml);
		}
		catch(Exception e)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			
			log.info("H2-006-04 通信失败"+e.getMessage());
			log.info("H2-006-04 停用网卡-END");
			return retVal;	
		}
		// The order of these checks matters. A null reply matches none of the equals tests and is
		// caught by the blank test, which must stay before content.indexOf or that call would
		// throw on null.
		if(StringUtils.equals("NG", content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");	
			
			log.info("H2-006-04 通信失败 返回值为 NG");
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}
		else if(StringUtils.equals("该命令未找到", content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");	
			
			log.info("H2-006-04 通信失败 【该命令未找到】");
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}
		else if(StringUtils.isEmpty(content)||StringUtils.isBlank(content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-04 通信失败 返回值为 【null】");
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}
		else if(content.indexOf("False:")!=-1)
		{
			// "False:" may appear anywhere in the reply, not only at the start. The full raw reply
			// is returned as the error message.
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			
			log.info("H2-006-04 通信失败："+"【"+content+"】");
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}
		else if(StringUtils.equals("True", content))
		{
			// Success needs the reply to be exactly "True", case-sensitive and untrimmed. "true"
			// or "True" followed by a newline falls through to the generic failure below.
			retVal.setApiItemValue(content);
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(0);
			retVal.API_RET.setERR_MESSAGE("成功");
			
			log.info("H2-006-04 解析成功"+"【"+content+"】");
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}
		else
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-04 设置失败："+"【"+content+"】");
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}
	}
	
	
	
	/**
	 * Dials a 3G PPPoE connection. A null info sends ConnectPPPOE with no parameters set on the
	 * command, which the log text describes as the default connection.
	 */
	public IServerApiRetInfo setInternet_Network3G_ConnectPPPOE(PPPOEInfo info) 
	{
		log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-START");
		
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst=new ArrayList<String>();
		
		if(info!=null)
		{
			// The fields are checked in order: name, number, user, password. The first null or
			// blank one fails the call, and nothing is sent.
			if(StringUtils.isEmpty(info.getConnectName())||StringUtils.isBlank(info.getConnectName()))
			{
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE("失败");
				
				log.info("H2-006-05 ConnectName参数为空");
				log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
				return retVal;	
			}	
			else if(StringUtils.isEmpty(info.getConnectNumber())||StringUtils.isBlank(info.getConnectNumber()))
			{
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-006-05 ConnectNumber参数为空");
				log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
				return retVal;
			}
			else if(StringUtils.isEmpty(info.getConnectUser())||StringUtils.isBlank(info.getConnectUser()))
			{
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-006-05 ConnectUser参数为空");
				log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
				return retVal;	
			}	
			else if(StringUtils.isEmpty(info.getConnectPwd())||StringUtils.isBlank(info.getConnectPwd()))
			{
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-006-05 ConnectPwd参数为空");
				log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
				return retVal;	
			}	
	
			// The service reads the parameters by position, so this order (name, number, user,
			// password) must not change. The password travels in the command XML but is never
			// written to the log.
			lst.add(info.getConnectName());
			lst.add(info.getConnectNumber());
			lst.add(info.getConnectUser());
			lst.add(info.getConnectPwd());
			objCmd.setHardWareParams(lst);	
		}
		
		// The command name is set after the optional parameters. Both paths, null info or
		// validated info, reach here with the same command.
		objCmd.setHardWareCmd("ConnectPPPOE");
		
		String cmdXml="";
		String content="";
		
		try{
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception e)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			
			log.info("H2-006-05 序列化失败"+e.getMessage());
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}	
		try{
			content=this.sendMsgToIServerServices(10097, cmdXml);
		}
		catch(Exception e)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			
			log.info("H2-006-05 通信失败"+e.getMessage());
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;	
		}
		if(StringUtils.equals("NG", content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-05 通信失败 返回值为 NG");
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}
		else if(StringUtils.equals("该命令未找到", content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");	
			
			log.info("H2-006-05 通信失败 【该命令未找到】");
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}
		else if(StringUtils.isEmpty(content)||StringUtils.isBlank(content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-05 通信失败 返回值为 【null】");
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}
		else if(content.indexOf("False:")!=-1)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			
			log.info("H2-006-05 通信失败："+"【"+content+"】");
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}
		else if(StringUtils.equals("True", content))
		{
			retVal.setApiItemValue(content);
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(0);
			retVal.API_RET.setERR_MESSAGE("成功");
			
			log.info("H2-006-05 解析成功"+"【"+content+"】");
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}
		else
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-05 设置失败："+"【"+content+"】");
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}
	}



	/**
	 * Hangs up a 3G PPPoE connection. A null info sends DisConnectPPPOE with no parameters set on
	 * the command.
	 */
	public IServerApiRetInfo setInternet_Network3G_DisConnectPPPOE(PPPOEInfo info)
	{
		log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst=new ArrayList<String>();
		
		if(info!=null)
		{
			// Only ConnectName is checked and sent. Number, user and password on info are ignored
			// here, so a half-filled PPPOEInfo is accepted.
			if(StringUtils.isEmpty(info.getConnectName())||StringUtils.isBlank(info.getConnectName()))
			{
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(-1);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-006-06 ConnectName参数为空");
				log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
				return retVal;	
			}	
			// The single parameter is the connection name. The reply is then handled by the same
			// status chain as the other two commands.
			lst.add(info.getConnectName());
			objCmd.setHardWareParams(lst);	
		}
		objCmd.setHardWareCmd("DisConnectPPPOE");
		
		String cmdXml="";
		String content="";
		
		try{
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception e)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			
			log.info("H2-006-06 序列化失败"+e.getMessage());
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}	
		try{
			content=this.sendMsgToIServerServices(10097, cmdXml);
		}
		catch(Exception e)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			
			log.info("H2-006-06 通信失败"+e.getMessage());
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;	
		}
		if(StringUtils.equals("NG", content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-06 通信失败 返回值为 NG");
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}
		else if(StringUtils.equals("该命令未找到", content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");	
			
			log.info("H2-006-06 通信失败 【该命令未找到】");
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}
		else if(StringUtils.isEmpty(content)||StringUtils.isBlank(content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
		
			log.info("H2-006-06 通信失败 返回值为 【null】");
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}
		else if(content.indexOf("False:")!=-1)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE(content);
			
			log.info("H2-006-06 通信失败："+"【"+content+"】");
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}
		else if(StringUtils.equals("True", content))
		{
			retVal.setApiItemValue(content);
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(0);
			retVal.API_RET.setERR_MESSAGE("成功");
			
			log.info("H2-006-06 解析成功"+"【"+content+"】");
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}
		else
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(-1);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-06 设置失败："+"【"+content+"】");
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}
	}
	
	


}
