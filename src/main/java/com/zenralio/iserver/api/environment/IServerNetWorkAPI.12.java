package com.zenralio.iserver.api.environment;

import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.simple.JSONObject;

/**
 * Wraps three download-communication commands. Each method serializes a HardWareInfo command,
 * sends it with sendMsgToIServerServices and maps the reply to API_CALL_OK or API_CALL_NG, with
 * ERR_CODE 0 or -1.
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF {

    private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);

    /**
     * H2-006-18
     * 根据下载用户获取激活状态
     */
    public IServerApiRetInfo getInternet_Communication_ActiveStatus(String userName) {
        // Reports the activation state in ApiItemValue as "1" or "0". The command carries no
        // parameters, so userName is not sent.
        log.info("H2-006-18 根据下载用户获取激活状态-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        HardWareInfo objCmd = new HardWareInfo();

        objCmd.setHardWareCmd("Slave_CommunicationDownload_CGETACTIVESTATUS");
        String cmdXml = "";
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            // Every failure path uses ERR_CODE -1. Serialization and send errors append the
            // exception message after "失败|", so a message-less exception gives "失败|null".
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
            log.info("H2-006-18 序列化失败" + ex.getMessage());
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        }
        String content = "";
        try {
            // The same timeout value is passed by all three methods.
            int timeOut = 10097;
            content = sendMsgToIServerServices(timeOut, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-006-18 通信失败" + e.getMessage());
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        }

        // The reply is checked in this order: exact "NG", exact "该命令未找到", blank, then "False:".
        // StringUtils.equals is null-safe, so a null reply passes the first two checks and is
        // caught by the blank check.
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-18 通信失败 返回值为 NG");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;

        } else if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-18 通信失败 【该命令未找到】");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;

        } else if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-18 通信失败 返回值为 【null】");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        } else if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-006-18 通信失败：【" + content + "】");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        }

        // Only replies that passed every check above reach JSON parsing. A null result is reported
        // as "解析失败".
        JSONObject jsonObj = getJSONObject(content);
        if (jsonObj == null) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("解析失败");
            log.info("H2-006-18 获取Json失败：【" + content + "】");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        } else if (StringUtils.equals(String.valueOf(jsonObj.get("status")), "1")) {
            retVal.setApiItemValue("1");
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-18 解析成功【" + content + "】");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        } else {
            // Any status other than "1", including a missing one, still counts as a successful
            // call with value "0". Unlike the other two methods, it is not reported as NG.
            retVal.setApiItemValue("0");
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-18 解析成功【" + content + "】");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        }
    }

    /**
     * H2-006-19
     * 设置下载用户激活状态
     */
    public IServerApiRetInfo setInternet_Communication_ActiveStatus(String userName, String password, String status) {
        // Sends userName, password and status as command parameters. ApiItemValue is set to "OK"
        // only when the reply's status is "ok".
        log.info("H2-006-19 设置下载用户激活状态-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // Parameters are checked in this order, before any command is built. null, empty and
        // whitespace-only values are all rejected, and only the log line says which one failed.
        if (StringUtils.isEmpty(userName) || StringUtils.isBlank(userName)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-19 userName参数为空");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        } else if (StringUtils.isEmpty(password) || StringUtils.isBlank(password)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-19 password参数为空");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        } else if (StringUtils.isEmpty(status) || StringUtils.isBlank(status)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-19 status参数为空");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        }

        HardWareInfo objCmd = new HardWareInfo();
        // The list order userName, password, status is the order that gets serialized. Keep it
        // when changing the parameters.
        List<String> lst = new ArrayList<String>();
        lst.add(userName);
        lst.add(password);
        lst.add(status);

        objCmd.setHardWareCmd("Slave_CommunicationDownload_CSETACTIVESTATUS");
        objCmd.setHardWareParams(lst);
        String cmdXml = "";
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
            log.info("H2-006-19 序列化失败" + ex.getMessage());
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        }
        String content = "";
        try {
            int timeOut = 10097;
            content = sendMsgToIServerServices(timeOut, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-006-19 通信失败" + e.getMessage());
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        }

        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-19 通信失败 返回值为 NG");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;

        } else if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-19 通信失败 【该命令未找到】");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;

        } else if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-19 通信失败 返回值为 【null】");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        } else if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-006-19 通信失败：【" + content + "】");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        }

        JSONObject jsonObj = getJSONObject(content);
        if (jsonObj == null) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("解析失败");
            log.info("H2-006-19 获取Json失败：【" + content + "】");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        } else if (StringUtils.equals(String.valueOf(jsonObj.get("status")), "ok")) {
            retVal.setApiItemValue("OK");
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-19 解析成功【" + content + "】");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        } else {
            // Any status other than "ok", including a missing one, is an NG result.
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-19 解析失败【" + content + "】");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        }

    }

    /**
     * H2-006-20
     * 获取接收根目录
     */
    public IServerApiRetInfo getInternet_Communication_DownLoadDir() {
        // Returns the receive root directory from the reply's "dir" field in ApiItemValue.
        log.info("H2-006-20 获取接收根目录-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        HardWareInfo objCmd = new HardWareInfo();

        objCmd.setHardWareCmd("Slave_CommunicationDownload_SGETSYSINFO");
        String cmdXml = "";
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
            log.info("H2-006-20 序列化失败" + ex.getMessage());
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        }
        String content = "";
        try {
            int timeOut = 10097;
            content = sendMsgToIServerServices(timeOut, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-006-20 通信失败" + e.getMessage());
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        }

        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-20 通信失败 返回值为 NG");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;

        } else if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-20 通信失败 【该命令未找到】");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;

        } else if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-20 通信失败 返回值为 【null】");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        } else if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-006-20 通信失败：【" + content + "】");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        }

        JSONObject jsonObj = getJSONObject(content);
        if (jsonObj == null) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("解析失败");
            log.info("H2-006-20 获取Json失败：【" + content + "】");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        } else if (StringUtils.equals(String.valueOf(jsonObj.get("status")), "ok")) {
            // A reply with status "ok" but no "dir" key still succeeds, with ApiItemValue set to
            // the string "null".
            retVal.setApiItemValue(String.valueOf(jsonObj.get("dir")));
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-20 解析成功【" + content + "】");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        } else {
            // Any status other than "ok", including a missing one, is an NG result.
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-20 解析失败【" + content + "】");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        }
    }

}
