/*
 * Sends access-point commands to an IServer service and turns each reply into a result object for
 * the caller. Every public operation follows one path: build a HardWareInfo with a command name
 * and, for the setters that take an APInfo, a positional parameter list. That object is serialized
 * with IServerXmlDecoder.formatIServerHardWareCommand and sent through the inherited
 * sendMsgToIServerServices, always with the code 10097. The reply string is then classified:
 * exceptions while serializing or sending, and replies of "NG", "该命令未找到", empty or blank, or
 * containing "False:" all become API_CALL_NG with API_CODE_NG. Success either keeps the raw reply,
 * stores a fixed "OK", or, in getAPParams, reads the reply as JSON into an APParams.
 */
package com.zenralio.iserver.api.ap;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.ap.info.APInfo;
import com.zenralio.iserver.api.ap.info.APParams;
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
 * IServer下属 AP API
 */
public class IServerAPAPI extends IServerApiBase implements IServerApiIF {
    // Log4J 日志对象
    private static Logger log = Logger.getLogger(IServerAPAPI.class);

    /**
     * The OAuth version string goes unchanged to IServerApiBase; this class adds no per-instance
     * fields of its own, so all instance state lives in the base class.
     */
    public IServerAPAPI(String oAuthVersion) {
        super(oAuthVersion);
    }


    /**
     * Overrides the IServerApiIF hook with an empty body, because this class opens nothing per
     * instance that it would need to release.
     */
    @Override
    public void disposeAPI() {
    }

    /**
     * Reads the SSID by sending the parameterless "AP_Get_SSID" command. On success the item value
     * is the reply text itself. Unlike the setters, this method does not compare the reply with
     * "OK", so any reply that passes the failure checks is taken as the SSID.
     */
    public IServerApiRetInfo getSSID() {
        log.info("H2-009-001 获取AP SSID-START");
        // A fresh result object per call; nothing is carried between calls except the static
        // logger.
        IServerApiRetInfo retVal = new IServerApiRetInfo();

        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("AP_Get_SSID");

        String cmdXml = "";
        // Serialization errors are caught and reported, not thrown. The message becomes "失败|" plus
        // the exception text, so an exception with no message yields "失败|null".
        try {
            // 把要发送的对象，转化为命令格式的字符串数据
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            // Every exit path in this class sets all three of API_RET, ERR_CODE and ERR_MESSAGE
            // together, so callers can rely on a complete status on any return.
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            // Each exit writes an END log line after its cause, so each call's START has a
            // matching END in the log whichever branch it takes.
            log.info("H2-009-001 序列化失败" + e.getMessage());
            log.info("H2-009-001 获取AP SSID-END");
            return retVal;
        }
        String content = "";
        // Any Exception raised by the send is turned into an NG result here. After this block,
        // content holds whatever the service returned, which may be null.
        try {
            // 调用接口，发送数据
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-001 通信失败" + e.getMessage());
            log.info("H2-009-001 获取AP SSID-END");
            return retVal;
        }

        // The reply checks run in a fixed order. StringUtils.equals is null-safe, so a null reply
        // does not match here or at the next check and falls through to the blank test below.
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-001 通信失败 返回值为 NG");
            log.info("H2-009-001 获取AP SSID-END");
            return retVal;
        }
        // The service's not-found text is passed back verbatim as ERR_MESSAGE. This lets callers
        // tell an unknown command apart from the generic "失败" used for other failures.
        if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-009-001 通信失败 【该命令未找到】");
            log.info("H2-009-001 获取AP SSID-END");
            return retVal;
        }
        // Catches null, "" and whitespace-only replies such as "   ". This must stay ahead of the
        // "False:" search and the success branch, so that no later step receives a null reply.
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-001 通信失败 返回值为 【null】");
            log.info("H2-009-001 获取AP SSID-END");
            return retVal;
        }
        // A match anywhere in the reply counts, not only at the start. For example, a reply
        // "Result False: x" fails, and the whole reply becomes ERR_MESSAGE so the caller sees the
        // service's own wording.
        if (StringUtils.indexOf(content, "False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-009-001 通信失败：【" + content + "】");
            log.info("H2-009-001 获取AP SSID-END");
            return retVal;
        }

        // The SSID is stored exactly as received, with no trimming. A reply " Net " keeps its
        // spaces, because the blank check only rejects replies made entirely of whitespace.
        retVal.setApiItemValue(content);

        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info("H2-009-001 解析成功【" + content + "】");
        log.info("H2-009-001 获取AP SSID-END");
        return retVal;
    }

    /**
     * Sends "AP_Restart" with no parameters. Success here means only that the reply passed the
     * four failure checks. Any other text, including something other than "OK", is reported as
     * API_CALL_OK.
     */
    public IServerApiRetInfo setAP_Reboot() {
        log.info("H2-009-002 AP重启-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();

        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("AP_Restart");

        String cmdXml = "";
        try {
            // 把要发送的对象，转化为命令格式的字符串数据
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            // Same serialization handling as every other method: the exception text follows "失败|",
            // and the method returns before anything is sent.
            log.info("H2-009-002 序列化失败" + e.getMessage());
            log.info("H2-009-002 AP重启-END");
            return retVal;
        }
        String content = "";
        try {
            // 调用接口，发送数据
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-002 通信失败" + e.getMessage());
            log.info("H2-009-002 AP重启-END");
            return retVal;
        }

        // Same four-step reply classification as getSSID, in the same order, so a given reply
        // string is classified alike across all operations.
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-002 通信失败 返回值为 NG");
            log.info("H2-009-002 AP重启-END");
            return retVal;
        }
        if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-009-002 通信失败 【该命令未找到】");
            log.info("H2-009-002 AP重启-END");
            return retVal;
        }
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-002 通信失败 返回值为 【null】");
            log.info("H2-009-002 AP重启-END");
            return retVal;
        }
        // This calls content.indexOf directly. That is possible only because the blank check above
        // has already returned on a null reply; moving this test earlier would throw
        // NullPointerException when the reply is null.
        if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-009-002 通信失败：【" + content + "】");
            log.info("H2-009-002 AP重启-END");
            return retVal;
        }

        // The item value is the constant "OK", not the reply. The actual reply text appears only
        // in the success log line.
        retVal.setApiItemValue("OK");

        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info("H2-009-002 解析成功【" + content + "】");
        log.info("H2-009-002 AP重启-END");
        return retVal;
    }

    /**
     * Sends "AP_Restore" with no parameters. Unlike setAP_Reboot, success needs the reply to equal
     * "OK" exactly, and any other reply that passes the failure checks is still reported as NG.
     */
    public IServerApiRetInfo setAP_Restore() {
        log.info("H2-009-003 AP重置-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();

        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("AP_Restore");

        String cmdXml = "";
        try {
            // 把要发送的对象，转化为命令格式的字符串数据
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-003 序列化失败" + e.getMessage());
            log.info("H2-009-003 AP重置-END");
            return retVal;
        }
        String content = "";
        try {
            // 调用接口，发送数据
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-003 通信失败" + e.getMessage());
            log.info("H2-009-003 AP重置-END");
            return retVal;
        }

        // The reply is checked for failure markers first; only a reply that survives all four
        // checks reaches the exact "OK" comparison below.
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-003 通信失败 返回值为 NG");
            log.info("H2-009-003 AP重置-END");
            return retVal;
        }
        if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-009-003 通信失败 【该命令未找到】");
            log.info("H2-009-003 AP重置-END");
            return retVal;
        }
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-003 通信失败 返回值为 【null】");
            log.info("H2-009-003 AP重置-END");
            return retVal;
        }
        if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-009-003 通信失败：【" + content + "】");
            log.info("H2-009-003 AP重置-END");
            return retVal;
        }
        // The comparison is exact and case-sensitive. "OK" succeeds, but "ok", "OK " or "OK\n"
        // fall through to the NG result below.
        if (StringUtils.equals("OK", content)) {

            retVal.setApiItemValue("OK");

            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-009-003 解析成功【" + content + "】");
            log.info("H2-009-003 AP重置-END");
            return retVal;
        }

        // Reached when the reply is non-blank, is not "NG", is not the not-found text and has no
        // "False:", yet is not "OK". The item value becomes "NG" and the unexpected reply appears
        // only in the log.
        retVal.setApiItemValue("NG");

        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
        retVal.API_RET.setERR_MESSAGE("失败");
        log.info("H2-009-003 解析失败【" + content + "】");
        log.info("H2-009-003 AP重置-END");
        return retVal;
    }

    /**
     * Info must not be null, because its getters are called outside any try block. IP, netmask,
     * default gateway and DNS1 are checked in that order. The first missing value returns NG with
     * the generic "失败" message, and no command is sent.
     */
    public IServerApiRetInfo setAP_StaticIP(APInfo Info) {
        log.info("H2-009-004 AP-设置静态IP-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();

        // isBlank already treats null and "" as blank, so null, "" and "  " are all rejected. Only
        // the log line names which field was missing.
        if (StringUtils.isEmpty(Info.getIp()) || StringUtils.isBlank(Info.getIp())) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-004 IP为空");
            log.info("H2-009-004 AP-设置静态IP-END");
            return retVal;
        }

        // Checked only after the IP passes, so a request missing several values reports only the
        // first one in this order.
        if (StringUtils.isEmpty(Info.getNetmask()) || StringUtils.isBlank(Info.getNetmask())) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-004 Netmask为空");
            log.info("H2-009-004 AP-设置静态IP-END");
            return retVal;
        }

        if (StringUtils.isEmpty(Info.getDefaultgw()) || StringUtils.isBlank(Info.getDefaultgw())) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-004 Defaultgw为空");
            log.info("H2-009-004 AP-设置静态IP-END");
            return retVal;
        }

        // The last required value; once it passes, every value placed in the list below is known
        // to be non-blank.
        if (StringUtils.isEmpty(Info.getDns1()) || StringUtils.isBlank(Info.getDns1())) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-004 Dns1为空");
            log.info("H2-009-004 AP-设置静态IP-END");
            return retVal;
        }

        // The list is positional: the order IP, netmask, default gateway, DNS1 is the order the
        // values take in the serialized command. Reordering these adds changes what each position
        // carries.
        List<String> lst = new ArrayList<String>();
        lst.add(Info.getIp());
        lst.add(Info.getNetmask());
        lst.add(Info.getDefaultgw());
        lst.add(Info.getDns1());

        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("AP_SetStaticIP");
        // The parameter list joins the command name on the HardWareInfo before serialization, so
        // the serializer sees the command and its values together.
        objCmd.setHardWareParams(lst);

        String cmdXml = "";
        try {
            // 把要发送的对象，转化为命令格式的字符串数据
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-004 序列化失败" + e.getMessage());
            log.info("H2-009-004 AP-设置静态IP-END");
            return retVal;
        }
        String content = "";
        try {
            // 调用接口，发送数据
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-004 通信失败" + e.getMessage());
            log.info("H2-009-004 AP-设置静态IP-END");
            return retVal;
        }

        // From here the reply handling matches setAP_Restore: failure markers first, then an exact
        // "OK" test.
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-004 通信失败 返回值为 NG");
            log.info("H2-009-004 AP-设置静态IP-END");
            return retVal;
        }
        if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-009-004 通信失败 【该命令未找到】");
            log.info("H2-009-004 AP-设置静态IP-END");
            return retVal;
        }
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-004 通信失败 返回值为 【null】");
            log.info("H2-009-004 AP-设置静态IP-END");
            return retVal;
        }
        // Safe to call on content directly only because the blank check above has already returned
        // on null.
        if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-009-004 通信失败：【" + content + "】");
            log.info("H2-009-004 AP-设置静态IP-END");
            return retVal;
        }
        // Only the exact string "OK" yields API_CALL_OK. The caller gets "OK" as the item value
        // and "成功" as the message.
        if (StringUtils.equals("OK", content)) {

            retVal.setApiItemValue("OK");

            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-009-004 解析成功【" + content + "】");
            log.info("H2-009-004 AP-设置静态IP-END");
            return retVal;
        }

        // Any other non-failure reply is treated as failure, with item value "NG". This keeps an
        // unrecognized reply from being reported as a successful static IP change.
        retVal.setApiItemValue("NG");

        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
        retVal.API_RET.setERR_MESSAGE("失败");
        log.info("H2-009-004 解析失败【" + content + "】");
        log.info("H2-009-004 AP-设置静态IP-END");
        return retVal;

    }

    /**
     * Info must not be null. Name, password and the specialdial value are all required to be
     * non-blank, and are checked in that order before anything is serialized or sent.
     */
    public IServerApiRetInfo setAP_PPPOE(APInfo Info) {
        log.info("H2-009-005 AP-设置PPPOE-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();

        if (StringUtils.isEmpty(Info.getName()) || StringUtils.isBlank(Info.getName())) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-005 Name为空");
            log.info("H2-009-005 AP-设置PPPOE-END");
            return retVal;
        }

        // The password is only tested for blankness. Only this log line's fixed text is written
        // for it, never its value.
        if (StringUtils.isEmpty(Info.getPassword()) || StringUtils.isBlank(Info.getPassword())) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-005 Password为空");
            log.info("H2-009-005 AP-设置PPPOE-END");
            return retVal;
        }

        // The specialdial value is tested only for blankness; its content is passed through
        // unchecked.
        if (StringUtils.isEmpty(Info.getSpecialdial()) || StringUtils.isBlank(Info.getSpecialdial())) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-005 Specialdial为空");
            log.info("H2-009-005 AP-设置PPPOE-END");
            return retVal;
        }

        // The order name, password, specialdial sets the three positions in the AP_SetPPPOE
        // command. The list always has exactly three entries once validation passes.
        List<String> lst = new ArrayList<String>();
        lst.add(Info.getName());
        lst.add(Info.getPassword());
        lst.add(Info.getSpecialdial());

        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("AP_SetPPPOE");
        objCmd.setHardWareParams(lst);

        String cmdXml = "";
        try {
            // 把要发送的对象，转化为命令格式的字符串数据
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-005 序列化失败" + e.getMessage());
            log.info("H2-009-005 AP-设置PPPOE-END");
            return retVal;
        }
        String content = "";
        try {
            // 调用接口，发送数据
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-005 通信失败" + e.getMessage());
            log.info("H2-009-005 AP-设置PPPOE-END");
            return retVal;
        }

        // A reply of exactly "NG" fails with the generic message, separate from the exact-"OK"
        // test further down.
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-005 通信失败 返回值为 NG");
            log.info("H2-009-005 AP-设置PPPOE-END");
            return retVal;
        }
        if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-009-005 通信失败 【该命令未找到】");
            log.info("H2-009-005 AP-设置PPPOE-END");
            return retVal;
        }
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-005 通信失败 返回值为 【null】");
            log.info("H2-009-005 AP-设置PPPOE-END");
            return retVal;
        }
        // A "False:" reply keeps the service's full text as ERR_MESSAGE, while the generic NG
        // result further down does not.
        if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-009-005 通信失败：【" + content + "】");
            log.info("H2-009-005 AP-设置PPPOE-END");
            return retVal;
        }
        // Exact, case-sensitive success test, the same as in the other setters.
        if (StringUtils.equals("OK", content)) {

            retVal.setApiItemValue("OK");

            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-009-005 解析成功【" + content + "】");
            log.info("H2-009-005 AP-设置PPPOE-END");
            return retVal;
        }

        // An unrecognized reply sets item value "NG" and API_CALL_NG. The reply text is kept only
        // in the log, not in ERR_MESSAGE.
        retVal.setApiItemValue("NG");

        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
        retVal.API_RET.setERR_MESSAGE("失败");
        log.info("H2-009-005 解析失败【" + content + "】");
        log.info("H2-009-005 AP-设置PPPOE-END");
        return retVal;
    }

    /**
     * Info must not be null. The enable flag is checked before the address, so a request with both
     * values wrong reports only the flag problem.
     */
    public IServerApiRetInfo setAP_DMZ(APInfo Info) {
        log.info("H2-009-006 AP-设置DMZ-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();

        // Only the exact strings "0" and "1" pass. For example, null, "", "true", " 1" and "01"
        // are all rejected, because StringUtils.equals compares exactly and returns false against
        // null.
        if (!StringUtils.equals("0", Info.getEnable()) && !StringUtils.equals("1", Info.getEnable())) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-006 Enable参数不正确");
            log.info("H2-009-006 AP-设置DMZ-END");
            return retVal;
        }

        // The address is tested only for blankness; its format is not checked before it is sent.
        if (StringUtils.isEmpty(Info.getIpaddress()) || StringUtils.isBlank(Info.getIpaddress())) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-006 Ipaddress为空");
            log.info("H2-009-006 AP-设置DMZ-END");
            return retVal;
        }

        // Positional: the flag comes first, then the address, so the list always has two entries
        // here.
        List<String> lst = new ArrayList<String>();
        lst.add(Info.getEnable());
        lst.add(Info.getIpaddress());

        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("AP_SetDMZ");
        objCmd.setHardWareParams(lst);

        String cmdXml = "";
        try {
            // 把要发送的对象，转化为命令格式的字符串数据
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-006 序列化失败" + e.getMessage());
            log.info("H2-009-006 AP-设置DMZ-END");
            return retVal;
        }
        String content = "";
        try {
            // 调用接口，发送数据
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-006 通信失败" + e.getMessage());
            log.info("H2-009-006 AP-设置DMZ-END");
            return retVal;
        }

        // Reply handling is the same as the other setters; the DMZ-specific work ends with the
        // parameter list.
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-006 通信失败 返回值为 NG");
            log.info("H2-009-006 AP-设置DMZ-END");
            return retVal;
        }
        if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-009-006 通信失败 【该命令未找到】");
            log.info("H2-009-006 AP-设置DMZ-END");
            return retVal;
        }
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-006 通信失败 返回值为 【null】");
            log.info("H2-009-006 AP-设置DMZ-END");
            return retVal;
        }
        // Since null replies have already returned, this direct indexOf call cannot throw.
        if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-009-006 通信失败：【" + content + "】");
            log.info("H2-009-006 AP-设置DMZ-END");
            return retVal;
        }
        // Exact "OK" gives success; anything else that reached this point falls through to the NG
        // result.
        if (StringUtils.equals("OK", content)) {

            retVal.setApiItemValue("OK");

            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-009-006 解析成功【" + content + "】");
            log.info("H2-009-006 AP-设置DMZ-END");
            return retVal;
        }

        // An unmatched reply yields item value "NG" with the generic "失败" message.
        retVal.setApiItemValue("NG");

        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
        retVal.API_RET.setERR_MESSAGE("失败");
        log.info("H2-009-006 解析失败【" + content + "】");
        log.info("H2-009-006 AP-设置DMZ-END");
        return retVal;
    }

    /**
     * Sends "AP_SetDHCP" with no parameters, so no APInfo is needed and there is no validation
     * step. Success needs the exact reply "OK", as with the other setters except setAP_Reboot.
     */
    public IServerApiRetInfo setAP_DHCP() {
        log.info("H2-009-007 设置DHCP-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();

        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("AP_SetDHCP");

        String cmdXml = "";
        try {
            // 把要发送的对象，转化为命令格式的字符串数据
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-007 序列化失败" + e.getMessage());
            log.info("H2-009-007 设置DHCP-END");
            return retVal;
        }
        String content = "";
        try {
            // 调用接口，发送数据
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-007 通信失败" + e.getMessage());
            log.info("H2-009-007 设置DHCP-END");
            return retVal;
        }

        // Classification begins here; the order matches the other methods so the same reply is
        // judged alike everywhere.
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-007 通信失败 返回值为 NG");
            log.info("H2-009-007 设置DHCP-END");
            return retVal;
        }
        if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-009-007 通信失败 【该命令未找到】");
            log.info("H2-009-007 设置DHCP-END");
            return retVal;
        }
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-007 通信失败 返回值为 【null】");
            log.info("H2-009-007 设置DHCP-END");
            return retVal;
        }
        // The null-safe StringUtils.indexOf is used here, but the blank check above has already
        // returned on null, so the result matches the direct content.indexOf used in other
        // methods.
        if (StringUtils.indexOf(content, "False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-009-007 通信失败：【" + content + "】");
            log.info("H2-009-007 设置DHCP-END");
            return retVal;
        }
        // Case-sensitive comparison; "ok" would reach the NG result below.
        if (StringUtils.equals("OK", content)) {

            retVal.setApiItemValue("OK");

            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-009-007 解析成功【" + content + "】");
            log.info("H2-009-007 设置DHCP-END");
            return retVal;
        }

        // The item value "NG" marks a reply the method did not recognize. The reply itself is only
        // logged.
        retVal.setApiItemValue("NG");

        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
        retVal.API_RET.setERR_MESSAGE("失败");
        log.info("H2-009-007 解析失败【" + content + "】");
        log.info("H2-009-007 设置DHCP-END");
        return retVal;
    }

    /**
     * Returns an APParams rather than an IServerApiRetInfo, but it fills that object's API_RET the
     * same way. On any failure path the device fields are left unset, so callers should check
     * API_RET before reading them.
     */
    public APParams getAPParams() {
        log.info("H2-009-008 获取AP参数-START");
        APParams retVal = new APParams();

        HardWareInfo objCmd = new HardWareInfo();
        // "AP_Info" takes no parameters; the reply is expected to be a JSON object rather than
        // "OK".
        objCmd.setHardWareCmd("AP_Info");

        String cmdXml = "";
        try {
            // 把要发送的对象，转化为命令格式的字符串数据
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-008 序列化失败" + e.getMessage());
            log.info("H2-009-008 获取AP参数-END");
            return retVal;
        }
        String content = "";
        try {
            // 调用接口，发送数据
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-009-008 通信失败" + e.getMessage());
            log.info("H2-009-008 获取AP参数-END");
            return retVal;
        }

        // The same four failure checks run before any JSON parsing, so text such as "NG" or a
        // "False:" reply is never handed to the parser.
        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-008 通信失败 返回值为 NG");
            log.info("H2-009-008 获取AP参数-END");
            return retVal;
        }
        if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-009-008 通信失败 【该命令未找到】");
            log.info("H2-009-008 获取AP参数-END");
            return retVal;
        }
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-009-008 通信失败 返回值为 【null】");
            log.info("H2-009-008 获取AP参数-END");
            return retVal;
        }
        // Any reply containing "False:" is rejected even if the rest of it is valid JSON.
        if (StringUtils.indexOf(content, "False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-009-008 通信失败：【" + content + "】");
            log.info("H2-009-008 获取AP参数-END");
            return retVal;
        }

        // getJSONObject is inherited from the base class. A null result here is reported as "解析失败"
        // rather than the generic "失败", so callers can tell a parse problem apart from a transport
        // one.
        JSONObject jsonObject = getJSONObject(content);
        if (jsonObject == null) {

            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("解析失败");
            log.info("H2-009-008 获取Json对象失败");
            log.info("H2-009-008 获取AP参数-END");
            return retVal;
        }

        // String.valueOf(Object) turns a missing key into the text "null" rather than a null
        // reference. For example, a reply without "modelname" sets modelname to the four-letter
        // string "null", and the call still succeeds.
        retVal.setModelname(String.valueOf(jsonObject.get("modelname")));
        retVal.setModelnumber(String.valueOf(jsonObject.get("modelnumber")));
        retVal.setSerialnumber(String.valueOf(jsonObject.get("serialnumber")));
        // Keys are matched case-sensitively, and this one is read as "Firmwareversion" with a
        // capital F. A reply using "firmwareversion" would leave the field as the string "null".
        retVal.setFirmwareversion(String.valueOf(jsonObject.get("Firmwareversion")));
        retVal.setConnectionTypewan(String.valueOf(jsonObject.get("connectionTypewan")));
        retVal.setIpaddresslan(String.valueOf(jsonObject.get("ipaddresslan")));
        retVal.setIpaddresswan(String.valueOf(jsonObject.get("ipaddresswan")));
        // All eight fields are copied whether or not each key exists. No field is checked, so
        // success means only that the reply passed the checks and parsed as JSON.
        retVal.setDeviceipaddress(String.valueOf(jsonObject.get("deviceipaddress")));

        // Status is set after the fields so that an OK result always comes with the parsed values
        // in place.
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
        retVal.API_RET.setERR_MESSAGE("成功");
        // The full JSON reply is logged on success, just as the other methods log their raw reply.
        log.info("H2-009-008 解析成功【" + content + "】");
        log.info("H2-009-008 获取AP参数-END");
        return retVal;
    }
}
