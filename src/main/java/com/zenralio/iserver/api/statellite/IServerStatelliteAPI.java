/*
 * Wraps a fixed set of satellite card and satellite receiver commands, one public method per
 * command. Each method builds a HardWareInfo holding a command name and optional params,
 * serializes it with IServerXmlDecoder, sends it through the inherited sendMsgToIServerServices,
 * and turns the reply string into a result object whose API_RET records OK or NG. Each sending
 * method tests the reply in the same order: exact "NG", exact "该命令未找到", null or blank, then any
 * text containing "False:". Only then is the reply read, as JSON through the inherited
 * getJSONObject, as XML through IServerXmlEncoder, or as plain text. The class declares no
 * instance fields of its own, so calls are independent and need no set order.
 */
package com.zenralio.iserver.api.statellite;

import com.zenralio.iserver.api.IServerAPI.API_COMPONENT_STATUS;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.statellite.info.StatelliteHardWareInfo;
import com.zenralio.iserver.api.statellite.info.TunerInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.simple.JSONObject;
import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import java.util.ArrayList;
import java.util.List;
import com.zenralio.iserver.api.statellite.info.NetWorkInfo;
import com.zenralio.iserver.api.statellite.info.TunerStatus;
import com.zenralio.iserver.api.statellite.info.SLUpdateInfo;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import com.zenralio.iserver.api.statellite.info.ChannelInfo;
import com.zenralio.iserver.api.statellite.info.DownloadStatus;
import com.zenralio.iserver.api.statellite.info.StatelliteSoftInfo;
import com.zenralio.iserver.api.statellite.info.item;
import com.zenralio.iserver.api.support.IServerXmlEncoder;
import com.zenralio.iserver.api.support.obj.SystemInfo;
import com.zenralio.iserver.api.support.obj.root;


/*
 * Satellite API calls that query system hardware information and tuner parameters,
 * send the command to the services, and convert the reply into result objects.
 */
public class IServerStatelliteAPI extends IServerApiBase implements IServerApiIF {
	/**
	 * Static, so every instance writes through one logger. Command methods log a START line on
	 * entry and an END line before returning, each tagged with the request id such as H2-010-01,
	 * so one call can be picked out of the log by that id.
	 */
	private static Logger log = Logger.getLogger(IServerStatelliteAPI.class);
	/**
	 * Forwards oAuthVersion unchanged to IServerApiBase. Apart from the static logger, this class
	 * keeps nothing, so every call below creates its own command object and its own result object.
	 */
	public IServerStatelliteAPI(String oAuthVersion) {
		super(oAuthVersion);
	}
	/**
	 * Left empty. The class holds no field of its own that would need releasing, so there is
	 * nothing here to close or clear.
	 */
	public void disposeAPI() {
	}
	
	/**
	 * Answers without sending any command. The result is STATUS_OFF on every call, whatever state
	 * the card is in. The value read from the card is the locked field that
	 * getSatellite_Tuner_Status copies.
	 */
	public API_COMPONENT_STATUS getStatus_Satellite_Locked() {
		return API_COMPONENT_STATUS.STATUS_OFF;
	}

	/**
	 * Reads the satellite card's system information with the parameterless
	 * Slave_AcceptanceCard_SystemInfo command. The reply must parse as a JSON object whose status
	 * is exactly "ok", and only then are the seven text fields copied. A new
	 * StatelliteHardWareInfo is returned on every path, and on failure its fields are left unset,
	 * so callers must read API_RET before using them.
	 */
	public StatelliteHardWareInfo getSatellite_SystemInfo() {
		log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-START");
		StatelliteHardWareInfo retVal = new StatelliteHardWareInfo();
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_AcceptanceCard_SystemInfo");
		String cmdXml="";
		try {
			// A serialization failure becomes an NG result whose message is "失败|" followed by the
			// exception message. For example, a message "bad cmd" gives ERR_MESSAGE "失败|bad cmd",
			// and a null message gives "失败|null" through string concatenation.
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			// API_RET has three parts that every exit sets together: the result type, the error
			// code and a message. Failure paths pair API_CALL_NG with API_CODE_NG, and the success
			// path pairs API_CALL_OK with API_CODE_OK, so callers may test either one.
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-01 序列化失败"+e.getMessage());
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}
		String content="";
		try {
			// The whole reply arrives as one string, and every later step classifies that string.
			// An exception thrown by the send is reported like a serialization failure, with "失败|"
			// plus the message, but the log line names it as a communication failure.
			content = sendMsgToIServerServices(10097, cmdXml);
		}catch(Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-01 通信失败"+e.getMessage());
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}
		// The exact-match tests come first. StringUtils.equals is null-safe and case-sensitive, so
		// a reply of "ng" or "NG " does not match here and is judged by the later tests.
		if(StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-01 通信失败 返回值为 NG");
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}
		// 该命令未找到 is the service's command-not-found text. It is copied into ERR_MESSAGE unchanged,
		// so callers can tell it apart from the generic 失败 used on the other failure paths.
		if(StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-01 通信失败 【该命令未找到】");
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}
		// Rejects null, "" and whitespace-only replies. This test must stay ahead of
		// content.indexOf below, because calling indexOf on a null reply would throw a
		// NullPointerException, and no catch here would turn that into an NG result.
		if(StringUtils.isEmpty(content)||StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-01 通信失败 返回值为 【null】");
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}
		// A reply containing "False:" anywhere, not only at the start, is a service-side error.
		// The whole reply becomes ERR_MESSAGE so the caller sees the service's own wording. For
		// example, "False: busy" ends here with ERR_MESSAGE "False: busy".
		if(content.indexOf("False:")!=-1) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-010-01 通信失败："+"【"+content+"】");
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}
		// Only non-blank text without "False:" reaches parsing. A null from the inherited
		// getJSONObject is reported as 解析失败 (parse failure), which separates a malformed reply
		// from one the service marked as failed.
		JSONObject jsonObject = getJSONObject(content);
		if(jsonObject==null) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-01 获取Json对象失败");
			log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
			return retVal;
		}else {
			// The status gate is case-sensitive. String.valueOf turns a missing status into the
			// text "null", which fails, and {"status":"OK"} fails just like {"status":"error"}.
			// Fields are copied only after this test passes.
			if(StringUtils.equals(String.valueOf(jsonObject.get("status")), "ok")) {
				// Each value goes through String.valueOf, so a key absent from the reply becomes
				// the four-letter text "null" rather than a Java null. A number becomes its text:
				// json-simple reads 3 as a Long, which gives "3".
				retVal.setStatus(String.valueOf(jsonObject.get("status")));
				retVal.setSw_Version(String.valueOf(jsonObject.get("sw_version")));
				retVal.setBuild_Time(String.valueOf(jsonObject.get("build_time")));
				retVal.setHw_Id(String.valueOf(jsonObject.get("hw_id")));
				retVal.setHw_Type(String.valueOf(jsonObject.get("hw_type")));
				retVal.setSw_Type(String.valueOf(jsonObject.get("sw_type")));
				retVal.setKer_Ver(String.valueOf(jsonObject.get("ker_ver")));
				// The OK outcome is set only after all seven fields are copied, so a result marked
				// API_CALL_OK always has them filled, though some may hold the text "null".
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
				retVal.API_RET.setERR_MESSAGE("成功");
				log.info("H2-010-01 解析成功"+"【"+content+"】");
				log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
				return retVal;
			}else {
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-010-01 获取【卫星】基本信息失败");
				log.info("H2-010-01 获取【卫星】基本信息--硬件部分--卫星卡信息-END");
				return retVal;
			}
		}
	}

	/**
	 * Reads the tuner's current parameters with Slave_AcceptanceCard_GetTunerParam, using the same
	 * reply tests as getSatellite_SystemInfo. On a JSON reply with status "ok" it copies freq,
	 * local_freq, symbol_rate, polarization, modulation and demod_type. These are the six keys
	 * that setSatellite_Tuner_Param sends.
	 */
	public TunerInfo getSatellite_Tuner_Param() {
		log.info("H2-010-02 获取tuner参数-START");
		TunerInfo retVal = new TunerInfo();
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_AcceptanceCard_GetTunerParam");
		String cmdXml="";
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-02 序列化失败"+e.getMessage());
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}
		String content="";
		try {
			content = sendMsgToIServerServices(10097, cmdXml);
		}catch(Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-02 通信失败"+e.getMessage());
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}
		if(StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-02 通信失败 返回值为 NG");
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}
		if(StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-02 通信失败 【该命令未找到】");
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}
		// A blank reply here sets ERR_MESSAGE to 解析失败. Most other methods use 失败 for the same
		// case, which matters to a caller that compares message texts.
		if(StringUtils.isEmpty(content)||StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-02 通信失败 返回值为 【null】");
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}
		if(content.indexOf("False:")!=-1) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-010-02 通信失败："+"【"+content+"】");
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}
		JSONObject jsonObject = getJSONObject(content);
		if(jsonObject==null) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-02 获取Json对象失败");
			log.info("H2-010-02 获取tuner参数-END");
			return retVal;
		}else {
			// Same case-sensitive gate on status. A reply that fails it returns a TunerInfo whose
			// six parameter fields were never set.
			if(StringUtils.equals(String.valueOf(jsonObject.get("status")), "ok")) {
				retVal.setStatus(String.valueOf(jsonObject.get("status")));
				retVal.setFreq(String.valueOf(jsonObject.get("freq")));
				retVal.setLocal_freq(String.valueOf(jsonObject.get("local_freq")));
				retVal.setSymbol_rate(String.valueOf(jsonObject.get("symbol_rate")));
				retVal.setPolarization(String.valueOf(jsonObject.get("polarization")));
				retVal.setModulAtion(String.valueOf(jsonObject.get("modulation")));
				retVal.setDemod_type(String.valueOf(jsonObject.get("demod_type")));
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
				retVal.API_RET.setERR_MESSAGE("成功");
				log.info("H2-010-01 解析成功"+"【"+content+"】");
				log.info("H2-010-02 获取tuner参数-END");
				return retVal;
			}else {
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-010-02 获取tuner参数失败");
				log.info("H2-010-02 获取tuner参数-END");
				return retVal;
			}
		}
	}


    /**
     * H2-010-03 设置参数
     */
    public IServerApiRetInfo setSatellite_Tuner_Param(TunerInfo ti)
    {
        // Writes all six tuner parameters in one Slave_AcceptanceCard_SetTunerParam command. Each
        // field must be non-blank, checked in the order local_freq, freq, symbol_rate,
        // polarization, modulation, demod_type. The first failure stops the call: only that field
        // is named in the log, ERR_MESSAGE is just 失败, and nothing is sent.
        log.info("H2-010-03 获取tuner参数-START");

        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // A null TunerInfo is answered before any getter runs, so the field checks below can call
        // ti's getters without a null test of their own.
        if (ti == null)
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 参数为空");
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

        // isBlank already treats null and "" as blank, so this pair rejects null, empty and
        // whitespace-only values such as "  ". The same pair is used for every required text
        // argument in this class.
        if (StringUtils.isEmpty(ti.getLocal_freq()) || StringUtils.isBlank(ti.getLocal_freq()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 Local_freq 参数为空");
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getFreq()) || StringUtils.isBlank(ti.getFreq()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 Freq 参数为空");
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getSymbol_rate()) || StringUtils.isBlank(ti.getSymbol_rate()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 Symbol_rate 参数为空");
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getPolarization()) || StringUtils.isBlank(ti.getPolarization()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 Polarization 参数为空");
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getModulAtion()) || StringUtils.isBlank(ti.getModulAtion()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 ModulAtion 参数为空");
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

         if (StringUtils.isEmpty(ti.getDemod_type()) || StringUtils.isBlank(ti.getDemod_type()))
         {
             retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
             retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
             retVal.API_RET.setERR_MESSAGE("失败");

             log.info("H2-010-03 Demod_type 参数为空");
             log.info("H2-010-03 设置tuner参数-END");
             return retVal;
         }

         // 构建命令
        HardWareInfo objCmd = new HardWareInfo();

        // The six values form one JSON object held as a single string, and each value sits in
        // quotes, so numbers travel as JSON strings. Example: local_freq "5150", freq "3840",
        // symbol_rate "27500", polarization "H", modulation "QPSK", demod_type "S2" gives
        // {"local_freq":"5150","freq":"3840","symbol_rate":"27500","polarization":"H","modulation":"QPSK","demod_type":"S2"}.
        String param = new StringBuilder("{\"local_freq\":\"").append(ti.getLocal_freq())
                .append("\",\"freq\":\"").append(ti.getFreq())
                .append("\",\"symbol_rate\":\"").append(ti.getSymbol_rate())
                .append("\",\"polarization\":\"").append(ti.getPolarization())
                .append("\",\"modulation\":\"").append(ti.getModulAtion())
                .append("\",\"demod_type\":\"").append(ti.getDemod_type())
                .append("\"}").toString();
        // The JSON string is the only entry in the params list. HardWareInfo carries the list
        // together with the command name into formatIServerHardWareCommand.
        List<String> lst = new ArrayList<String>();
        lst.add(param);

        objCmd.setHardWareCmd("Slave_AcceptanceCard_SetTunerParam");
        objCmd.setHardWareParams(lst);
        String cmdXml = "";
        String content = "";

        // 将 objCmd 对象序列化成 XML字符串
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        }
        catch (Exception e)
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败|").append(e.getMessage()).toString());

            log.info(new StringBuilder("H2-010-03 序列化失败").append(e.getMessage()).toString());
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

        try {
            content = sendMsgToIServerServices(10097, cmdXml);
        }catch (Exception e){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败|").append(e.getMessage()).toString());

            log.info(new StringBuilder("H2-010-03 通信失败").append(e.getMessage()).toString());
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }
        // The reply tests form one if/else chain: exact NG, exact not-found, then a branch for
        // non-blank text. The last else takes null, "" and whitespace, so every reply lands in
        // exactly one branch.
        if(StringUtils.equals("NG", content))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 通信失败 返回值为 NG");
            log.info("H2-010-03 设置tuner参数-END");

            return retVal;
        }else  if(StringUtils.equals("该命令未找到", content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");

            log.info("H2-010-03 通信失败 【该命令未找到】");
            log.info("H2-010-03 设置tuner参数-END");

            return retVal;
        }else if (!StringUtils.isEmpty(content) && !StringUtils.isBlank(content))
        {
            // Within the non-blank branch "False:" is tested before "ok". A reply such as "False:
            // ok" is therefore a failure even though it contains "ok".
            if (content.indexOf("False:") != -1) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE(content);



                log.info(new StringBuilder("H2-010-03 通信失败：【").append(content).append("】").toString());
                log.info("H2-010-03 设置tuner参数-END");

                return retVal;
            }else{
                // Success here rests on a substring search for lowercase "ok", not on parsing
                // JSON. {"status":"ok"} passes, while {"status":"OK"} and "fail" end here with 失败.
                if (content.indexOf("ok") == -1) {
                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                    retVal.API_RET.setERR_MESSAGE("失败");



                    log.info("H2-010-03 设置tuner参数失败");
                    log.info("H2-010-03 设置tuner参数-END");

                    return retVal;
                }else
                {
                    // Reached only when the non-blank reply has no "False:" and contains "ok".
                    retVal.setApiItemName("Satellite_Tuner_Param");
                    // Item name and the fixed value "OK" are set only on this path, so a caller
                    // can detect success from ApiItemValue as well as from API_RET. The service's
                    // reply is logged but not handed back.
                    retVal.setApiItemValue("OK");

                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
                    retVal.API_RET.setERR_MESSAGE("成功");



                    log.info(new StringBuilder("H2-010-03 解析成功【").append(content).append("】").toString());
                    log.info("H2-010-03 设置tuner参数-END");

                    return retVal;
                }
            }
        }else{
            // Reached for null, empty or whitespace replies, only after the NG and not-found
            // matches have failed. The message is the generic 失败.
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 通信失败 返回值为 【null】");
            log.info("H2-010-03 设置tuner参数-END");

            return retVal;
        }
    }


    /**
     * H2-010-03 设置参数-DVBC
     */
    public IServerApiRetInfo setSatellite_Tuner_Param_DVBC(TunerInfo ti)
    {
        // DVBC variant of setSatellite_Tuner_Param. It checks only freq, symbol_rate and
        // modulation before sending. local_freq, polarization and demod_type are not required but
        // are still written into the same six-key JSON, under the same
        // Slave_AcceptanceCard_SetTunerParam command name. Reply handling and the result item name
        // are the same as in the general setter.
        log.info("H2-010-03 获取tuner参数-DVBC-START");

        IServerApiRetInfo retVal = new IServerApiRetInfo();
        if (ti == null)
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 参数为空");
            log.info("H2-010-03 设置tuner参数-DVBC-END");
            return retVal;
        }

        // freq is the first field checked here, because this variant does not require local_freq.
        if (StringUtils.isEmpty(ti.getFreq()) || StringUtils.isBlank(ti.getFreq()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 Freq 参数为空");
            log.info("H2-010-03 设置tuner参数-DVBC-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getSymbol_rate()) || StringUtils.isBlank(ti.getSymbol_rate()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 Symbol_rate 参数为空");
            log.info("H2-010-03 设置tuner参数-DVBC-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getModulAtion()) || StringUtils.isBlank(ti.getModulAtion()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 ModulAtion 参数为空");
            log.info("H2-010-03 设置tuner参数-DVBC-END");
            return retVal;
        }

         // 构建命令
        HardWareInfo objCmd = new HardWareInfo();

        // The unchecked fields are appended with whatever their getters return.
        // StringBuilder.append writes a null String as the text null, so an unset polarization
        // arrives as "polarization":"null" inside the same quoted layout.
        String param = new StringBuilder("{\"local_freq\":\"").append(ti.getLocal_freq())
                .append("\",\"freq\":\"").append(ti.getFreq())
                .append("\",\"symbol_rate\":\"").append(ti.getSymbol_rate())
                .append("\",\"polarization\":\"").append(ti.getPolarization())
                .append("\",\"modulation\":\"").append(ti.getModulAtion())
                .append("\",\"demod_type\":\"").append(ti.getDemod_type())
                .append("\"}").toString();
        List<String> lst = new ArrayList<String>();
        lst.add(param);

        objCmd.setHardWareCmd("Slave_AcceptanceCard_SetTunerParam");
        objCmd.setHardWareParams(lst);
        String cmdXml = "";
        String content = "";

        // 将 objCmd 对象序列化成 XML字符串
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        }
        catch (Exception e)
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败|").append(e.getMessage()).toString());

            log.info(new StringBuilder("H2-010-03 序列化失败").append(e.getMessage()).toString());
            log.info("H2-010-03 设置tuner参数-DVBC-END");
            return retVal;
        }

        try {
            content = sendMsgToIServerServices(10097, cmdXml);
        }catch (Exception e){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败|").append(e.getMessage()).toString());

            log.info(new StringBuilder("H2-010-03 通信失败").append(e.getMessage()).toString());
            log.info("H2-010-03 设置tuner参数-DVBC-END");
            return retVal;
        }
        if(StringUtils.equals("NG", content))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 通信失败 返回值为 NG");
            log.info("H2-010-03 设置tuner参数-DVBC-END");

            return retVal;
        }else  if(StringUtils.equals("该命令未找到", content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");

            log.info("H2-010-03 通信失败 【该命令未找到】");
            log.info("H2-010-03 设置tuner参数-DVBC-END");

            return retVal;
        }else if (!StringUtils.isEmpty(content) && !StringUtils.isBlank(content))
        {
            if (content.indexOf("False:") != -1) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE(content);

                log.info(new StringBuilder("H2-010-03 通信失败：【").append(content).append("】").toString());
                log.info("H2-010-03 设置tuner参数-DVBC-END");

                return retVal;
            }else{
                // Same substring test for "ok" as the general setter. A reply {"status":"ok"}
                // succeeds, and {"status":"fail"} ends here with 失败.
                if (content.indexOf("ok") == -1) {
                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                    retVal.API_RET.setERR_MESSAGE("失败");

                    log.info("H2-010-03 设置tuner参数失败");
                    log.info("H2-010-03 设置tuner参数-DVBC-END");

                    return retVal;
                }else
                {
                    // The item name is the same "Satellite_Tuner_Param" as in the general setter,
                    // so the result does not show which of the two setters ran.
                    retVal.setApiItemName("Satellite_Tuner_Param");
                    retVal.setApiItemValue("OK");

                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
                    retVal.API_RET.setERR_MESSAGE("成功");

                    log.info(new StringBuilder("H2-010-03 解析成功【").append(content).append("】").toString());
                    log.info("H2-010-03 设置tuner参数-DVBC-END");

                    return retVal;
                }
            }
        }else{
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 通信失败 返回值为 【null】");
            log.info("H2-010-03 设置tuner参数-DVBC-END");

            return retVal;
        }
    }

	/**
	 * H2-010-04  获取Tuner状态
	 * 
	 * @return TunerStatus
	 */
	public TunerStatus getSatellite_Tuner_Status() {
		// Reads live tuner status with Slave_AcceptanceCard_GetTunerStatus. Unlike the other JSON
		// readers it has no status gate. Any reply that passes the NG, not-found, blank and
		// "False:" tests and parses as JSON counts as a success, and all eight fields are copied
		// whether or not the reply contains them.
		log.info("H2-010-04 获取Tuner状态-START");
		TunerStatus retVal = new TunerStatus();
		// 初始化参数:硬件命令实体
		HardWareInfo objCmd = new HardWareInfo();
		// 硬件命令
		objCmd.setHardWareCmd("Slave_AcceptanceCard_GetTunerStatus");
		String cmdXml = StringUtils.EMPTY;
		String content = StringUtils.EMPTY;
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-04 序列化失败" + e.getMessage());
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		// 发送消息到 I-server service 服务
		try {
			content = this.sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-04 通信失败" + e.getMessage());
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		// The raw reply is logged before any test, so every reply for this command reaches the
		// log, including NG, blank and null ones; a null reply is logged as the text null.
		log.info("接收内容为：" + content);
		//判断返回的内容是否为NG
		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-04 通信失败 返回值为 NG");
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-04 通信失败 【该命令未找到】");
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		// Rejects null, empty and whitespace replies. After this point content is non-null, so the
		// StringUtils.indexOf test below gives the same answer as content.indexOf in the other
		// methods.
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-04 通信失败 返回值为 【null】");
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		//解析失败 解析失败异常
		if (StringUtils.indexOf(content, "False:") != -1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-010-04 通信失败：【" + content + "】");
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		// 解析
		JSONObject jsonObject = this.getJSONObject(content);
		if (null == jsonObject) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-04 获取Json对象失败");
			log.info("H2-010-04 获取Tuner状态-END");
			return retVal;
		}
		// Missing keys become the text "null" through String.valueOf. With no status gate, a reply
		// of {} gives a successful result whose eight fields all read "null".
		retVal.setLocked(String.valueOf(jsonObject.get("locked")));
		retVal.setFrequency(String.valueOf(jsonObject.get("frequency")));
		retVal.setSymbol_rate(String.valueOf(jsonObject.get("symbol_rate")));
		retVal.setPolarization(String.valueOf(jsonObject.get("polarization")));
		retVal.setPower(String.valueOf(jsonObject.get("power")));
		retVal.setCn(String.valueOf(jsonObject.get("cn")));
		retVal.setBer(String.valueOf(jsonObject.get("ber")));
		retVal.setType(String.valueOf(jsonObject.get("type")));
		// 正常返回
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-010-04 解析成功【" + content + "】");
		log.info("H2-010-04 获取Tuner状态-END");
		return retVal;
	}

	/**
	 * H2-010-05  获取卫星网络信息
	 * 
	 */
	public NetWorkInfo getStatellite_NetWork_Param() {
		// Reads the card's IP settings with Slave_AcceptanceCard_GetIPParam. A parsed reply must
		// carry status exactly "ok", and then mac, ip, nm, gw, dns1 and dns2 are copied as text.
		// Apart from mac, these are the keys setStatellite_NetWork_Param sends.
		log.info("H2-010-05 获取卫星网络信息-START");
		NetWorkInfo retVal = new NetWorkInfo();
		// 初始化参数:硬件命令实体
		HardWareInfo objCmd = new HardWareInfo();
		// 硬件命令
		objCmd.setHardWareCmd("Slave_AcceptanceCard_GetIPParam");
		String cmdXml = StringUtils.EMPTY;
		String content = StringUtils.EMPTY;
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-05 序列化失败" + e.getMessage());
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		// 发送消息到 I-server service 服务
		try {
			content = this.sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-05 通信失败" + e.getMessage());
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		//判断返回的内容是否为NG
		if(StringUtils.equals("NG", content)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-05 通信失败 返回值为 NG");
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-05 通信失败 【该命令未找到】");
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-05 通信失败 返回值为 【null】");
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		//解析失败 解析失败异常
		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-010-05 通信失败：【" + content + "】");
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		// 解析
		JSONObject jsonObject = this.getJSONObject(content);
		if (null == jsonObject) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-05 获取Json对象失败");
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		// The status gate runs before any field is copied, so a non-ok reply returns a NetWorkInfo
		// whose network fields were never set.
		if(!StringUtils.equals(String.valueOf(jsonObject.get("status")), "ok")){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-05 获取Tuner状态失败");
			log.info("H2-010-05 获取卫星网络信息-END");
			return retVal;
		}
		// Values are copied without any reformatting, so each field keeps the form the service
		// used, and a missing key reads "null".
		retVal.setMac(String.valueOf(jsonObject.get("mac")));
		retVal.setIp(String.valueOf(jsonObject.get("ip")));
		retVal.setNm(String.valueOf(jsonObject.get("nm")));
		retVal.setGw(String.valueOf(jsonObject.get("gw")));
		retVal.setDns1(String.valueOf(jsonObject.get("dns1")));
		retVal.setDns2(String.valueOf(jsonObject.get("dns2")));
		// 正常返回
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-010-05 解析成功【" + content + "】");
		log.info("H2-010-05 获取卫星网络信息-END");
		return retVal;
	}


	/********************************************************************************************
	 * 名       称：        设置卫星网络信息<br>
	 * 功能概要：        用于更新卫星网络信息<br>
	 * 参数说明：  		 ni：卫星的网络信息<br>
	 * 返回值：           网络信息<br>
	 *
	 ********************************************************************************************/
	public NetWorkInfo setStatellite_NetWork_Param(NetWorkInfo ni){
		// Applies a static IP configuration with Slave_AcceptanceCard_SetIPParam and returns what
		// the card reports back. Validation runs dns1, dns2, gw, nm, ip in that order and stops at
		// the first null or blank value. mac is neither required nor sent. The returned
		// NetWorkInfo is a new object filled from the reply, not the argument.
		log.info("H2-010-06 设置卫星网络信息-START");
		NetWorkInfo retVal = new NetWorkInfo();

		if(ni == null){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 参数为空");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}
		
		// The checks run from dns1 to ip, the reverse of the order the JSON lists them. When
		// several fields are blank, the log therefore names dns1 first.
		if(StringUtils.isEmpty(ni.getDns1()) || StringUtils.isBlank(ni.getDns1())){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 DNS1参数为空");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}
		if(StringUtils.isEmpty(ni.getDns2()) || StringUtils.isBlank(ni.getDns2())){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 DNS2参数为空");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}
		if(StringUtils.isEmpty(ni.getGw()) || StringUtils.isBlank(ni.getGw())){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 GW参数为空");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}
		if(StringUtils.isEmpty(ni.getNm()) || StringUtils.isBlank(ni.getNm())){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 NM参数为空");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}
		if(StringUtils.isEmpty(ni.getIp()) || StringUtils.isBlank(ni.getIp())){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 IP参数为空");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}

		HardWareInfo objCmd = new HardWareInfo();

    	List<String> lst = new ArrayList<String>();
    	// The mode is fixed to "static", and each value passes through JSONValue.escape, so a
    	// quote or backslash inside a value is escaped and the param stays one JSON object. For
    	// example, a value a"b is written as a\"b.
    	String param = "{\"type\":\"static\",\"ip\":\""+JSONValue.escape(ni.getIp())+"\",\"nm\":\""+JSONValue.escape(ni.getNm())+"\",\"gw\":\""+JSONValue.escape(ni.getGw())+"\",\"dns1\":\""+JSONValue.escape(ni.getDns1())+"\",\"dns2\":\""+JSONValue.escape(ni.getDns2())+"\"}";
    	lst.add(param);
		objCmd.setHardWareCmd("Slave_AcceptanceCard_SetIPParam");
    	objCmd.setHardWareParams(lst);
    	
    	// objRet is typed Object and cast to String at each test. The send returns a String, since
    	// other methods assign it straight to String variables, so the casts always succeed.
    	Object objRet = "";
    	String cmdXml = "";
    	try{
    		cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
    	}catch(Exception e){
    		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
    		retVal.API_RET.setERR_MESSAGE("失败"+"|"+e.getMessage());
    		log.info("H2-010-06 序列化失败" + e.getMessage());
    		log.info("H2-010-06 设置卫星网络信息-END");
    		return retVal;
    	}	
    	try{
    		objRet = sendMsgToIServerServices(10097, cmdXml);
    	}catch(Exception e){
    		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
    		retVal.API_RET.setERR_MESSAGE("失败"+"|"+e.getMessage());
    		log.info("H2-010-06 通信失败" + e.getMessage());
    		log.info("H2-010-06 设置卫星网络信息-END");
    		return retVal;
    	}
		// Casting a null reference to String succeeds in Java, so a null reply passes the first
		// two equals tests and is caught by the blank test in the third branch.
		if(StringUtils.equals("NG", (String)objRet)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
    		retVal.API_RET.setERR_MESSAGE("失败");
    		log.info("H2-010-06 通信失败 返回值为 NG");
    		log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}else if(StringUtils.equals("该命令未找到", (String)objRet)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-06 通信失败 【该命令未找到】");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}else if(StringUtils.isEmpty((String)objRet)||StringUtils.isBlank((String)objRet)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-06 通信失败 返回值为 【null】");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		} else {
			// Only in this branch is the reply known to be non-blank text, so the local content
			// variable is declared here for the "False:" test and the JSON parse.
			String content = (String) objRet;
			if (content.indexOf("False:") !=  -1) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE(content);
				log.info("H2-010-06 通信失败：【" + content + "】");
				log.info("H2-010-06 设置卫星网络信息-END");
				return retVal;
			}
			
			JSONObject jsonObject = getJSONObject(content);
			if (jsonObject == null) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("解析失败");
				log.info("H2-010-06 获取Json对象失败");
				log.info("H2-010-06 设置卫星网络信息-END");
				return retVal;
			}
			
			// Once the gate passes, the six fields are read from the reply, not from ni. The
			// result shows what the service returned after applying the change.
			if (!StringUtils.equals(String.valueOf(jsonObject.get("status")), "ok")) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-010-06 获取Tuner状态失败");
				log.info("H2-010-06 设置卫星网络信息-END");
				return retVal;
			}
			
			// mac  ip  nm  gw  dns1  dns2
			retVal.setMac(String.valueOf(jsonObject.get("mac")));
			retVal.setIp(String.valueOf(jsonObject.get("ip")));
			retVal.setNm(String.valueOf(jsonObject.get("nm")));
			retVal.setGw(String.valueOf(jsonObject.get("gw")));
			retVal.setDns1(String.valueOf(jsonObject.get("dns1")));
			retVal.setDns2(String.valueOf(jsonObject.get("dns2")));
			
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
    		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    		retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-010-06 解析成功【" + content + "】");
			log.info("H2-010-06 设置卫星网络信息-END");
			return retVal;
		}
	}
	
	/********************************************************************************************
	 * 名       称：        获取卫星升级信息<br>
	 * 功能概要：        获取卫星升级信息<br>
	 * 参数说明：  		<br>
	 * 返回值：           卫星升级信息<br>
	 *
	 ********************************************************************************************/
	public SLUpdateInfo getStatellite_UpdateServer(){
		// Reads the update server settings with Slave_AcceptanceCard_GetUpdateServer. On a JSON
		// reply with status exactly "ok" it copies status, enable, server_addr, user and passwd;
		// the reply keys user and passwd fill the UserName and Password properties. enable is
		// copied as text, so a JSON true becomes "true".
		log.info("H2-010-07 获取卫星升级信息-START");
		SLUpdateInfo retVal = new SLUpdateInfo();
		
		HardWareInfo objCmd = new HardWareInfo();

		objCmd.setHardWareCmd("Slave_AcceptanceCard_GetUpdateServer");
    	
    	Object objRet = "";
    	String cmdXml = "";
    	try{
    		cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
    	}catch(Exception e){
    		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
    		retVal.API_RET.setERR_MESSAGE("失败"+"|"+e.getMessage());
    		log.info("H2-010-07 序列化失败" + e.getMessage());
    		log.info("H2-010-07 获取卫星升级信息-END");
    		return retVal;
    	}	
    	try{
    		objRet = sendMsgToIServerServices(10097, cmdXml);
    	}catch(Exception e){
    		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
    		retVal.API_RET.setERR_MESSAGE("失败"+"|"+e.getMessage());
    		log.info("H2-010-07 通信失败" + e.getMessage());
    		log.info("H2-010-07 获取卫星升级信息-END");
    		return retVal;
    	}
		// The same three-way test as in setStatellite_NetWork_Param, with objRet cast to String
		// for each comparison.
		if(StringUtils.equals("NG", (String)objRet)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
    		retVal.API_RET.setERR_MESSAGE("失败");
    		log.info("H2-010-07 通信失败 返回值为 NG");
    		log.info("H2-010-07 获取卫星升级信息-END");
			return retVal;
		}else if(StringUtils.equals("该命令未找到", (String)objRet)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-07 通信失败 【该命令未找到】");
			log.info("H2-010-07 获取卫星升级信息-END");
			return retVal;
		}else if(StringUtils.isEmpty((String)objRet)||StringUtils.isBlank((String)objRet)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-07 通信失败 返回值为 【null】");
			log.info("H2-010-07 获取卫星升级信息-END");
			return retVal;
		} else {
			String content = (String) objRet;
			if (content.indexOf("False:") !=  -1) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE(content);
				log.info("H2-010-07 通信失败：【" + content + "】");
				log.info("H2-010-07 获取卫星升级信息-END");
				return retVal;
			}
			
			JSONObject jsonObject = getJSONObject(content);
			if (jsonObject == null) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("解析失败");
				log.info("H2-010-07 获取Json对象失败");
				log.info("H2-010-07 获取卫星升级信息-END");
				return retVal;
			}
			
			// The gate comes before any field is copied, so a non-ok reply returns no server
			// address, user name or password.
			if (!StringUtils.equals(String.valueOf(jsonObject.get("status")), "ok")) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-010-07 获取Tuner状态失败");
				log.info("H2-010-07 获取卫星升级信息-END");
				return retVal;
			}
			
			// status is stored as well, and on this path it always holds "ok".
			retVal.setStatus(String.valueOf(jsonObject.get("status")));
			retVal.setEnable(String.valueOf(jsonObject.get("enable")));
			retVal.setServer_Addr(String.valueOf(jsonObject.get("server_addr")));
			retVal.setUserName(String.valueOf(jsonObject.get("user")));
			retVal.setPassword(String.valueOf(jsonObject.get("passwd")));
			
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
    		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    		retVal.API_RET.setERR_MESSAGE("成功");
			// the response holds the update server password, so it is not logged
			log.info("H2-010-07 解析成功");
			log.info("H2-010-07 获取卫星升级信息-END");
			return retVal;
		}
	}

	/**
	 * Writes update server settings with Slave_AcceptanceCard_SetUpdateServer. server_addr, user,
	 * password and enable must all be non-blank, checked in that order, and enable must also be
	 * valid JSON. On success the returned SLUpdateInfo carries only status; the address, user and
	 * password are not echoed back.
	 */
	public SLUpdateInfo setStatellite_UpdateServer(SLUpdateInfo si) {

		log.info("H2-010-08 设置卫星升级信息-START");
		SLUpdateInfo retVal = new SLUpdateInfo();

		if (si == null) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 参数为空");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}

		if (StringUtils.isEmpty(si.getServer_Addr())
				|| StringUtils.isBlank(si.getServer_Addr())) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 Server_Addr参数为空");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(si.getUserName())
				|| StringUtils.isBlank(si.getUserName())) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 User参数为空");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		// The password is required like the other settings: "" and "   " are rejected here just as
		// null is.
		if (StringUtils.isEmpty(si.getPassword())
				|| StringUtils.isBlank(si.getPassword())) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 PWD参数为空");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(si.getEnable())
				|| StringUtils.isBlank(si.getEnable())) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 Enable参数为空");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		// toJsonValue parses enable and writes it back as JSON, so it can be placed in the request
		// without quotes. "true" stays true and "1" stays 1. "yes" is not JSON, so it gives null,
		// and the call ends here with 失败 before anything is sent.
		String enableJson = toJsonValue(si.getEnable());
		if (enableJson == null) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 Enable参数格式错误");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}

		HardWareInfo objCmd = new HardWareInfo();

		// string values are escaped so that quotes in them keep the JSON intact
		StringBuilder sb = new StringBuilder();
		// Example: server_addr "srv", user "u", passwd "p" and enable "true" build
		// {"server_addr":"srv","user":"u","passwd":"p","enable":true}. The three text values are
		// quoted and escaped, while enable is inserted bare.
		sb.append("{\"server_addr\":\"");
		sb.append(JSONObject.escape(si.getServer_Addr()));
		sb.append("\",\"user\":\"");
		sb.append(JSONObject.escape(si.getUserName()));
		sb.append("\",\"passwd\":\"");
		sb.append(JSONObject.escape(si.getPassword()));
		sb.append("\",\"enable\":");
		sb.append(enableJson);
		sb.append("}");

		String param = sb.toString();
		List<String> lst = new ArrayList<String>();
		lst.add(param);

		objCmd.setHardWareCmd("Slave_AcceptanceCard_SetUpdateServer");
		objCmd.setHardWareParams(lst);

		String cmdXml = "";
		try {

			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);

		} catch (Exception e) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-08 序列化失败" + e.getMessage());
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}

		String content = "";
		try {
			content = sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-08 通信失败" + e.getMessage());
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}

		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 通信失败 返回值为 NG");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-08 通信失败 【该命令未找到】");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 通信失败 返回值为 【null】");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}
		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-010-08 通信失败：【" + content + "】");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}

		JSONObject jsonObject = getJSONObject(content);
		if (jsonObject == null) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-08 获取Json对象失败");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;
		}

		// Only status is copied into the result, and on this branch it reads "ok".
		if (StringUtils.equals(String.valueOf(jsonObject.get("status")),
				"ok")) {

			retVal.setStatus(String.valueOf(jsonObject.get("status")));

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-010-08 解析成功【" + content + "】");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;

		} else {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-08 获取Tuner状态失败");
			log.info("H2-010-08 设置卫星升级信息-END");
			return retVal;

		}

	}

	/**
	 * Round-trips a string through json-simple. JSONParser turns it into a Java value (Boolean,
	 * Long, Double, String, JSONArray or JSONObject), and JSONValue.toJSONString writes that value
	 * back as JSON text. Text that is not valid JSON throws ParseException and gives null, which
	 * the caller treats as a format error. A quoted input such as "\"on\"" comes back as the
	 * quoted string.
	 */
	private static String toJsonValue(String value) {
		try {
			return JSONValue.toJSONString(new JSONParser().parse(value));
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Asks the card to reboot with the parameterless Slave_AcceptanceCare_PowerReboot command.
	 * Success needs a JSON reply whose status is exactly "ok"; that status text then becomes
	 * ApiItemValue. Any other status, or a reply that does not parse, gives an NG result.
	 */
	public IServerApiRetInfo setStatellite_PowerReboot() {

		log.info("H2-010-09 重启卫星卡-START");

		IServerApiRetInfo retVal = new IServerApiRetInfo();

		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_AcceptanceCare_PowerReboot");

		String cmdXml = "";
		try {

			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);

		} catch (Exception e) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-09 序列化失败" + e.getMessage());
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}

		String content = "";
		try {
			content = sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-09 通信失败" + e.getMessage());
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}

		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-09 通信失败 返回值为 NG");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-09 通信失败 【该命令未找到】");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-09 通信失败 返回值为 【null】");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}
		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-010-09 通信失败：【" + content + "】");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}

		JSONObject jsonObject = getJSONObject(content);
		if (jsonObject == null) {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-010-09 获取Json对象失败");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;
		}

		if (StringUtils.equals(String.valueOf(jsonObject.get("status")),
				"ok")) {

			// ApiItemValue receives the reply's status text, which on this path is "ok".
			retVal.setApiItemValue(String.valueOf(jsonObject.get("status")));
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-010-09 解析成功【" + content + "】");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;

		} else {

			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-09 获取Tuner状态失败");
			log.info("H2-010-09 重启卫星卡-END");
			return retVal;

		}

	}


	 /*****************************************************************************************************************
	  *                                       H2-010  衛星卡 API
	  *****************************************************************************************************************/

	 /**
	  * H2-010-10 获得卫星卡pid和table id配置  Slave_AcceptanceCard_GetChannelParam
	  *
	  * @return ChannelInfo 配置結果
	  */
	 public ChannelInfo getStatellite_Channel_Param(){
		 // Reads six channel slots with Slave_AcceptanceCard_GetChannelParam. Slot n uses the keys
		 // chn, pidn and table_idn, for n from 1 to 6. After the status gate, all eighteen values
		 // plus status are copied as text, with missing ones as "null". These keys match the JSON
		 // that setStatellite_Channel_Param builds.
		 log.info("H2-010-10 获得卫星卡pid和table id配置-START");
		 ChannelInfo retVal = new ChannelInfo();

		 HardWareInfo objCmd= new HardWareInfo();
		 // ハードウェアコマンドを設定
		 objCmd.setHardWareCmd("Slave_AcceptanceCard_GetChannelParam");

		 // リクエストパラメータ
		 String data = "";
		 String cmdXml = "";
		 try {
			 // 送信コマンドXMLに変換
			 cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		 } catch (Exception e) {

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			 retVal.API_RET.setERR_MESSAGE("失败|" +e.getMessage());
			 log.info("H2-010-10 序列化失败" + e.getMessage());
			 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
			 return retVal;
		 }

		 // メッセージを送る
		 try {
			 data = sendMsgToIServerServices(10097, cmdXml);
		 } catch (Exception e) {

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			 retVal.API_RET.setERR_MESSAGE("失败|" +e.getMessage());
			 log.info("H2-010-10 通信失败" + e.getMessage());
			 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
			 return retVal;
		 }

		 // The tests form one if/else chain in the usual order: NG, not-found, non-blank text, and
		 // a final else for null or blank replies.
		 if (StringUtils.equals("NG",data)) {
			 // サービスからNG

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			 retVal.API_RET.setERR_MESSAGE("失败");
			 log.info("H2-010-10 通信失败 返回值为 NG");
			 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
			 return retVal;
		 } else if (StringUtils.equals("该命令未找到", data)) {
			 // サービスからNG

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			 retVal.API_RET.setERR_MESSAGE("该命令未找到");
			 log.info("H2-010-10 通信失败 【该命令未找到】");
			 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
			 return retVal;

		 } else if (!StringUtils.isEmpty(data) && !StringUtils.isBlank(data)) {
			 // サービスから正規Json対象

			 //エラーが発生しました
			 if ( data.indexOf("False:")!=-1) {

				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				 retVal.API_RET.setERR_MESSAGE(data);
				 log.info("H2-010-10 通信失败：【" + data + "】");
				 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
				 return retVal;
			 }

			 // Json对象取得
			 JSONObject jsonObject = this.getJSONObject(data);
			 if (jsonObject == null) {

				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				 retVal.API_RET.setERR_MESSAGE("解析失败");
				 log.info("H2-010-10 获取Json对象失败");
				 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
				 return retVal;
			 }

			 if (!StringUtils.equals(String.valueOf(jsonObject.get("status")),"ok")) {
				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				 retVal.API_RET.setERR_MESSAGE("失败");
				 log.info("H2-010-10 获取Tuner状态失败");
				 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
				 return retVal;
			 }

			 // The eighteen slot values are copied without any checks, so a slot missing from the
			 // reply reads "null" in the result rather than failing the call.
			 retVal.setStatus(String.valueOf(jsonObject.get("status")));
			 retVal.setCh1(String.valueOf(jsonObject.get("ch1")));
			 retVal.setPid1(String.valueOf(jsonObject.get("pid1")));
			 retVal.setTable_id1(String.valueOf(jsonObject.get("table_id1")));
			 retVal.setCh2(String.valueOf(jsonObject.get("ch2")));
			 retVal.setPid2(String.valueOf(jsonObject.get("pid2")));
			 retVal.setTable_id2(String.valueOf(jsonObject.get("table_id2")));
			 retVal.setCh3(String.valueOf(jsonObject.get("ch3")));
			 retVal.setPid3(String.valueOf(jsonObject.get("pid3")));
			 retVal.setTable_id3(String.valueOf(jsonObject.get("table_id3")));
			 retVal.setCh4(String.valueOf(jsonObject.get("ch4")));
			 retVal.setPid4(String.valueOf(jsonObject.get("pid4")));
			 retVal.setTable_id4(String.valueOf(jsonObject.get("table_id4")));
			 retVal.setCh5(String.valueOf(jsonObject.get("ch5")));
			 retVal.setPid5(String.valueOf(jsonObject.get("pid5")));
			 retVal.setTable_id5(String.valueOf(jsonObject.get("table_id5")));
			 retVal.setCh6(String.valueOf(jsonObject.get("ch6")));
			 retVal.setPid6(String.valueOf(jsonObject.get("pid6")));
			 retVal.setTable_id6(String.valueOf(jsonObject.get("table_id6")));

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			 retVal.API_RET.setERR_MESSAGE("成功");
			 log.info("H2-010-10 解析成功【" + data + "】");
			 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
			 return retVal;

		 } else {
			 // 返り値は null

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			 retVal.API_RET.setERR_MESSAGE("失败");
			 log.info("H2-010-10 通信失败 返回值为 【null】");
			 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
			 return retVal;
		 }

	 }

	 /**
	  * H2-010-11 设置卫星卡pid和table id配置  Slave_AcceptanceCard_SetChannelParam
	  *
	  * @param ci　参数
	  * @return ChannelInfo 配置結果
	  */
	 public ChannelInfo setStatellite_Channel_Param(ChannelInfo ci) {

		 // Writes all six channel slots in one Slave_AcceptanceCard_SetChannelParam command. Only
		 // a null argument is rejected; single fields are not checked, so every slot is sent with
		 // whatever its getters return. On success the result's status is set to "OK" in upper
		 // case, and no slot values are returned.
		 log.info("H2-010-11 设置卫星卡pid和table id配置-START");

		 ChannelInfo retVal = new ChannelInfo();

		 if (ci == null) {
			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			 retVal.API_RET.setERR_MESSAGE("失败");
			 log.info("H2-010-11 参数为空");
			 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
			 return retVal;
		 }

		 // The JSON built below writes each chN bare but puts pidN and table_idN in quotes, so ch
		 // values must already be JSON literals such as numbers. For example, ch1 1, pid1 "256"
		 // and table_id1 "2" give "ch1":1,"pid1":"256","table_id1":"2", and the same pattern
		 // continues through slot 6.
		 HardWareInfo objCmd= new HardWareInfo();

		 // チャンネル設定Jsonを作成
		 String param = "{"
				 + "\"ch1\":" + ci.getCh1() + ","
				 + "\"pid1\":\"" + ci.getPid1() + "\","
				 + "\"table_id1\":\"" + ci.getTable_id1() + "\","

				 + "\"ch2\":" + ci.getCh2() + ","
				 + "\"pid2\":\"" + ci.getPid2() + "\","
				 + "\"table_id2\":\"" + ci.getTable_id2() + "\","

				 + "\"ch3\":" + ci.getCh3() + ","
				 + "\"pid3\":\"" + ci.getPid3() + "\","
				 + "\"table_id3\":\"" + ci.getTable_id3() + "\","

				 + "\"ch4\":" + ci.getCh4() + ","
				 + "\"pid4\":\"" + ci.getPid4() + "\","
				 + "\"table_id4\":\"" + ci.getTable_id4() + "\","

				 + "\"ch5\":" + ci.getCh5() + ","
				 + "\"pid5\":\"" + ci.getPid5() + "\","
				 + "\"table_id5\":\"" + ci.getTable_id5() + "\","

				 + "\"ch6\":" + ci.getCh6() + ","
				 + "\"pid6\":\"" + ci.getPid6() + "\","
				 + "\"table_id6\":\"" + ci.getTable_id6() + "\""
				 + "}";
		 List<String> lst = new ArrayList<String>();
		 lst.add(param);
		 // The full request JSON is logged before it is sent, so every slot value shows up in the
		 // log even if serialization fails afterwards.
		 log.info("发送命令：" + param);
		 // ハードウェアコマンドを設定
		 objCmd.setHardWareCmd("Slave_AcceptanceCard_SetChannelParam");
		 // リクエストパラメータを設定
		 objCmd.setHardWareParams(lst);

		 // リクエストパラメータ
		 String data = "";
		 String cmdXml = "";
		 try {
			 // 送信コマンドXMLに変換
			 cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		 } catch (Exception e) {

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			 retVal.API_RET.setERR_MESSAGE("失败|" +e.getMessage());
			 log.info("H2-010-11 序列化失败" + e.getMessage());
			 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
			 return retVal;
		 }

		 // メッセージを送る
		 try {
			 data = sendMsgToIServerServices(10097, cmdXml);
		 } catch (Exception e) {

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			 retVal.API_RET.setERR_MESSAGE("失败|" +e.getMessage());
			 log.info("H2-010-11 通信失败" + e.getMessage());
			 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
			 return retVal;
		 }

		 if (StringUtils.equals("NG",data)) {
			 // サービスからNG

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			 retVal.API_RET.setERR_MESSAGE("失败");
			 log.info("H2-010-11 通信失败 返回值为 NG");
			 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
			 return retVal;
		 } else if (StringUtils.equals("该命令未找到", data)) {
			 // サービスからNG

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			 retVal.API_RET.setERR_MESSAGE("该命令未找到");
			 log.info("H2-010-11 通信失败 【该命令未找到】");
			 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
			 return retVal;

		 } else if (!StringUtils.isEmpty(data) && !StringUtils.isBlank(data)) {
			 // サービスから正規Json対象

			 //エラーが発生しました
			 if ( data.indexOf("False:")!=-1) {

				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				 retVal.API_RET.setERR_MESSAGE(data);
				 log.info("H2-010-11 通信失败：【" + data + "】");
				 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
				 return retVal;
			 }

			 // Json对象取得
			 JSONObject jsonObject = this.getJSONObject(data);
			 if (jsonObject == null) {

				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				 retVal.API_RET.setERR_MESSAGE("解析失败");
				 log.info("H2-010-11 获取Json对象失败");
				 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
				 return retVal;
			 }

			 // The reply's status is compared exactly with "ok". On a match, the result gets "OK"
			 // rather than the reply's own text.
			 String status=String.valueOf(jsonObject.get("status"));

			 if (StringUtils.equals(status,"ok")) {
				 retVal.setStatus("OK");

				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
				 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
				 retVal.API_RET.setERR_MESSAGE("成功");
				 log.info("H2-010-11 解析成功【" + data + "】");
				 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
				 return retVal;
			 } else {

				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				 retVal.API_RET.setERR_MESSAGE("失败");
				 log.info("H2-010-11 设置卫星卡pid和table id配置失败");
				 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
				 return retVal;
			 }

		 } else {
			 // 返り値は null

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			 retVal.API_RET.setERR_MESSAGE("失败");
			 log.info("H2-010-11 通信失败 返回值为 【null】");
			 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
			 return retVal;
		 }
	 }


    public StatelliteSoftInfo getStatelliteReceiver_SystemInfo() {
        // Reads the receiver's software system information with
        // Slave_SatelliteReceiver_SGETSYSTEMINFO. Unlike the card readers above, the reply is XML,
        // decoded by IServerXmlEncoder.parseIServerSystemInfo, and only the version and terminal
        // ID are copied. Any exception during decoding or copying gives an NG result with "失败|"
        // and the message.
        log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-START");
        StatelliteSoftInfo retVal = new  StatelliteSoftInfo();
        /**
         * 1.API接口参数 命令对象
         * */
        HardWareInfo objCmd = new HardWareInfo();
        // The command name alone selects the action, because all methods send to the same service
        // value, 10097.
        objCmd.setHardWareCmd("Slave_SatelliteReceiver_SGETSYSTEMINFO");
        String cmdXml = "";
        String content = "";
        /**
         * 2.将命令对象序列化成XML
         * */
        try{
            cmdXml =  IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        }catch (Exception e){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-010-12 序列化失败" + e.getMessage());
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }

        /**
         * 3.调用IServerSDK提供的连接IServer的通信接口
         * */
        try{
            content = sendMsgToIServerServices(10097, cmdXml);
        }catch(Exception e){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-010-12 通信失败" + e.getMessage());
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }

        /**
         * 4.通讯返回内容格式：
         * xml反序列化系统信息 or NG or 该命令未找到
         * */


        /** 通信失败：返回值为NG*/
        if(StringUtils.equals("NG",content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-12 通信失败 返回值为 NG");
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }

        /** 通信失败：返回值为"该命令未找到"*/
        if(StringUtils.equals("该命令未找到",content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-010-12 通信失败 【该命令未找到】");
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }

        /** 通信失败：返回值为Null，空字符串，空格*/
        if(StringUtils.isEmpty(content) || StringUtils.isBlank(content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-12 通信失败 返回值为 【null】");
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }

        // The test runs on the raw XML text, so "False:" anywhere in the reply ends the call as an
        // error before any decoding is tried.
        if(content.indexOf("False:") != -1){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-010-12 通信失败：【"+ content + "】");
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }

        /** 通信成功*/
        log.info("H2-010-12 接收内容：【"+ content + "】");

        // Decoding and copying share one try block. A null SystemInfo from the parser would
        // therefore throw at info.getVersion and be reported through the catch below like any
        // decoding error.
        try{
            /** 解析系统信息*/
            SystemInfo     info = IServerXmlEncoder.parseIServerSystemInfo(content);

            // Only these two values are taken from SystemInfo; anything else the parser fills in
            // is dropped.
            retVal.setVersion(info.getVersion());
            retVal.setTerminalID(info.getTerminalID());

            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-010-12 解析成功【"+ content + "】");
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }catch (Exception e){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-010-12 反序列化失败" + e.getMessage());
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }

    }
    
    
    /**(H2-010-13)获取下载状态信息
     * */
    public DownloadStatus getStatelliteReceiver_Download_Status(){
        // Reads per-file download progress with Slave_SatelliteReceiver_SGETDOWNLOADSTATUS. The
        // XML reply is decoded into a root whose items list holds support.obj.item entries, and
        // each entry is copied field by field into a new statellite.info.item. The result
        // therefore shares no objects with the decoder. A reply that decodes to null or to an
        // empty list is an NG result, not an empty success.
        log.info("H2-010-13 获取下载状态信息-START");
        DownloadStatus retVal = new DownloadStatus();
        /**
         * 1.API接口参数 命令对象
         * */
        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("Slave_SatelliteReceiver_SGETDOWNLOADSTATUS");
        String cmdXml = "";
        String content = "";
        /**
         * 2.将命令对象序列化成XML
         * */
        try{
            cmdXml =  IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        }catch (Exception e){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-010-13 序列化失败" + e.getMessage());
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        } 
        
        /**
         * 3.调用IServerSDK提供的连接IServer的通信接口
         * */
        try{
            content = sendMsgToIServerServices(10097, cmdXml);
        }catch(Exception e){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-010-13 通信失败" + e.getMessage());
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }

        /**
         * 4.通讯返回内容格式：
         * xml反序列化下载状态信息 or NG or 该命令未找到
         * */


        /** 通信失败：返回值为NG*/
        if(StringUtils.equals("NG",content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-13 通信失败 返回值为 NG");
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }

        /** 通信失败：返回值为"该命令未找到"*/
        if(StringUtils.equals("该命令未找到",content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-010-13 通信失败 【该命令未找到】");
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }

        /** 通信失败：返回值为Null，空字符串，空格*/
        if(StringUtils.isEmpty(content) || StringUtils.isBlank(content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-13 通信失败 返回值为 【null】");
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }

        if(content.indexOf("False:") != -1){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-010-13 通信失败：【"+ content + "】");
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }

        /** 通信成功*/

        try{
            /** 解析下载状态*/
            root infos = IServerXmlEncoder.parseIServerroot(content);

            // A null root and an empty item list both fail with ERR_MESSAGE 失败, and both log the
            // same empty-list line.
            if(infos == null){
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE("失败");
                log.info("H2-010-13 获取节目单列表为空");
                log.info("H2-010-13 获取下载状态信息-END");
                return retVal ;
            }
            // With at least one entry the copy loop runs. For example, two decoded items give a
            // result list of size 2, in the same order.
            if(infos.getItems().size() < 1){
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE("失败");
                log.info("H2-010-13 获取节目单列表为空");
                log.info("H2-010-13 获取下载状态信息-END");
                return retVal ;
            }else{
                // The new list is assigned to the result only after every item has been copied. If
                // a copy throws, the catch returns and retVal never holds a half-filled list.
                List<item> items = new ArrayList<item>();
                for (int i = 0; i < infos.getItems().size();i++) {
                    item info = new item();
                    
                    // Each element of getItems is cast to the support-side item type. An element
                    // of any other type throws ClassCastException, which the catch below reports
                    // as a decode failure.
                    com.zenralio.iserver.api.support.obj.item temp = (com.zenralio.iserver.api.support.obj.item)infos.getItems().get(i);
                    // Eight fields are copied: file, id, lost, name, progress, size, speed and
                    // status. A field added to either item class is not carried over unless it is
                    // also added here.
                    info.setFile(temp.getFile());
                    info.setId(temp.getId());
                    info.setLost(temp.getLost());
                    info.setName(temp.getName());
                    info.setProgress(temp.getProgress());
                    info.setSize(temp.getSize());
                    info.setSpeed(temp.getSpeed());
                    info.setStatus(temp.getStatus());
                    items.add(info);
                }
                retVal.setItems(items);
            } 
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-010-13 解析成功【"+ content + "】");
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }catch (Exception e){
        	
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            // printStackTrace writes to standard error as well as the log line below, so a decode
            // failure shows up in both places.
            e.printStackTrace();
            log.info("H2-010-13 反序列化失败" + e.getMessage());
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }

    }
    
    
    

    /**
     * 获取接收目录(H2-010-14)
     * @note 卫星接收机
     */
    public IServerApiRetInfo getStatelliteReceiver_Download_Dir() {

        // Reads the receiver's download directory with Slave_SatelliteReceiver_CGETDOWNLOADDIR.
        // The reply is not parsed: any reply that is not NG, not the not-found text, not blank and
        // free of "False:" is returned unchanged in ApiItemValue as a success.
        log.info("H2-010-14 获取接收目录-START");

        IServerApiRetInfo retVal = new IServerApiRetInfo();
        HardWareInfo objCmd = new HardWareInfo();

        objCmd.setHardWareCmd("Slave_SatelliteReceiver_CGETDOWNLOADDIR");

        // 结果xml
        String resXmlStr = "";
        String cmdXml = "";
        // 格式化xml
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-010-14 序列化失败" + e.getMessage());
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        }
        try {
            // All commands pass the same 10097 argument. Only the command name and its
            // params differ between them.
            resXmlStr = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-010-14 通信失败" + e.getMessage());
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        }

        // One if/else chain, tested in order. For example, a reply "/data/recv" passes every
        // failure test and lands in the final else.
        if (StringUtils.equals("NG", resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-14 通信失败 返回值为 NG");
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        } else if (StringUtils.equals("该命令未找到", resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-010-14 通信失败 【该命令未找到】");
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        } else if (StringUtils.isEmpty(resXmlStr) || StringUtils.isBlank(resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-14 通信失败 返回值为 【null】");
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        } else if (resXmlStr.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(resXmlStr);
            log.info("H2-010-14 通信失败：【" + resXmlStr + "】");
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        } else {
            // The raw text is stored as it is. There is no exact "ok" test here, because the reply
            // itself is the directory.
            retVal.setApiItemValue(resXmlStr);
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-010-14 解析成功【" + resXmlStr + "】");
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        }

    }

    /**
     * 设置接收目录(H2-010-15)
     * @note 卫星接收机
     */
    public IServerApiRetInfo setStatelliteReceiver_Download_Dir(String dir) {

        // Sets the download directory with Slave_SatelliteReceiver_CSETDOWNLOADDIR, sending dir as
        // the single parameter. A null or blank dir fails before any command is built. Success
        // needs the service to answer exactly "ok"; any other text, such as "OK" or "ok " with a
        // trailing space, reaches the last branch as 失败.
        log.info("H2-010-15 设置接收目录-START");

        IServerApiRetInfo retVal = new IServerApiRetInfo();

        if (StringUtils.isEmpty(dir) || StringUtils.isBlank(dir)) {

            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-15 参数为空");
            log.info("H2-010-15 设置接收目录-END");

            return retVal;

        }

        HardWareInfo objCmd = new HardWareInfo();

        List<String> lst = new ArrayList<String>();
        // dir goes in as given; this method neither trims nor changes it before it becomes the
        // only entry of the params list.
        lst.add(dir);

        objCmd.setHardWareCmd("Slave_SatelliteReceiver_CSETDOWNLOADDIR");
        objCmd.setHardWareParams(lst);

        // 结果xml
        String resXmlStr = "";
        String cmdXml = "";

        // 格式化xml
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {

            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-010-15 序列化失败" + e.getMessage());
            log.info("H2-010-15 设置接收目录-END");
            return retVal;

        }
        try {
            resXmlStr = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {

            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-010-15 通信失败" + e.getMessage());
            log.info("H2-010-15 设置接收目录-END");
            return retVal;

        }

        if (StringUtils.equals("NG", resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-15 通信失败 返回值为 NG");
            log.info("H2-010-15 设置接收目录-END");
            return retVal;
        } else if (StringUtils.equals("该命令未找到", resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-010-15 通信失败 【该命令未找到】");
            log.info("H2-010-15 设置接收目录-END");
            return retVal;
        } else if (StringUtils.isEmpty(resXmlStr) || StringUtils.isBlank(resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-15 通信失败 返回值为 【null】");
            log.info("H2-010-15 设置接收目录-END");
            return retVal;
        } else if (resXmlStr.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(resXmlStr);
            log.info("H2-010-15 通信失败：【" + resXmlStr + "】");
            log.info("H2-010-15 设置接收目录-END");
            return retVal;
        } else if (StringUtils.equals("ok", resXmlStr)) {
            retVal.setApiItemValue(resXmlStr);
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-010-15 解析成功【" + resXmlStr + "】");
            log.info("H2-010-15 设置接收目录-END");
            return retVal;
        } else {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-15 设置失败：【" + resXmlStr + "】");
            log.info("H2-010-15 设置接收目录-END");
            return retVal;
        }

    }

    /**
     * 获取scru socket端口号(H2-010-16)
     * @note 卫星接收机
     */
    public IServerApiRetInfo getStatelliteReceiver_Socket_Port() {

        // Reads the socket port with Slave_SatelliteReceiver_CGETSOCKETPORT. The reply is not
        // checked to be a number, so any text that passes the failure tests is returned as a
        // success.
        log.info("H2-010-16 获取scru socket端口号-START");

        IServerApiRetInfo retVal = new IServerApiRetInfo();
        HardWareInfo objCmd = new HardWareInfo();

        objCmd.setHardWareCmd("Slave_SatelliteReceiver_CGETSOCKETPORT");

        // 结果xml
        String resXmlStr = "";
        String cmdXml = "";
        // 格式化xml
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-010-16 序列化失败" + e.getMessage());
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        }
        try {
            resXmlStr = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-010-16 通信失败" + e.getMessage());
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        }

        if (StringUtils.equals("NG", resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-16 通信失败 返回值为 NG");
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        } else if (StringUtils.equals("该命令未找到", resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-010-16 通信失败 【该命令未找到】");
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        } else if (StringUtils.isEmpty(resXmlStr) || StringUtils.isBlank(resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-16 通信失败 返回值为 【null】");
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        } else if (resXmlStr.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(resXmlStr);
            log.info("H2-010-16 通信失败：【" + resXmlStr + "】");
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        } else {
            // ApiItemValue holds the raw reply. For example, "9000" is returned as the string
            // "9000", not as a number.
            retVal.setApiItemValue(resXmlStr);
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-010-16 解析成功【" + resXmlStr + "】");
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        }

    }


	/*
	 * 设置scru socket端口号
	 */
	public IServerApiRetInfo setStatelliteReceiver_Socket_Port(String port) {
		// Sets the socket port with Slave_SatelliteReceiver_CSETSOCKETPORT. port must be non-blank
		// but is otherwise sent as given, so "abc" reaches the service unchanged. Success needs
		// the reply to be exactly "ok".
		log.info("H2-010-17 设置scru socket端口号-START");
		// 返回值对象
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		// Null, "" and whitespace-only port values are rejected before a command object is built,
		// the same way as in the other setters.
		if (StringUtils.isEmpty(port) || StringUtils.isBlank(port)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-17 参数为空");
			log.info("H2-010-17 设置接收目录-END");
			return retVal;
		}
		// 构造硬件操作对象
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst = new ArrayList<String>();
		lst.add(port);
		objCmd.setHardWareCmd("Slave_SatelliteReceiver_CSETSOCKETPORT");
		objCmd.setHardWareParams(lst);
		// 返回结果
		String resultXml = "";
		String msgXml = "";

		// 序列化
		try {
			msgXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-17 序列化失败" + e.getMessage());
			log.info("H2-010-17 设置scru socket端口号-END");
			return retVal;
		}

		// 通信
		try {
			// All methods pass 10097 here. Change them together so the commands keep
			// reaching the same destination.
			resultXml = this.sendMsgToIServerServices(10097, msgXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-17 通信失败" + e.getMessage());
			log.info("H2-010-17 设置scru socket端口号-END");
			return retVal;
		}
		if (StringUtils.equals("NG", resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-17 通信失败 返回值为 NG");
			log.info("H2-010-17 设置scru socket端口号-END");
			return retVal;
		} else if (StringUtils.equals("该命令未找到", resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-17 通信失败 【该命令未找到】");
			log.info("H2-010-17 设置scru socket端口号-END");
			return retVal;
		} else if (StringUtils.isEmpty(resultXml)
				|| StringUtils.isBlank(resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-17 通信失败 返回值为 【null】");
			log.info("H2-010-17 设置scru socket端口号-END");
			return retVal;
		} else {
			// Nested differently from setStatelliteReceiver_Download_Dir, but the tests and their
			// order are the same: NG, not-found, blank, "False:", then an exact "ok".
			if (resultXml.indexOf("False:") != -1) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE(resultXml);
				log.info("H2-010-17 通信失败：【" + resultXml + "】");
				log.info("H2-010-17 设置scru socket端口号-END");
				return retVal;
			} else {
				// Exact "ok" only. ApiItemValue then holds "ok", not the port that was set.
				if (StringUtils.equals("ok", resultXml)) {
					retVal.setApiItemValue(resultXml);
					retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
					retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
					retVal.API_RET.setERR_MESSAGE("成功");
					log.info("H2-010-17 解析成功【" + resultXml + "】");
					log.info("H2-010-17 设置scru socket端口号-END");
					return retVal;
				} else {
					// 失败
					retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
		// Reads the activation state with Slave_SatelliteReceiver_CGETACTIVESTATUS and returns the
		// raw reply in ApiItemValue once the usual failure tests pass. The reply is not compared
		// with any expected value, so any text that passes those tests counts as a success.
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
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-18 通信失败" + e.getMessage());
			log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
			return retVal;
		}
		if (StringUtils.equals("NG", resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-18 通信失败 返回值为 NG");
			log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
			return retVal;
		} else if (StringUtils.equals("该命令未找到", resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-18 通信失败 【该命令未找到】");
			log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
			return retVal;
		} else if (StringUtils.isEmpty(resultXml)
				|| StringUtils.isBlank(resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-18 通信失败 返回值为 【null】");
			log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
			return retVal;
		} else {
			if (resultXml.indexOf("False:") != -1) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE(resultXml);
				log.info("H2-010-18 通信失败：【" + resultXml + "】");
				log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
				return retVal;
			} else {
				// 信息内容
				retVal.setApiItemValue(resultXml);
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
				retVal.API_RET.setERR_MESSAGE("成功");
				log.info("H2-010-18 解析成功【" + resultXml + "】");
				log.info("H2-010-18 获取scru激活状态 1：激活，0：未激活-END");
				return retVal;
			}

		}

	}
//设置scru激活状态
	public IServerApiRetInfo setStatelliteReceiver_Active_Status(String active) {
		// Sets the activation state with Slave_SatelliteReceiver_CSETACTIVESTATUS, passing active
		// as the single parameter without checking it against any set of values. A null or blank
		// active fails early. After that, success needs an exact "ok" reply.
		log.info("H2-010-19 设置scru激活状态-START");
		// 返回值对象
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		if (StringUtils.isEmpty(active) || StringUtils.isBlank(active)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-19 参数为空");
			log.info("H2-010-19 设置scru激活状态-END");
			return retVal;
		}
		// 构造硬件操作对象
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst = new ArrayList<String>();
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
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-010-19 通信失败" + e.getMessage());
			log.info("H2-010-19 设置scru激活状态-END");
			return retVal;
		}
		if (StringUtils.equals("NG", resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-19 通信失败 返回值为 NG");
			log.info("H2-010-19 设置scru激活状态-END");
			return retVal;
		} else if (StringUtils.equals("该命令未找到", resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-19 通信失败 【该命令未找到】");
			log.info("H2-010-19 设置scru激活状态-END");
			return retVal;
		} else if (StringUtils.isEmpty(resultXml)
				|| StringUtils.isBlank(resultXml)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-19 通信失败 返回值为 【null】");
			log.info("H2-010-19 设置scru激活状态-END");
			return retVal;
		} else {
			if (resultXml.indexOf("False:") != -1) {
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE(resultXml);
				log.info("H2-010-19 通信失败：【" + resultXml + "】");
				log.info("H2-010-19 设置scru激活状态-END");
				return retVal;
			} else {
				// Exact, case-sensitive match. ApiItemValue then holds "ok" rather than the state
				// that was set.
				if (StringUtils.equals("ok", resultXml)) {
					retVal.setApiItemValue(resultXml);
					retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
					retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
					retVal.API_RET.setERR_MESSAGE("成功");
					log.info("H2-010-19 解析成功【" + resultXml + "】");
					log.info("H2-010-19 设置scru激活状态-END");
					return retVal;
				} else {
					// 失败
					retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
					retVal.API_RET.setERR_MESSAGE("失败");
					log.info("H2-010-19 设置失败：【" + resultXml + "】");
					log.info("H2-010-19 设置scru激活状态-END");
					return retVal;
				}
			}
		}
	}


	/*
	 * 获取scru硬件序列号
	 */
	public IServerApiRetInfo getStatelliteReceiver_HardWare_ID() {
		// Reads the hardware serial with Slave_SatelliteReceiver_CGETHWID. Once the usual failure
		// tests pass, the reply text itself is the serial; it is stored in ApiItemValue and logged
		// in full.
		log.info("H2-010-20 获取scru硬件序列号-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		String szXmlCmd = "";
		String retXml = "";
		
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_SatelliteReceiver_CGETHWID");

		try
		{
			szXmlCmd = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);		
		}
		catch (Exception e) 
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-20 序列化失败"+e.getMessage());
			log.info("H2-010-20 获取scru硬件序列号-END");
			return retVal;
		}

		try
		{
			// All commands here pass the same first argument, 10097; only the command name
			// differs.
			retXml = sendMsgToIServerServices(10097,szXmlCmd);
		}
		catch (Exception e) 
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-20 通信失败"+e.getMessage());
			log.info("H2-010-20 获取scru硬件序列号-END");
			return retVal;
		}
	
		if(StringUtils.equals("NG", retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-20 通信失败 返回值为 NG");
			log.info("H2-010-20 获取scru硬件序列号-END");
			return retVal;
		}
		
		if(StringUtils.equals("该命令未找到", retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-20 通信失败 【该命令未找到】");
			log.info("H2-010-20 获取scru硬件序列号-END");
			return retVal;
		}
		
		if(StringUtils.isEmpty(retXml) || StringUtils.isBlank(retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-20 通信失败 返回值为 【null】");
			log.info("H2-010-20 获取scru硬件序列号-END");
			return retVal;
		}
		
		if(retXml.indexOf("False:") != -1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(retXml);
			log.info("H2-010-20 通信失败："+"【"+retXml+"】");
			log.info("H2-010-20 获取scru硬件序列号-END");
			return retVal;
		}
		
		// The serial is returned as the whole reply text, with no trimming and no parsing.
		retVal.setApiItemValue(retXml);
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-010-20 解析成功"+"【"+retXml+"】");
		log.info("H2-010-20 获取scru硬件序列号-END");
		
		return retVal;
	}
	
	/*
	 * 设置 本台 Scru 硬件序列号
	 */
	public IServerApiRetInfo setStatelliteReceiver_HardWare_ID(String hardWareID) {
		// Writes a new hardware serial with Slave_SatelliteReceiver_CSETHWID, sending hardWareID
		// as the only parameter. Null or blank input is rejected before anything is serialized. As
		// with the other receiver setters, only the exact reply "ok" counts as success.
		log.info("H2-010-21 设置scru硬件序列号-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		if(StringUtils.isEmpty(hardWareID)|| StringUtils.isBlank(hardWareID)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-21 参数为空");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}
		
		String szXmlCmd = "";
		String retXml = "";
		
		HardWareInfo objCmd = new HardWareInfo();
		
		List<String> params = new ArrayList<String>();
		params.add(hardWareID);
		
		objCmd.setHardWareCmd("Slave_SatelliteReceiver_CSETHWID");
		objCmd.setHardWareParams(params);

		try
		{
			szXmlCmd = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);		
		}
		catch (Exception e) 
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-21 序列化失败"+e.getMessage());
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}

		try
		{
			retXml = sendMsgToIServerServices(10097,szXmlCmd);
		}
		catch (Exception e) 
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-21 通信失败"+e.getMessage());
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}
		
		if(StringUtils.equals("NG", retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-21 通信失败 返回值为 NG");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}
		
		if(StringUtils.equals("该命令未找到", retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-21 通信失败 【该命令未找到】");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}
		
		if(StringUtils.isEmpty(retXml) || StringUtils.isBlank(retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-21 通信失败 返回值为 【null】");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}
		
		if(retXml.indexOf("False:") != -1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(retXml);
			log.info("H2-010-21 通信失败："+"【"+retXml+"】");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}
		
		// Any other reply that passed the failure tests, for example "done", ends as 失败 and is
		// logged in full.
		if(StringUtils.equals("ok",retXml)){
			retVal.setApiItemValue(retXml);
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-010-21 解析成功"+"【"+retXml+"】");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}else{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-21 设置失败："+"【"+retXml+"】");
			log.info("H2-010-21 设置scru硬件序列号-END");
			return retVal;
		}

	}
	
	/*
	 * 获取日志
	 */
	public IServerApiRetInfo getStatelliteReceiver_LogInfo() {
		// Fetches the receiver's log with Slave_SatelliteReceiver_SGETLOG. Once the usual failure
		// tests pass, the log is returned as one string in ApiItemValue.
		log.info("H2-010-22 获取日志-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		String szXmlCmd = "";
		String retXml = "";
		
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_SatelliteReceiver_SGETLOG");
		
		try
		{
			szXmlCmd = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);		
		}
		catch (Exception e) 
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-22 序列化失败"+e.getMessage());
			log.info("H2-010-22 获取日志-END");
			return retVal;
		}

		try
		{
			retXml = sendMsgToIServerServices(10097,szXmlCmd);
		}
		catch (Exception e) 
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-010-22 通信失败"+e.getMessage());
			log.info("H2-010-22 获取日志-END");
			return retVal;
		}
	
		if(StringUtils.equals("NG", retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-22 通信失败 返回值为 NG");
			log.info("H2-010-22 获取日志-END");
			return retVal;
		}
		
		if(StringUtils.equals("该命令未找到", retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-010-22 通信失败 【该命令未找到】");
			log.info("H2-010-22 获取日志-END");
			return retVal;
		}
		
		if(StringUtils.isEmpty(retXml) || StringUtils.isBlank(retXml)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-010-22 通信失败 返回值为 【null】");
			log.info("H2-010-22 获取日志-END");
			return retVal;
		}
		
		if(retXml.indexOf("False:") != -1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(retXml);
			log.info("H2-010-22 通信失败："+"【"+retXml+"】");
			log.info("H2-010-22 获取日志-END");
			return retVal;
		}
		
		// log entries come separated by "$"; hand them out separated by "|"
		retVal.setApiItemValue(retXml.replace("$","|"));
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		// The log line keeps the reply with its original "$" separators, while the caller gets the
		// "|" form. For example, "boot$idle" is logged as it is and returned as "boot|idle".
		log.info("H2-010-22 解析成功"+"【"+retXml+"】");
		log.info("H2-010-22 获取日志-END");

		return retVal;
	}

}
