package com.zenralio.iserver.api.environment;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.environment.info.CommunicationPROGInfo;
import com.zenralio.iserver.api.environment.info.CommunicationUserInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.simple.JSONObject;

/**
 * Network-related server calls: 3G messaging, communication user information
 * and download programme information, turned into result objects.
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF {
    private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);

    /**
     * H2-006-12-发送信息
     * 
     * @param sendNumber
     *            发送号码
     * @param context
     *            发送内容
     * @return 执行结果
     */
    public IServerApiRetInfo getInternet_3G_3GSendMsg(String sendNumber,String context) {
        // The result object is built first so that every early return carries API_CALL_NG with
        // ERR_CODE -1. Only the success paths set ERR_CODE 0.
        log.info("H2-006-12 发送信息-START");

        IServerApiRetInfo retVal = new IServerApiRetInfo();

        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("_3GSendMsg");

        String strCmdXML = "";
        try {
            // 参数格式化
            strCmdXML = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            // A serialization failure stops before anything is sent. The exception text follows
            // the "失败|" prefix, e.g. "失败|bad cmd".
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|"
                    + ex.getMessage());
            log.info("H2-006-12 序列化失败" + ex.getMessage());
            log.info("H2-006-12 发送信息-END");
            return retVal;
        }

        String strReturnValue = "";
        try {

            // All three calls in this class send to 10097; only the command name in the XML
            // differs.
            strReturnValue = sendMsgToIServerServices(10097,
                    strCmdXML);

        } catch (Exception ex) {
            // A transport exception is reported exactly like a serialization failure. Only the log
            // line tells the two apart.
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|"
                    + ex.getMessage());
            log.info("H2-006-12 通信失败" + ex.getMessage());
            log.info("H2-006-12 发送信息-END");
            return retVal;
        }

        // The checks run in a fixed order: exact "NG", then the exact command-not-found text, then
        // a blank reply, then "False:" anywhere in the reply. StringUtils.equals accepts null, so
        // a null reply passes the first two checks and is caught by the blank test.
        if (StringUtils.equals("NG", strReturnValue)) {
            // 异常终了
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-12 通信失败 返回值为 NG");
            log.info("H2-006-12 发送信息-END");
            return retVal;

        } else if (StringUtils.equals("该命令未找到",
                strReturnValue)) {
            // 该命令未找到
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-12 通信失败 【该命令未找到】");
            log.info("H2-006-12 发送信息-END");
            return retVal;

        } else if (StringUtils.isEmpty(strReturnValue)
                || StringUtils.isBlank(strReturnValue)) {
            // Null, empty and whitespace-only replies such as "  " all end here with the generic
            // 失败 message.
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-12 通信失败 返回值为 【null】");
            log.info("H2-006-12 发送信息-END");
            return retVal;

        } else {

            // 返回的错误代码（False:）
            if (strReturnValue.indexOf("False:") != -1) {

                // "False:" is matched anywhere in the reply, so "x False: busy" also fails here
                // and its full text becomes ERR_MESSAGE. A bare "False" with no colon does not
                // match and falls through to the result handling below.
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE(strReturnValue);

                log.info("H2-006-12 通信失败：【" + strReturnValue + "】");
                log.info("H2-006-12 发送信息-END");
                return retVal;
            } else {
                // 命令执行结果

                if (StringUtils.equals("True", strReturnValue)) {
                    // Only the exact reply "True" counts as sent. Replies such as "true" or "True
                    // " go to the "NG" branch.
                    retVal.setApiItemValue("OK");
                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                    retVal.API_RET.setERR_CODE(0);
                    retVal.API_RET.setERR_MESSAGE("成功");

                    log.info("H2-006-11.2 解析成功【" + strReturnValue
                            + "】");
                    log.info("H2-006-11.2 获取3G信息-END");

                    return retVal;
                } else {

                    // Any reply other than exactly "True" still returns API_CALL_OK with ERR_CODE
                    // 0. Only the item value "NG" tells the caller the message was not sent, so
                    // callers must read the item value and not just API_RET.
                    retVal.setApiItemValue("NG");
                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                    retVal.API_RET.setERR_CODE(0);
                    retVal.API_RET.setERR_MESSAGE("成功");

                    log.info("H2-006-11.2 解析失败【" + strReturnValue
                            + "】");
                    log.info("H2-006-11.2 获取3G信息-END");

                    return retVal;
                }
            }
        }
    }
    
    /**
     * H2-006-13-获取网络下载模块用户信息
     * 
     * @return 执行结果
     */
    public CommunicationUserInfo getInternet_Communication_UserInfo() {
        // Same reply handling as the send-message call, except that a reply that is not an error
        // is parsed as JSON instead of being compared with "True".
        log.info("H2-006-13 获取网络下载模块用户信息-START");
        CommunicationUserInfo retVal = new CommunicationUserInfo();
        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("Slave_CommunicationDownload_SGETUSERINFO");
        String strCmdXML = "";
        try {
            // 参数格式化
            strCmdXML = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|"
                    + ex.getMessage());
            log.info("H2-006-13 序列化失败" + ex.getMessage());
            log.info("H2-006-13 获取网络下载模块用户信息-END");
            return retVal;
        }
        String strReturnValue = "";
        try {
            strReturnValue = sendMsgToIServerServices(
                    10097, strCmdXML);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|"
                    + ex.getMessage());
            log.info("H2-006-13 通信失败" + ex.getMessage());
            log.info("H2-006-13 获取网络下载模块用户信息-END");
            return retVal;
        }
        if (StringUtils.equals("NG", strReturnValue)) {
            // 异常终了
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-13 通信失败 返回值为 NG");
            log.info("H2-006-13 获取网络下载模块用户信息-END");
            return retVal;
        } else if (StringUtils.equals("该命令未找到",
                strReturnValue)) {
            // 该命令未找到
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-13 通信失败 【该命令未找到】");
            log.info("H2-006-13 获取网络下载模块用户信息-END");
            return retVal;
        } else if (StringUtils.isEmpty(strReturnValue)
                || StringUtils.isBlank(strReturnValue)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-13 通信失败 返回值为 【null】");
            log.info("H2-006-13 获取网络下载模块用户信息-END");
            return retVal;
        } else {
            // 返回的错误代码（False:）
            if (strReturnValue.indexOf("False:") != -1) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE(strReturnValue);
                log.info("H2-006-13 通信失败："
                        + "【" + strReturnValue
                        + "】");
                log.info("H2-006-13 获取网络下载模块用户信息-END");
                return retVal;
            } else {
                // JSON字符串转换
                JSONObject objJSON = getJSONObject(strReturnValue);
                // A null from getJSONObject ends the call as 解析失败 before any field is set, so no
                // partly filled result is returned as OK.
                if (objJSON == null) {
                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    retVal.API_RET.setERR_CODE(-1);
                    retVal.API_RET.setERR_MESSAGE("解析失败");
                    log.info("H2-006-13 获取Json失败："
                            + "【" + strReturnValue
                            + "】");
                    log.info("H2-006-13 获取网络下载模块用户信息-END");
                    return retVal;
                }
                // status
                retVal.setStatus(objJSON.get("status") + "");
                // uid
                retVal.setUid(objJSON.get("uid") + "");
                // user
                retVal.setUserName(objJSON.get("user") + "");
                // passwd
                retVal.setPassword(objJSON.get("passwd") + "");
                // authstate
                retVal.setAuthstate(objJSON.get("authstate") + "");
                // Each field is the JSON value concatenated with "". A missing key therefore gives
                // the four-letter string "null" rather than null, and a number such as 3 gives
                // "3". The call reports API_CALL_OK even when keys are missing.
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                retVal.API_RET.setERR_CODE(0);
                retVal.API_RET.setERR_MESSAGE("成功");
                log.info("H2-006-11.2 解析成功【" + strReturnValue + "】");
                log.info("H2-006-11.2 获取3G信息-END");
                return retVal;
            }
        }
    }
    
    /**
     * H2-006-14-获取下载节目单信息
     * 
     * @return 执行结果
     */
    public CommunicationPROGInfo getInternet_Communication_PROGInfo() {
        // Same flow as the user-info call; only the command name and the copied JSON keys differ.
        log.info("H2-006-14 获取下载节目单信息-START");
        CommunicationPROGInfo retVal = new CommunicationPROGInfo();
        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("Slave_CommunicationDownload_SGETPROGINFO");
        String strCmdXML = "";
        try {
            // 参数格式化
            strCmdXML = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|"
                    + ex.getMessage());
            log.info("H2-006-14 序列化失败" + ex.getMessage());
            log.info("H2-006-14 获取下载节目单信息-END");
            return retVal;
        }
        String strReturnValue = "";
        try {
            strReturnValue = sendMsgToIServerServices(
                    10097, strCmdXML);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|"
                    + ex.getMessage());
            log.info("H2-006-14 通信失败" + ex.getMessage());
            log.info("H2-006-14 获取下载节目单信息-END");
            return retVal;
        }
        if (StringUtils.equals("NG", strReturnValue)) {
            // 异常终了
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-14 通信失败 返回值为 NG");
            log.info("H2-006-14 获取下载节目单信息-END");
            return retVal;
        } else if (StringUtils.equals("该命令未找到",
                strReturnValue)) {
            // 该命令未找到
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-14 通信失败 【该命令未找到】");
            log.info("H2-006-14 获取下载节目单信息-END");
            return retVal;
        } else if (StringUtils.isEmpty(strReturnValue)
                || StringUtils.isBlank(strReturnValue)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-14 通信失败 返回值为 【null】");
            log.info("H2-006-14 获取下载节目单信息-END");
            return retVal;
        } else {
            // 返回的错误代码（False:）
            if (strReturnValue.indexOf("False:") != -1) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE(strReturnValue);
                log.info("H2-006-14 通信失败："
                        + "【" + strReturnValue
                        + "】");
                log.info("H2-006-14 获取下载节目单信息-END");
                return retVal;
            } else {
                // JSON字符串转换
                JSONObject objJSON = getJSONObject(strReturnValue);
                if (objJSON == null) {
                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    retVal.API_RET.setERR_CODE(-1);
                    retVal.API_RET.setERR_MESSAGE("解析失败");
                    log.info("H2-006-14 获取Json失败："
                            + "【" + strReturnValue
                            + "】");
                    log.info("H2-006-14 获取下载节目单信息-END");
                    return retVal;
                }
                // status
                retVal.setStatus(objJSON.get("status") + "");
                // progid
                retVal.setProgid(objJSON.get("progid") + "");
                // progtype
                retVal.setProgtype(objJSON.get("progtype") + "");
                // curproglsver
                retVal.setCurproglsver(objJSON.get("curproglsver") + "");
                // dlstatus
                retVal.setDlstatus(objJSON.get("dlstatus") + "");
                // dlprognum
                retVal.setDlprognum(objJSON.get("dlprognum") + "");
                // dlprogress
                retVal.setDlprogress(objJSON.get("dlprogress") + "");
                // As with user info, absent keys come through as the string "null". A download
                // progress of 75 arrives as "75" and a missing one as "null", so callers must
                // parse and check these strings themselves.
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                retVal.API_RET.setERR_CODE(0);
                retVal.API_RET.setERR_MESSAGE("成功");
                log.info("H2-006-14 解析成功【" + strReturnValue + "】");
                log.info("H2-006-14 获取下载节目单信息-END");
                return retVal;
            }
        }
    }

}
