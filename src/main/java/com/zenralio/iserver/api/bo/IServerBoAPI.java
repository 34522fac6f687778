/*
 * Fetches customer details and the server's longitude and latitude from remote services reached
 * through the inherited send methods, and reports the outcome of each call in an API_RET status
 * block. getCustomerInfo rejects a series of failure replies in a fixed order, then parses an
 * outer config response whose item value holds a second XML document with the customer data. The
 * two coordinate getters send the same command and split the reply on commas: the longitude getter
 * keeps the first element and the latitude getter keeps the second. No state is shared between
 * calls apart from what the base class holds.
 */
package com.zenralio.iserver.api.bo;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.bo.info.Customer;
import com.zenralio.iserver.api.support.IServerConfigSupport;
import com.zenralio.iserver.api.support.IServerConfigXmlEncoder;
import com.zenralio.iserver.api.support.IServerXmlEncoder;
import com.zenralio.iserver.api.support.obj.CustomerInfo;
import com.zenralio.iserver.api.support.obj.IServerConfigResponse;
import com.zenralio.iserver.api.support.obj.ResultObj;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Every public getter returns a result object whose API_RET carries API_CALL_OK/API_CODE_OK on
 * success or API_CALL_NG/API_CODE_NG with a message on any failure, rather than throwing.
 */
public class IServerBoAPI extends IServerApiBase implements IServerApiIF {

	private static Logger log = Logger.getLogger(IServerBoAPI.class);

	/**
	 * The OAuth version string is handed unchanged to the base class.
	 */
	public IServerBoAPI(String OAuthVersion) {
		super(OAuthVersion);
	}

	@Override
	public void disposeAPI() {
		// The class opens nothing of its own, so disposal has nothing to release.
		return;
	}

	/**
	 * 获取客户信息
	 */
	public Customer getCustomerInfo() {
		
		log.info("H2-021-01 获取客户信息-START");
		// The result is created before the send, so every early exit returns this object with only
		// API_RET filled in and the customer fields left at their Customer defaults.
		Customer retVal = new Customer();
		String cmdXml = "Get_Plat_Customer_Info";
		String content = "";
		try {
			// The number 10080 and the command name go to the inherited sender; any exception it
			// throws ends the call here, and the exception text is appended to the error message.
			content = sendMsgToIServerServices(10080, cmdXml);
		} catch (Exception ex) {
			// API_SEND_RECEIVE_ERROR
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG); // APIの処理状態
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG); 
			retVal.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
			log.info("H2-021-01 通信失败" + ex.getMessage());
			log.info("H2-021-01 获取客户信息-END");
			return retVal;
		}
		
		// The checks run in this order because StringUtils.equals is null-safe, so a null reply
		// passes both equality tests and is caught by the blank test below.
		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG); 
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-021-01 通信失败 返回值为 NG");
			log.info("H2-021-01 获取客户信息-END");
			return retVal;
		}
		
		// The server's "command not found" reply is passed back verbatim as the error message.
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG); 
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-021-01 通信失败 【该命令未找到】");
			log.info("H2-021-01 获取客户信息-END");
			return retVal;
		}
		
		// isBlank already covers the empty case; null, "" and "   " all fail here, which also
		// guarantees content is non-null for the indexOf call that follows.
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG); 
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-021-01 通信失败 返回值为 【null】");
			log.info("H2-021-01 获取客户信息-END");
			return retVal;
		}
		
		// A match anywhere in the reply counts, not only at the start: "Result False: x" is
		// rejected too, and the whole reply becomes the error message.
		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG); 
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-021-01 通信失败：【" + content + "】");
			log.info("H2-021-01 获取客户信息-END");
			return retVal;
		}
		
		try {
			// Parsing has two stages: the outer config response yields a ResultObj, and that item
			// value holds the inner customer XML.
			IServerConfigResponse response = IServerConfigXmlEncoder.parseIServerConfigResponse(content);
			ResultObj resultObj = response.getResultObj();
			String xml = resultObj.getItemValue();
			// An envelope that parses but carries no customer XML is a failure, and the raw outer
			// reply is reported as the message.
			if (StringUtils.isEmpty(xml) || StringUtils.isBlank(xml)) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG); 
				retVal.API_RET.setERR_MESSAGE(content);
				log.info("H2-021-01 获取客户信息xml失败");
				log.info("H2-021-01 获取客户信息-END");
				return retVal;
			}
			
			// A null from the inner parser is treated as failure. Exceptions from either parser,
			// or from a null response or ResultObj, go to the catch below instead.
			CustomerInfo customerInfo = IServerXmlEncoder.parseIServerCustomerInfo(xml);
			if (customerInfo == null) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG); 
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-021-01 获取客户信息为空");
				log.info("H2-021-01 获取客户信息-END");
				return retVal;
			}
			
			// Fields are copied one at a time, so a field added to CustomerInfo is silently
			// dropped unless a matching line is added here.
			retVal.setCustomerId(customerInfo.getCustomerId());
			retVal.setCustomerName(customerInfo.getCustomerName());
			retVal.setCustomerQuale(customerInfo.getCustomerQuale());
			retVal.setCustomerType(customerInfo.getCustomerType());
			retVal.setCustomerGrade(customerInfo.getCustomerGrade());
			retVal.setRegional(customerInfo.getRegional());
			retVal.setCity(customerInfo.getCity());
			retVal.setAddress(customerInfo.getAddress());
			retVal.setPostCode(customerInfo.getPostCode());
			retVal.setContactPerson(customerInfo.getContactPerson());			
			retVal.setContactPhone(customerInfo.getContactPhone());
			retVal.setContactMobile(customerInfo.getContactMobile());
			retVal.setLeader(customerInfo.getLeader());
			retVal.setLeaderPhone(customerInfo.getLeaderPhone());
			retVal.setLeaderMobile(customerInfo.getLeaderMobile());
			retVal.setMail(customerInfo.getMail());
			retVal.setOtherContacts(customerInfo.getOtherContacts());
			retVal.setCustomerManager(customerInfo.getCustomerManager());			
			retVal.setRemark(customerInfo.getRemark());
			retVal.setAbbreviation(customerInfo.getAbbreviation());	
			retVal.setProvinceCode(customerInfo.getProvinceCode());
			retVal.setProvinceName(customerInfo.getProvinceName());
			retVal.setRegionalName(customerInfo.getRegionalName());
			retVal.setCityName(customerInfo.getCityName());
			retVal.setProflie(customerInfo.getProflie());	
			retVal.setOrganiCode(customerInfo.getOrganiCode());
			retVal.setBusinessScope(customerInfo.getBusinessScope());
			retVal.setRegisterCapital(customerInfo.getRegisterCapital());
			retVal.setOpenTime(customerInfo.getOpenTime());	
			retVal.setLandNature(customerInfo.getLandNature());
			retVal.setLandArea(customerInfo.getLandArea());
			retVal.setBusinessHours(customerInfo.getBusinessHours());
			retVal.setMonthAvg(customerInfo.getMonthAvg());	
			retVal.setSingleAvg(customerInfo.getSingleAvg());
			retVal.setIsAgreement(customerInfo.getIsAgreement());
			retVal.setContractTime(customerInfo.getContractTime());
			retVal.setCreatTime(customerInfo.getCreatTime());	
			retVal.setUpdateTime(customerInfo.getUpdateTime());
			retVal.setMerchantCode(customerInfo.getMerchantCode());
			retVal.setMerType(customerInfo.getMerType());
			retVal.setMerSubclass(customerInfo.getMerSubclass());	
			retVal.setMerLevel(customerInfo.getMerLevel());
			retVal.setTradeType(customerInfo.getTradeType());
			retVal.setPrivilegeWay(customerInfo.getPrivilegeWay());
			retVal.setPrivilegeRange(customerInfo.getPrivilegeRange());
			retVal.setIsDeposit(customerInfo.getIsDeposit());	
			retVal.setDepositAmount(customerInfo.getDepositAmount());
			retVal.setClearingForm(customerInfo.getClearingForm());
			retVal.setClearingName(customerInfo.getClearingName());	
			retVal.setClearingBank(customerInfo.getClearingBank());
			retVal.setClearingAccount(customerInfo.getClearingAccount());
			retVal.setRegisterAddress(customerInfo.getRegisterAddress());	
			retVal.setRegisterPost(customerInfo.getRegisterPost());
			retVal.setBusinessAddress(customerInfo.getBusinessAddress());
			retVal.setBusinessPost(customerInfo.getBusinessPost());	
			retVal.setLongitude(customerInfo.getLongitude());
			retVal.setDimension(customerInfo.getDimension());
			retVal.setCertType(customerInfo.getCertType());	
			retVal.setCertCode(customerInfo.getCertCode());
			retVal.setFinancer(customerInfo.getFinancer());
			retVal.setFinanceTel(customerInfo.getFinanceTel());	
			retVal.setFinancePhone(customerInfo.getFinancePhone());
			retVal.setFacsimile(customerInfo.getFacsimile());
			retVal.setFenRunWay(customerInfo.getFenRunWay());	
			retVal.setFenRunRatio(customerInfo.getFenRunRatio());
			
			// The OK status is set only after every field has been copied, so a failure partway
			// through the copy still ends as NG in the catch.
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK); // APIの処理状態
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);// リターンコード
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-021-01 获取客户信息成功");
			log.info("H2-021-01 获取客户信息-END");
			return retVal;
			
		} catch (Exception ex) {
			// Unlike the send failure above, the message here is generic; the exception detail
			// appears only in the log.
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG); 
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-021-01 反序列化失败 " + ex.getMessage());
			log.info("H2-021-01 获取客户信息-END");
			return retVal;
		}
		
	}	
	
	/**
	 * 获取经度
	 */
	public IServerApiRetInfo getIServerLongitude() {
		
		log.info("获取经度-Start");
		//发送命令
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		// The latitude getter sends this same command, so reading both coordinates costs two
		// separate round trips.
		String cmdXml = IServerConfigSupport.getCmd_IServerLongitudeLatitude();
		String content = "";
		try {
			
			content = sendMsgToIServerConfigrationServices(cmdXml);
			// Logging happens after the send, so a send that throws is never logged with its
			// command or reply.
			log.info("获取经度 发送命令：【" + cmdXml + "】");
			log.info("获取经度 接收内容：【" + content + "】");
			// The NG reply is turned into an exception so that it shares the failure path with
			// network errors.
			if (StringUtils.equals("NG", content)) {
				throw new Exception(content);
			}
		} catch (Exception ex) {
			//网络连接异常，或配置服务返回NG
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG); 
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取经度-End");
			return retVal;
		}
		
		//返回经纬度数组
		String[] result = content.split(",");
		
		//返回值
		retVal.setApiItemName("IServerLongitude");
		// Element 0 is the longitude, "121.47" in the example above; with no comma present, the
		// whole reply is used.
		retVal.setApiItemValue(result[0]);
		
		//API返回
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK); 
		retVal.API_RET.setERR_MESSAGE("成功");
		
		log.info("获取经度-End");
		return retVal;
	}
	
	/**
	 * 获取纬度
	 */
	public IServerApiRetInfo getIServerLatitude() {
		
		log.info("获取纬度-Start");
		//发送命令
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		String cmdXml = IServerConfigSupport.getCmd_IServerLongitudeLatitude();
		String content = "";
		try {
			content = sendMsgToIServerConfigrationServices(cmdXml);
			log.info("获取纬度 发送命令：【" + cmdXml + "】");
			log.info("获取纬度 接收内容：【" + content + "】");
			if (StringUtils.equals("NG", content)) {
				throw new Exception(content);
			}
		} catch (Exception ex) {
			//网络连接异常，或配置服务返回NG
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG); 
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("获取纬度-End");
			return retVal;
		}
		
		//返回经纬度数组
		String[] result = content.split(",");
		
		//返回值
		retVal.setApiItemName("IServerLatitude");
		// Element 1 is the latitude, "31.23" for the reply "121.47,31.23".
		retVal.setApiItemValue(result[1]);
		
		//API返回
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK); 
		retVal.API_RET.setERR_MESSAGE("成功");
		
		log.info("获取纬度-End");
		return retVal;
	}
	
}
