package com.zenralio.iserver.api.environment;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.environment.info.ZigbeeInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Wraps the Zigbee register, unregister and data-read commands as hardware commands sent to the
 * iServer service. Each method reports failures through IServerApiRetInfo instead of throwing.
 * ERR_CODE is 0 on success and -1 on every failure path.
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF {

    private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);

    /**
     * Registers a Zigbee device. AppID, ZigbeeID, DeviceNormal and DeviceAbnormal must all be
     * non-blank. The first blank field ends the call before any command is built or sent.
     */
    public IServerApiRetInfo setInternet_Zigbee_Register(
            ZigbeeInfo objZigbeeInfo) {
        log.info("H2-006-07 Zigbee注册-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        HardWareInfo objCmd = new HardWareInfo();
        List<String> lst = new ArrayList<String>();
        if (objZigbeeInfo != null) {
            // isBlank rejects null, "" and whitespace-only values such as "   ", so a value made
            // only of spaces fails here too.
            if ((StringUtils.isEmpty(objZigbeeInfo.getAppID()) == true || StringUtils
                .isBlank(objZigbeeInfo.getAppID()) == true)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET
                    .setERR_MESSAGE("失败");
                log.info("H2-006-07 AppID参数为空");
                log.info("H2-006-07 Zigbee注册-END");
                return retVal;
            }
            if ((StringUtils.isEmpty(objZigbeeInfo.getZigbeeID()) == true || StringUtils
                .isBlank(objZigbeeInfo.getZigbeeID()) == true)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET
                    .setERR_MESSAGE("失败");
                log.info("H2-006-07 ZigbeeID参数为空");
                log.info("H2-006-07 Zigbee注册-END");
                return retVal;
            }
            if ((StringUtils.isEmpty(objZigbeeInfo.getDeviceNormal()) == true || StringUtils
                .isBlank(objZigbeeInfo.getDeviceNormal()) == true)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET
                    .setERR_MESSAGE("失败");
                log.info("H2-006-07 DeviceNormal参数为空");
                log.info("H2-006-07 Zigbee注册-END");
                return retVal;
            }
            if ((StringUtils.isEmpty(objZigbeeInfo.getDeviceAbnormal()) == true || StringUtils
                .isBlank(objZigbeeInfo.getDeviceAbnormal()) == true)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET
                    .setERR_MESSAGE("失败");
                log.info("H2-006-07 DeviceAbnormal参数为空");
                log.info("H2-006-07 Zigbee注册-END");
                return retVal;
            }
        }
        // The parameters are positional: the service gets a list, not named fields, so reordering
        // these adds changes which value is read as which field.
        objCmd.setHardWareCmd("ZigbeeRegister");
        lst.add(objZigbeeInfo.getAppID());
        lst.add(objZigbeeInfo.getZigbeeID());
        lst.add(objZigbeeInfo.getDeviceNormal());
        lst.add(objZigbeeInfo.getDeviceAbnormal());
        objCmd.setHardWareParams(lst);
        String strRetVal = "";
        String mainCmd = "";
        try {
            // A serialization failure returns early. The exception text is appended after "|" so
            // callers can split the fixed failure text from the cause.
            mainCmd = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败|"
                                + ex.getMessage());
            log.info("H2-006-07 序列化失败" + ex.getMessage());
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        try {
            // All three methods in this class send to the same service number, 10097. Only the
            // command name and parameter list tell them apart.
            strRetVal = sendMsgToIServerServices(10097, mainCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败|"
                                + ex.getMessage());
            log.info("H2-006-07 通信失败" + ex.getMessage());
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        // Reply checks run in a fixed order: "NG", then the command-not-found reply, then blank,
        // then "False:", then "True". The blank check must stay ahead of indexOf, because a null
        // reply would throw there. StringUtils.equals already accepts null.
        if (StringUtils.equals("NG", strRetVal) == true) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-07 通信失败" + " 返回值为 NG");
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        else if (StringUtils.equals("该命令未找到", strRetVal) == true) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            // The service's not-found text is passed through unchanged, so callers can tell an
            // unsupported command from an ordinary failure.
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-07 通信失败" + " 【该命令未找到】");
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        else if ((StringUtils.isEmpty(strRetVal) == true || StringUtils
            .isBlank(strRetVal) == true)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-07 通信失败" + " 返回值为" + " 【null】");
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        else if (strRetVal.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(strRetVal);
            log.info("H2-006-07 通信失败：" + "【" + strRetVal + "】");
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        else if (StringUtils.equals("True", strRetVal) == true) {
            retVal.setApiItemValue(strRetVal);
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
            retVal.API_RET
                .setERR_MESSAGE("成功");
            log.info("H2-006-07 解析成功" + "【" + strRetVal + "】");
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        else {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-07 设置失败：" + "【" + strRetVal + "】");
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
    }

    /**
     * Unregisters by AppID alone; ZigbeeID and the device fields are not checked or sent. Reply
     * handling matches registration: only an exact "True" succeeds.
     */
    public IServerApiRetInfo setInternet_Zigbee_UnRegister(
            ZigbeeInfo objZigbeeInfo) {
        log.info("H2-006-08 Zigbee注销-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        HardWareInfo objCmd = new HardWareInfo();
        List<String> lst = new ArrayList<String>();
        if (objZigbeeInfo != null) {
            if ((StringUtils.isEmpty(objZigbeeInfo.getAppID()) == true || StringUtils
                .isBlank(objZigbeeInfo.getAppID()) == true)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET
                    .setERR_MESSAGE("失败");
                log.info("H2-006-08 AppID参数为空");
                log.info("H2-006-08 Zigbee注销-END");
                return retVal;
            }
        }
        // The list holds the single AppID, so the command carries one positional parameter.
        objCmd.setHardWareCmd("ZigbeeUnRegister");
        lst.add(objZigbeeInfo.getAppID());
        objCmd.setHardWareParams(lst);
        String strRetVal = "";
        String mainCmd = "";
        try {
            mainCmd = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败|"
                                + ex.getMessage());
            log.info("H2-006-08 序列化失败" + ex.getMessage());
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        try {
            strRetVal = sendMsgToIServerServices(10097, mainCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败|"
                                + ex.getMessage());
            log.info("H2-006-08 通信失败" + ex.getMessage());
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        if (StringUtils.equals("NG", strRetVal) == true) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-08 通信失败" + " 返回值为 NG");
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        else if (StringUtils.equals("该命令未找到", strRetVal) == true) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-08 通信失败" + " 【该命令未找到】");
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        else if ((StringUtils.isEmpty(strRetVal) == true || StringUtils
            .isBlank(strRetVal) == true)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-08 通信失败" + " 返回值为" + " 【null】");
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        else if (strRetVal.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(strRetVal);
            log.info("H2-006-08 通信失败：" + "【" + strRetVal + "】");
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        else if (StringUtils.equals("True", strRetVal) == true) {
            retVal.setApiItemValue(strRetVal);
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
            retVal.API_RET
                .setERR_MESSAGE("成功");
            log.info("H2-006-08 解析成功" + "【" + strRetVal + "】");
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        else {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-08 设置失败：" + "【" + strRetVal + "】");
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
    }

    /**
     * Reads Zigbee data. There are no inputs, so nothing is validated and no parameter list is
     * attached to the command.
     */
    public IServerApiRetInfo getInternet_Zigbee_Data() {
        log.info("H2-006-09 获取Zigbee数据-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("ZigbeeGetData");
        String strRetVal = "";
        String mainCmd = "";
        try {
            mainCmd = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败|"
                                + ex.getMessage());
            log.info("H2-006-09 序列化失败" + ex.getMessage());
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
        try {
            strRetVal = sendMsgToIServerServices(10097, mainCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败|"
                                + ex.getMessage());
            log.info("H2-006-09 通信失败" + ex.getMessage());
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
        if (StringUtils.equals("NG", strRetVal) == true) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-09 通信失败" + " 返回值为 NG");
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
        else if (StringUtils.equals("该命令未找到", strRetVal) == true) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-09 通信失败" + " 【该命令未找到】");
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
        else if ((StringUtils.isEmpty(strRetVal) == true || StringUtils
            .isBlank(strRetVal) == true)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-09 通信失败" + " 返回值为" + " 【null】");
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
        else if (strRetVal.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(strRetVal);
            log.info("H2-006-09 通信失败：" + "【" + strRetVal + "】");
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
        else {
            retVal.setApiItemValue(strRetVal);
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
            retVal.API_RET
                .setERR_MESSAGE("成功");
            log.info("H2-006-09 解析成功" + "【" + strRetVal + "】");
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
    }
}
