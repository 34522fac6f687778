/*
 * Sends payment and balance-query commands for the POS_CSYH module and returns the parsed reply.
 * Each public method builds a peripheralManageRequest XML string and sends it through
 * sendMsgToIServerServices with 10180. It parses the answer with XmlSupport and returns that
 * object only when its responseResult equals "OK". On any other outcome it logs the cause and
 * returns a new PeripheralManageResponse whose message names the failure, so neither method throws
 * to its caller.
 */
package com.zenralio.iserver.api.pos;

import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.idcard.obj.PeripheralManageResponse;
import com.zenralio.iserver.api.idcard.obj.XmlSupport;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class IServerPosAPI extends IServerApiBase implements IServerApiIF{
	
	private static Logger log = Logger.getLogger(IServerPosAPI.class);
	
	public IServerPosAPI(String oAuthVersion) {
		super(oAuthVersion);
	}

	@Override
	public void disposeAPI() {
		
	}

	//长沙银行POS支付
	public PeripheralManageResponse payByPosCsyh(String amount) {
		log.info("长沙银行POS支付 - Start");
		
		PeripheralManageResponse retVal = new PeripheralManageResponse();
		
		String moduleName = "POS_CSYH";
		String key = "Payment";
		String type = "57";	// Hex : 0x39
		
		// Pads the amount on the left to twelve digits, for example "1" becomes "000000000001".
		amount = formatAmount(amount);
		
		// 命令
		String cmdXml = "";
		cmdXml +=  "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		cmdXml +=  "<peripheralManageRequest>";
		cmdXml += "  <moduleName>" + moduleName + "</moduleName>";
		cmdXml += "  <command>" + key + "</command>";
		cmdXml += "  <paramList>";
		cmdXml += "    <param1>" + type + "</param1>";
		cmdXml += "    <param2>" + amount + "</param2>";
		cmdXml += "  </paramList>";
		cmdXml += "</peripheralManageRequest>";

		// 发送命令内容
		String contentXml = "";
		try {
			// Logging of the command and reply happens only after this call returns, so when
			// sending throws, only the exception is logged.
			contentXml = sendMsgToIServerServices(10180, cmdXml);
			
			log.info("发送命令：【" + cmdXml + "】");
			log.info("接收内容：【" + contentXml + "】");
			
		} catch (Exception e) {
			log.info("发送命令错误！", e);
			// The caller receives an object carrying just this message instead of an exception, so
			// it must check the response rather than catch errors.
			retVal.setResponseMsg("失败");
			log.info("长沙银行POS支付接口调用 - End");
			return retVal;
		}
		
		// 判断contentXml是否为空
		if(StringUtils.isEmpty(contentXml) || StringUtils.isBlank(contentXml)) {
			log.info("返回XML信息为空！");
			retVal.setResponseMsg("返回XML信息为空！");
			log.info("长沙银行POS支付接口调用 - End");
			return retVal;
		}

		log.info("序列化开始");

		PeripheralManageResponse rb =  null;
		
		try {
			// Any parse error, including a root element that does not cast to
			// PeripheralManageResponse, is caught below and reported as a deserialization failure.
			rb = XmlSupport.parseIServerResponseBase(contentXml);
		} catch (Exception e) {
			log.info("反序列化失败！", e);
			retVal.setResponseMsg("反序列化失败！");
			log.info("长沙银行POS支付接口调用 - End");
			return retVal;
		}
		
		if(rb == null) {
			log.info("反序列化结果为空！");
			retVal.setResponseMsg("反序列化结果为空！");
			log.info("长沙银行POS支付接口调用 - End");
			return retVal;
		}

		String flag = rb.getResponseResult();
		
		// StringUtils.equals handles null, so a reply without a result counts as failure. The
		// match is case-sensitive, so "ok" also fails.
		if (!StringUtils.equals(flag,"OK")) {
			log.info("服务端返回失败！");
			retVal.setResponseMsg("服务端返回失败！");
			log.info("长沙银行POS支付接口调用 - End");
			return retVal;
		}
		
		// On success the parsed object itself is returned, with every field the reply filled in,
		// rather than being copied into retVal.
		retVal = rb;
		
		log.info("序列化内容" + retVal.getResponseResult());
		
		log.info("长沙银行POS支付- End");
		
		return retVal;
	}

	//查询长沙银行POS机卡片余额
	public PeripheralManageResponse queryBalanceByPosCsyh() {
		log.info("长沙银行POS查询余额 - Start");
		
		PeripheralManageResponse retVal = new PeripheralManageResponse();
		
		String moduleName = "POS_CSYH";
		String key = "QueryBalance";
		String type = "56";	// Hex : 0x38
		
		// 命令
		String cmdXml = "";
		cmdXml +=  "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		cmdXml +=  "<peripheralManageRequest>";
		cmdXml += "  <moduleName>" + moduleName + "</moduleName>";
		cmdXml += "  <command>" + key + "</command>";
		cmdXml += "  <paramList>";
		cmdXml += "    <param1>" + type + "</param1>";
		cmdXml += "  </paramList>";
		cmdXml += "</peripheralManageRequest>";

		// 发送命令内容
		String contentXml = "";
		try {
			contentXml = sendMsgToIServerServices(10180, cmdXml);
			
			log.info("发送命令：【" + cmdXml + "】");
			log.info("接收内容：【" + contentXml + "】");
			
		} catch (Exception e) {
			log.info("发送命令错误！", e);
			retVal.setResponseMsg("失败");
			log.info("长沙银行POS查询余额接口调用 - End");
			return retVal;
		}
		
		// 判断contentXml是否为空
		if(StringUtils.isEmpty(contentXml) || StringUtils.isBlank(contentXml)) {
			log.info("返回XML信息为空！");
			retVal.setResponseMsg("返回XML信息为空！");
			log.info("长沙银行POS查询余额接口调用 - End");
			return retVal;
		}

		log.info("序列化开始");

		PeripheralManageResponse rb =  null;
		
		try {
			rb = XmlSupport.parseIServerResponseBase(contentXml);
		} catch (Exception e) {
			log.info("反序列化失败！", e);
			retVal.setResponseMsg("反序列化失败！");
			log.info("长沙银行POS查询余额接口调用 - End");
			return retVal;
		}
		
		if(rb == null) {
			log.info("反序列化结果为空！");
			retVal.setResponseMsg("反序列化结果为空！");
			log.info("长沙银行POS查询余额接口调用 - End");
			return retVal;
		}

		String flag = rb.getResponseResult();
		
		if (!StringUtils.equals(flag,"OK")) {
			log.info("服务端返回失败！");
			retVal.setResponseMsg("服务端返回失败！");
			log.info("长沙银行POS查询余额接口调用 - End");
			return retVal;
		}
		
		retVal = rb;
		
		log.info("序列化内容" + retVal.getResponseResult());
		
		log.info("长沙银行POS查询余额- End");
		
		return retVal;
	}
	
	/**
	 * Leaves null or blank input unchanged. Otherwise it left-pads with '0' to length 12: "1250"
	 * gives "000000001250". leftPad never shortens, so an amount longer than twelve characters is
	 * returned as it is.
	 */
	private String formatAmount(String amount) {
		if(StringUtils.isNotBlank(amount) && amount.length() != 12){
			amount = StringUtils.leftPad(amount, 12, '0');
		}
		
		return amount;
	}
	
	/**
	 * Builds the API with version "1.0" and pays amount "1", which is sent as "000000000001". The
	 * returned response is ignored.
	 */
	public static void main(String[] args) {
		IServerPosAPI api = new IServerPosAPI("1.0");
		
		// 长沙银行POS支付
		api.payByPosCsyh("1");
	}
}
