package com.zenralio.iserver.api.environment;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.support.IServerConfigSupport;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Sends hardware and network status commands to the iServer services and maps
 * the replies onto API return objects.
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF {

    private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);

    /** NFC写卡
     */
    public IServerApiRetInfo setInternet_NFC_Data(String Write) {
        log.info("H2-011-2 NFC写卡-START");
        // API返回值
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // Null, empty and whitespace-only input is rejected without contacting the service. The
        // value is sent unchanged, not trimmed.
        if (!StringUtils.isEmpty(Write)&&!StringUtils.isBlank(Write)) {
            // 命令实体
            HardWareInfo objCmd = new HardWareInfo();
            // 参数存放
            List<String> lst = new ArrayList<>();
            // The write data travels as the only element of the parameter list.
            lst.add(Write);
            // 命令
            objCmd.setHardWareCmd("NFC_Write");
            // 参数
            objCmd.setHardWareParams(lst);

            // 发送信息
            String cmdXml = "";

            // 返回信息
            String content = "";

            // 序列化
            try {
                // e.getMessage() may be null, which Java concatenates as "失败|null".
                cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
            } catch (Exception e) {
                // Every failure path reports API_CALL_NG with error code -1; only success sets 0.
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                log.info("H2-011-02 序列化失败" + e.getMessage());
                log.info("H2-011-02 NFC写卡-END");
                return retVal;
            }

            // 开始调用IService
            try {
                // All hardware commands in this class go to the same target, 10097; only the
                // command name and parameters differ.
                content = sendMsgToIServerServices(10097, cmdXml);
            } catch (Exception e) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                log.info("H2-011-02 通信失败" + e.getMessage());
                log.info("H2-011-02 NFC写卡-END");
                return retVal;
            }

            // 是否是失败
            if (StringUtils.equals("NG",content)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE("失败");
                log.info("H2-011-02 通信失败 返回值为 NG");
                log.info("H2-011-02 NFC写卡-END");
                return retVal;
            }
            // 是否是失败
            if (StringUtils.equals("该命令未找到",content)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE("该命令未找到");
                log.info("H2-011-02 通信失败 【该命令未找到】");
                log.info("H2-011-02 NFC写卡-END");
                return retVal;
            }

            // A null reply passes both exact-match checks above because StringUtils.equals is
            // null-safe, and it stops here. This check must stay ahead of indexOf below, which
            // would throw on null.
            if (StringUtils.isEmpty(content)||StringUtils.isBlank(content)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE("失败");
                log.info("H2-011-02 通信失败 返回值为 【null】");
                log.info("H2-011-02 NFC写卡-END");
                return retVal;
            }

            // Substring match, so "False:" anywhere in the reply counts as failure, not just at
            // the start. The whole reply becomes the error message so the service's reason reaches
            // the caller.
            if (content.indexOf("False:") != -1) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE(content);
                log.info("H2-011-02 通信失败：【" + content + "】");
                log.info("H2-011-02 NFC写卡-END");
                return retVal;
            }

            // NFC write reports a fixed "OK" rather than the reply text; the reply appears only in
            // the log.
            retVal.setApiItemValue("OK");

            // 成功返回
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-011-02 解析成功【" + content + "】");
            log.info("H2-011-02 NFC写卡-END");
            return retVal;
        } else {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-011-02 content参数为空");
            log.info("H2-011-02 NFC写卡-END");
            return retVal;
        }
    }

    /** 获取3G 状态
     */
    public IServerApiRetInfo get3G_State() {
        // Same request and check sequence as the NFC write, but with no parameter list and no
        // input to validate.
        log.info("H2-012-1 获取3G状态-START");
        // API返回值
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // 命令实体
        HardWareInfo objCmd = new HardWareInfo();
        // 命令
        objCmd.setHardWareCmd("_3G_State");

        // 发送信息
        String cmdXml = "";

        // 返回信息
        String content = "";

        // 序列化
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-012-01 序列化失败" + e.getMessage());
            log.info("H2-012-01 获取3G状态-END");
            return retVal;
        }

        // 开始调用IService
        try {
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-012-01 通信失败" + e.getMessage());
            log.info("H2-012-01 获取3G状态-END");
            return retVal;
        }

        // 是否是失败
        if (StringUtils.equals("NG",content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-012-01 通信失败 返回值为 NG");
            log.info("H2-012-01 获取3G状态-END");
            return retVal;
        }
        // 是否是失败
        if (StringUtils.equals("该命令未找到",content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-012-01 通信失败 【该命令未找到】");
            log.info("H2-012-01 获取3G状态-END");
            return retVal;
        }

        if (StringUtils.isEmpty(content)||StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-012-01 通信失败 返回值为 【null】");
            log.info("H2-012-01 获取3G状态-END");
            return retVal;
        }

        if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-012-01 通信失败：【" + content + "】");
            log.info("H2-012-01 获取3G状态-END");
            return retVal;
        }

        // On success the raw reply text is returned unchanged; the caller parses it.
        retVal.setApiItemValue(content);

        // 成功返回
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(0);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info("H2-012-01 解析成功【" + content + "】");
        log.info("H2-012-01 获取3G状态-END");
        return retVal;
    }

    /** 获取3G 信号强度
     */
    public IServerApiRetInfo get3G_CSQ() {
        // Identical flow to get3G_State except the command name; the raw reply becomes the item
        // value.
        log.info("H2-012-02 获取3G信号强度-START");
        // API返回值
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // 命令实体
        HardWareInfo objCmd = new HardWareInfo();
        // 命令
        objCmd.setHardWareCmd("_3G_CSQ");

        // 发送信息
        String cmdXml = "";

        // 返回信息
        String content = "";

        // 序列化
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-012-02 序列化失败" + e.getMessage());
            log.info("H2-012-02 获取3G信号强度-END");
            return retVal;
        }

        // 开始调用IService
        try {
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-012-02 通信失败" + e.getMessage());
            log.info("H2-012-02 获取3G信号强度-END");
            return retVal;
        }

        // 是否是失败
        if (StringUtils.equals("NG",content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-012-02 通信失败 返回值为 NG");
            log.info("H2-012-02 获取3G信号强度-END");
            return retVal;
        }
        // 是否是失败
        if (StringUtils.equals("该命令未找到",content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-012-02 通信失败 【该命令未找到】");
            log.info("H2-012-02 获取3G信号强度-END");
            return retVal;
        }

        if (StringUtils.isEmpty(content)||StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-012-02 通信失败 返回值为 【null】");
            log.info("H2-012-02 获取3G信号强度-END");
            return retVal;
        }

        if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-012-02 通信失败：【" + content + "】");
            log.info("H2-012-02 获取3G信号强度-END");
            return retVal;
        }

        // The reply string is returned as-is; no numeric conversion happens here.
        retVal.setApiItemValue(content);

        // 成功返回
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(0);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info("H2-012-02 解析成功【" + content + "】");
        log.info("H2-012-02 获取3G信号强度-END");
        return retVal;
    }

    /** 获取3G 信息
     */
    public IServerApiRetInfo get3G_Info() {
        // Identical flow to get3G_State except the command name.
        log.info("H2-012-03 获取3G信息-START");
        // API返回值
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // 命令实体
        HardWareInfo objCmd = new HardWareInfo();
        // 命令
        objCmd.setHardWareCmd("_3G_INFO");

        // 发送信息
        String cmdXml = "";

        // 返回信息
        String content = "";

        // 序列化
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-012-03 序列化失败" + e.getMessage());
            log.info("H2-012-03 获取3G信息-END");
            return retVal;
        }

        // 开始调用IService
        try {
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-012-03 通信失败" + e.getMessage());
            log.info("H2-012-03 获取3G信息-END");
            return retVal;
        }

        // 是否是失败
        if (StringUtils.equals("NG",content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-012-03 通信失败 返回值为 NG");
            log.info("H2-012-03 获取3G信息-END");
            return retVal;
        }
        // 是否是失败
        if (StringUtils.equals("该命令未找到",content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-012-03 通信失败 【该命令未找到】");
            log.info("H2-012-03 获取3G信息-END");
            return retVal;
        }

        if (StringUtils.isEmpty(content)||StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-012-03 通信失败 返回值为 【null】");
            log.info("H2-012-03 获取3G信息-END");
            return retVal;
        }

        if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-012-03 通信失败：【" + content + "】");
            log.info("H2-012-03 获取3G信息-END");
            return retVal;
        }

        // Raw reply returned as-is for the caller to interpret.
        retVal.setApiItemValue(content);

        // 成功返回
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(0);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info("H2-012-03 解析成功【" + content + "】");
        log.info("H2-012-03 获取3G信息-END");
        return retVal;
    }

    /** 获取各种网络状态
     */
    public IServerApiRetInfo getIServerNetStatus() {
        // Unlike the hardware commands, this uses a prebuilt configuration command and a separate
        // send method, and the reply is not inspected: any reply that arrives without an
        // exception, empty or "NG" included, is reported as success.
        log.info("获取各种网络状态-Start");
        // API返回值
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // 获取网络状态命令XML格式
        String cmdXml = IServerConfigSupport.getCmd_IServerNetStatus();

        // 返回信息
        String content = "";

        // 开始调用IService
        try {
            // 发送配置命令给IService
            content = sendMsgToIServerConfigrationServices(cmdXml);
            // Sent and received text are logged only when the send returns normally; on an
            // exception neither is logged.
            log.info("获取各种网络状态 发送命令：【" + cmdXml+"】");
            log.info("获取各种网络状态 接收内容：【" + content+"】");
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            // The exception text is not copied into the message here, unlike the hardware
            // commands, so callers see only "失败".
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("获取各种网络状态-End");
            return retVal;
        }
        // Only this method sets an item name, so callers can identify the value by it.
        retVal.setApiItemName("IServerNetStatus");
        retVal.setApiItemValue(content);
        // 正常返回
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(0);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info("获取各种网络状态-End");
        return retVal;
    }

}
