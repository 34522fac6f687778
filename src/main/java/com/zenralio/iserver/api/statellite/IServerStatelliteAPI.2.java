package com.zenralio.iserver.api.statellite;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.statellite.info.TunerInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Builds tuner-parameter commands, sends them to the IServer service and maps its text reply onto
 * an IServerApiRetInfo. Every failure path sets API_CALL_NG with error code -1. Only the success
 * path sets API_CALL_OK with code 0.
 */
public class IServerStatelliteAPI extends IServerApiBase implements IServerApiIF {

    private static Logger log = Logger.getLogger(IServerStatelliteAPI.class);

    /**
     * H2-010-03 设置参数
     */
    public IServerApiRetInfo setSatellite_Tuner_Param(TunerInfo ti)
    {
        log.info("H2-010-03 获取tuner参数-START");

        // Each early return below hands back this object with its NG fields set, so an invalid
        // input or a bad reply yields a result rather than a thrown exception.
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        if (ti == null)
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 参数为空");
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

        // A null, empty or whitespace-only field stops the call before any command is built. The
        // checks run in field order, so only the first missing field is logged.
        if (StringUtils.isEmpty(ti.getLocal_freq()) || StringUtils.isBlank(ti.getLocal_freq()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 Local_freq 参数为空");
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getFreq()) || StringUtils.isBlank(ti.getFreq()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 Freq 参数为空");
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getSymbol_rate()) || StringUtils.isBlank(ti.getSymbol_rate()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 Symbol_rate 参数为空");
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getPolarization()) || StringUtils.isBlank(ti.getPolarization()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 Polarization 参数为空");
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getModulAtion()) || StringUtils.isBlank(ti.getModulAtion()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 ModulAtion 参数为空");
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

         if (StringUtils.isEmpty(ti.getDemod_type()) || StringUtils.isBlank(ti.getDemod_type()))
         {
             retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
             retVal.API_RET.setERR_CODE(-1);
             retVal.API_RET.setERR_MESSAGE("失败");

             log.info("H2-010-03 Demod_type 参数为空");
             log.info("H2-010-03 设置tuner参数-END");
             return retVal;
         }

         // 构建命令
        HardWareInfo objCmd = new HardWareInfo();

        // Example: local_freq "5150", freq "3840", symbol_rate "27500", polarization "H",
        // modulation "QPSK" and demod_type "DVBS2" give
        // {"local_freq":"5150","freq":"3840","symbol_rate":"27500","polarization":"H","modulation":"QPSK","demod_type":"DVBS2"}.
        // Values are inserted as given, with no trimming.
        String param = new StringBuilder("{\"local_freq\":\"").append(ti.getLocal_freq())
                .append("\",\"freq\":\"").append(ti.getFreq())
                .append("\",\"symbol_rate\":\"").append(ti.getSymbol_rate())
                .append("\",\"polarization\":\"").append(ti.getPolarization())
                .append("\",\"modulation\":\"").append(ti.getModulAtion())
                .append("\",\"demod_type\":\"").append(ti.getDemod_type())
                .append("\"}").toString();
        // The whole JSON text travels as the single element of the parameter list.
        List<String> lst = new ArrayList<String>();
        lst.add(param);

        // The DVBC variant uses the same command name and JSON keys. Only the set of required
        // fields differs.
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
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败|").append(e.getMessage()).toString());

            log.info(new StringBuilder("H2-010-03 序列化失败").append(e.getMessage()).toString());
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }

        try {
            // An exception from sending is mapped to NG, and its message is kept after "失败|" in
            // the error message.
            content = sendMsgToIServerServices(10097, cmdXml);
        }catch (Exception e){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败|").append(e.getMessage()).toString());

            log.info(new StringBuilder("H2-010-03 通信失败").append(e.getMessage()).toString());
            log.info("H2-010-03 设置tuner参数-END");
            return retVal;
        }
        // The exact replies "NG" and "该命令未找到" are tested before any substring check. The second
        // one is passed through as the error message, so callers can tell an unknown command from
        // other failures.
        if(StringUtils.equals("NG", content))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 通信失败 返回值为 NG");
            log.info("H2-010-03 设置tuner参数-END");

            return retVal;
        }else  if(StringUtils.equals("该命令未找到", content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");

            log.info("H2-010-03 通信失败 【该命令未找到】");
            log.info("H2-010-03 设置tuner参数-END");

            return retVal;
        }else if (!StringUtils.isEmpty(content) && !StringUtils.isBlank(content))
        {
            // "False:" anywhere in the reply means failure, and the whole reply becomes the error
            // message.
            if (content.indexOf("False:") != -1) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE(content);



                log.info(new StringBuilder("H2-010-03 通信失败：【").append(content).append("】").toString());
                log.info("H2-010-03 设置tuner参数-END");

                return retVal;
            }else{
                if (content.indexOf("ok") != -1) {
                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    retVal.API_RET.setERR_CODE(-1);
                    retVal.API_RET.setERR_MESSAGE("失败");



                    log.info("H2-010-03 设置tuner参数失败");
                    log.info("H2-010-03 设置tuner参数-END");

                    return retVal;
                }else
                {
                    // Reached only when the reply is non-blank and matched none of the checks
                    // above.
                    retVal.setApiItemName("Satellite_Tuner_Param");
                    retVal.setApiItemValue("OK");

                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                    retVal.API_RET.setERR_CODE(0);
                    retVal.API_RET.setERR_MESSAGE("成功");



                    log.info(new StringBuilder("H2-010-03 解析成功【").append(content).append("】").toString());
                    log.info("H2-010-03 设置tuner参数-END");

                    return retVal;
                }
            }
        }else{
            // A null, empty or whitespace-only reply lands here.
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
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
        log.info("H2-010-03 获取tuner参数-DVBC-START");

        // Unlike the method above, this method does not require local_freq, polarization or
        // demod_type. Only freq, symbol_rate and modulation are checked.
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        if (ti == null)
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 参数为空");
            log.info("H2-010-03 设置tuner参数-DVBC-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getFreq()) || StringUtils.isBlank(ti.getFreq()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 Freq 参数为空");
            log.info("H2-010-03 设置tuner参数-DVBC-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getSymbol_rate()) || StringUtils.isBlank(ti.getSymbol_rate()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 Symbol_rate 参数为空");
            log.info("H2-010-03 设置tuner参数-DVBC-END");
            return retVal;
        }

        if (StringUtils.isEmpty(ti.getModulAtion()) || StringUtils.isBlank(ti.getModulAtion()))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 ModulAtion 参数为空");
            log.info("H2-010-03 设置tuner参数-DVBC-END");
            return retVal;
        }

         // 构建命令
        HardWareInfo objCmd = new HardWareInfo();

        // Unchecked fields are still written into the JSON. A null one becomes the text null
        // inside the quotes, because StringBuilder appends null that way.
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
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败|").append(e.getMessage()).toString());

            log.info(new StringBuilder("H2-010-03 序列化失败").append(e.getMessage()).toString());
            log.info("H2-010-03 设置tuner参数-DVBC-END");
            return retVal;
        }

        try {
            // Same service number as the non-DVBC method, so both variants reach the same
            // endpoint.
            content = sendMsgToIServerServices(10097, cmdXml);
        }catch (Exception e){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(new StringBuilder("失败|").append(e.getMessage()).toString());

            log.info(new StringBuilder("H2-010-03 通信失败").append(e.getMessage()).toString());
            log.info("H2-010-03 设置tuner参数-DVBC-END");
            return retVal;
        }
        if(StringUtils.equals("NG", content))
        {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 通信失败 返回值为 NG");
            log.info("H2-010-03 设置tuner参数-DVBC-END");

            return retVal;
        }else  if(StringUtils.equals("该命令未找到", content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");

            log.info("H2-010-03 通信失败 【该命令未找到】");
            log.info("H2-010-03 设置tuner参数-DVBC-END");

            return retVal;
        }else if (!StringUtils.isEmpty(content) && !StringUtils.isBlank(content))
        {
            if (content.indexOf("False:") != -1) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE(content);

                log.info(new StringBuilder("H2-010-03 通信失败：【").append(content).append("】").toString());
                log.info("H2-010-03 设置tuner参数-DVBC-END");

                return retVal;
            }else{
                if (content.indexOf("ok") != -1) {
                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    retVal.API_RET.setERR_CODE(-1);
                    retVal.API_RET.setERR_MESSAGE("失败");

                    log.info("H2-010-03 设置tuner参数失败");
                    log.info("H2-010-03 设置tuner参数-DVBC-END");

                    return retVal;
                }else
                {
                    // Same item name as the non-DVBC method, so the result alone does not show
                    // which variant was called.
                    retVal.setApiItemName("Satellite_Tuner_Param");
                    retVal.setApiItemValue("OK");

                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                    retVal.API_RET.setERR_CODE(0);
                    retVal.API_RET.setERR_MESSAGE("成功");

                    log.info(new StringBuilder("H2-010-03 解析成功【").append(content).append("】").toString());
                    log.info("H2-010-03 设置tuner参数-DVBC-END");

                    return retVal;
                }
            }
        }else{
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");

            log.info("H2-010-03 通信失败 返回值为 【null】");
            log.info("H2-010-03 设置tuner参数-DVBC-END");

            return retVal;
        }
    }
}
