package com.zenralio.iserver.api.statellite;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Every method here returns an IServerApiRetInfo and does not throw. The result is either
 * API_CALL_OK with ERR_CODE 0 or API_CALL_NG with ERR_CODE -1. Exceptions from formatting or
 * sending are caught and turned into NG results.
 */
public class IServerStatelliteAPI extends IServerApiBase implements IServerApiIF {

    private static Logger log = Logger.getLogger(IServerStatelliteAPI.class);

    /**
     * 获取接收目录(H2-010-14)
     * @note 卫星接收机
     */
    public IServerApiRetInfo getStatelliteReceiver_Download_Dir() {

        // Sends Slave_SatelliteReceiver_CGETDOWNLOADDIR with no params and returns the reply
        // string as the item value.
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
            retVal.API_RET.setERR_CODE(-1);
            // The exception message follows a "|" separator. A null message shows up as "失败|null".
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-010-14 序列化失败" + e.getMessage());
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        }
        try {
            // All three commands pass the same 10097 argument. Only the command name and its
            // params differ between them.
            resXmlStr = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-010-14 通信失败" + e.getMessage());
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        }

        // "NG" and "该命令未找到" are matched exactly. A reply that merely contains them falls through
        // to the later checks.
        if (StringUtils.equals("NG", resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-14 通信失败 返回值为 NG");
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        } else if (StringUtils.equals("该命令未找到", resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-010-14 通信失败 【该命令未找到】");
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        } else if (StringUtils.isEmpty(resXmlStr) || StringUtils.isBlank(resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-14 通信失败 返回值为 【null】");
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        } else if (resXmlStr.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(resXmlStr);
            log.info("H2-010-14 通信失败：【" + resXmlStr + "】");
            log.info("H2-010-14 获取接收目录-END");
            return retVal;
        } else {
            retVal.setApiItemValue(resXmlStr);
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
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

        log.info("H2-010-15 设置接收目录-START");

        IServerApiRetInfo retVal = new IServerApiRetInfo();

        // A null, empty or whitespace-only dir is rejected before any command is built. Any other
        // value is passed on unchanged, without trimming.
        if (StringUtils.isEmpty(dir) || StringUtils.isBlank(dir)) {

            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-15 参数为空");
            log.info("H2-010-15 设置接收目录-END");

            return retVal;

        }

        HardWareInfo objCmd = new HardWareInfo();

        List<String> lst = new ArrayList<String>();
        // The command carries exactly one parameter, the directory string.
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
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-010-15 序列化失败" + e.getMessage());
            log.info("H2-010-15 设置接收目录-END");
            return retVal;

        }
        try {
            resXmlStr = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {

            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-010-15 通信失败" + e.getMessage());
            log.info("H2-010-15 设置接收目录-END");
            return retVal;

        }

        if (StringUtils.equals("NG", resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-15 通信失败 返回值为 NG");
            log.info("H2-010-15 设置接收目录-END");
            return retVal;
        } else if (StringUtils.equals("该命令未找到", resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-010-15 通信失败 【该命令未找到】");
            log.info("H2-010-15 设置接收目录-END");
            return retVal;
        } else if (StringUtils.isEmpty(resXmlStr) || StringUtils.isBlank(resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-15 通信失败 返回值为 【null】");
            log.info("H2-010-15 设置接收目录-END");
            return retVal;
        } else if (resXmlStr.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(resXmlStr);
            log.info("H2-010-15 通信失败：【" + resXmlStr + "】");
            log.info("H2-010-15 设置接收目录-END");
            return retVal;
        } else if (StringUtils.equals("ok", resXmlStr)) {
            retVal.setApiItemValue(resXmlStr);
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-010-15 解析成功【" + resXmlStr + "】");
            log.info("H2-010-15 设置接收目录-END");
            return retVal;
        } else {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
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

        // Sends Slave_SatelliteReceiver_CGETSOCKETPORT with no params. The result checks match the
        // get-directory command.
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
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-010-16 序列化失败" + e.getMessage());
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        }
        try {
            resXmlStr = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-010-16 通信失败" + e.getMessage());
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        }

        if (StringUtils.equals("NG", resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-16 通信失败 返回值为 NG");
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        } else if (StringUtils.equals("该命令未找到", resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-010-16 通信失败 【该命令未找到】");
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        } else if (StringUtils.isEmpty(resXmlStr) || StringUtils.isBlank(resXmlStr)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-16 通信失败 返回值为 【null】");
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        } else if (resXmlStr.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(resXmlStr);
            log.info("H2-010-16 通信失败：【" + resXmlStr + "】");
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        } else {
            retVal.setApiItemValue(resXmlStr);
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-010-16 解析成功【" + resXmlStr + "】");
            log.info("H2-010-16 获取scru socket端口号-END");
            return retVal;
        }

    }

}
