package com.zenralio.iserver.api.environment;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.environment.info.NetworkCardInfo;
import com.zenralio.iserver.api.environment.info.NetworkCardInfos;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.IServerXmlEncoder;
import com.zenralio.iserver.api.support.obj.ArrayOfNetWorkInfo;
import com.zenralio.iserver.api.support.obj.HardWareInfo;
import com.zenralio.iserver.api.support.obj.NetWorkInfo;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Sends network-card commands to the IServer services as XML. Each method reports the outcome
 * through API_RET instead of throwing: API_CALL_OK with ERR_CODE 0, or API_CALL_NG with ERR_CODE
 * -1. Every return path logs a matching END line.
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF {

    private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);

    /**
     * H2-006-01 获取物理网卡的信息
     *
     * @return NetworkCardInfos
     */
    public NetworkCardInfos getInternet_NetworkCard_Info() {
        log.info("H2-006-01 获取物理网卡的信息-START");
        // 返回对象初始化
        NetworkCardInfos retVal = new NetworkCardInfos();
        // 命令生成
        HardWareInfo objCmd = new HardWareInfo();
        // 硬件控制命令
        objCmd.setHardWareCmd("Net_GetInfo");
        // 请求命令
        String cmdXml = "";
        // 响应内容
        String content = "";
        // XML序列化
        try {
            // If serialisation fails, the method returns before any request is sent, and the
            // exception message is appended after "|" in ERR_MESSAGE.
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-006-01 序列化失败" + e.getMessage());
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }

        // All three methods use the same service number, 10097. Only the hardware command name and
        // its parameters tell the requests apart.
        try {
            // 命令请求
            content = this.sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-006-01 通信失败" + e.getMessage());
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }

        // Exact, case-sensitive match. A reply such as "NG " or "ng" is not caught here and goes
        // on to the later checks.
        if (StringUtils.equals("NG", content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-01 通信失败 返回值为 NG");
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }

        // Exact match on the service's "command not found" text. That text is copied into
        // ERR_MESSAGE so callers can tell it apart from the generic failure message.
        if (StringUtils.equals("该命令未找到", content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-01 通信失败 【" + "该命令未找到" + "】");
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }

        // Catches a null reply as well as empty or whitespace-only text. It must stay ahead of the
        // indexOf test below, because indexOf would throw on null, while the equals tests above
        // are null-safe.
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-01 通信失败 返回值为 【null】");
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }

        // "False:" anywhere in the reply, not only at the start, marks a failure. The whole reply
        // is passed on as ERR_MESSAGE, so the service's own reason reaches the caller.
        if (content.indexOf("False:") != -1) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-006-01 通信失败：【" + content + "】");
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }

        // The full raw reply is logged before parsing, so a later parse failure can be matched to
        // what the service sent.
        log.info("H2-006-01 获取物理网卡的信息：" + content);

        // XML反序列化
        try {
            // Any exception while parsing or copying entries is caught below and reported as NG.
            // The list is set on retVal only after every entry is copied, so a failure part-way
            // leaves it unset.
            ArrayOfNetWorkInfo infos = IServerXmlEncoder
                    .parseIServerNetWorkInfos(content);
            List<NetWorkInfo> infoLst = infos.getLst();
            List<NetworkCardInfo> lst = new ArrayList<NetworkCardInfo>();
            // An empty parsed list still gives API_CALL_OK with an empty result list.
            for (int i = 0; i < infoLst.size(); i++) {
                NetworkCardInfo ret = new NetworkCardInfo();
                NetWorkInfo info = infoLst.get(i);
                ret.setDeviceID(info.getDeviceID());
                ret.setDescription(info.getDescription());
                ret.setDeviceName(info.getDeviceName());
                ret.setPhysicalAdapter(info.getPhysicalAdapter());
                ret.setMACAddress(info.getMACAddress());
                ret.setNetConnectionID(info.getNetConnectionID());
                ret.setNetConnectionStatus(info.getNetConnectionStatus());
                ret.setPNPDeviceID(info.getPNPDeviceID());
                ret.setProductName(info.getProductName());
                ret.setNetEnabled(info.getNetEnabled());
                // Logs one line per card, so the log grows with the number of adapters reported.
                log.info("DeviceName:【" + info.getDeviceName() + "】");

                lst.add(ret);
            }

            // Set before API_RET becomes OK, so a caller that sees OK always finds the copied
            // list.
            retVal.setLst(lst);

            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            // 错误代码
            retVal.API_RET.setERR_CODE(0);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-01 解析成功：【" + content + "】");
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        } catch (Exception e) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-006-01 反序列化失败" + e.getMessage());
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }
    }

    /**
     * H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用
     *
     * @param networkName 物理网卡名称
     * @return IServerApiRetInfo
     */
    public IServerApiRetInfo getInternet_NetworkCard_Status(String networkName) {
        log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-START");
        // 返回对象初始化
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // A null, empty or whitespace-only card name is rejected before any command is built or
        // sent.
        if (StringUtils.isEmpty(networkName)
                || StringUtils.isBlank(networkName)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-02 参数为空");
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        // 命令生成
        HardWareInfo objCmd = new HardWareInfo();
        // 命令参数
        List<String> lst = new ArrayList<String>();
        // The card name is the only parameter of Net_Status.
        lst.add(networkName);
        // 硬件控制命令
        objCmd.setHardWareCmd("Net_Status");
        objCmd.setHardWareParams(lst);
        // 请求命令
        String cmdXml = "";
        // 响应内容
        String content = "";
        // XML序列化
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-006-02 序列化失败" + e.getMessage());
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        try {
            // 命令请求
            content = this.sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-006-02 通信失败" + e.getMessage());
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        if (StringUtils.equals("NG", content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-02 通信失败 返回值为 NG");
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        if (StringUtils.equals("该命令未找到", content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-02 通信失败 【" + "该命令未找到" + "】");
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        // Must run before the indexOf test, which would throw on a null reply.
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-02 通信失败 返回值为 【null】");
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        // The whole reply becomes ERR_MESSAGE.
        if (content.indexOf("False:") != -1) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-006-02 通信失败：【" + content + "】");
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        // Only the exact, case-sensitive reply "Enable" counts as success. "Disable" or any other
        // reply falls through to the NG result below with ERR_CODE -1, so callers get no status
        // value for a disabled card.
        if (StringUtils.equals("Enable", content)) {
            // 状态信息
            retVal.setApiItemValue(content);
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            // 错误代码
            retVal.API_RET.setERR_CODE(0);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-02 解析成功【" + content + "】");
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        // API调用结果
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        // 错误代码
        retVal.API_RET.setERR_CODE(-1);
        // 错误信息
        retVal.API_RET.setERR_MESSAGE("失败");
        // Reached for every reply that passed the checks above but is not exactly "Enable",
        // including "Disable".
        log.info("H2-006-02 设置失败：【" + content + "】");
        log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
        return retVal;
    }

    /**
     * H2-006-03 启用网卡
     *
     * @param networkName 物理网卡名称
     * @return IServerApiRetInfo
     */
    public IServerApiRetInfo setInternet_NetworkCard_Enable(String networkName) {
        log.info("H2-006-03 启用网卡-START");
        // 返回对象初始化
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // A null, empty or whitespace-only card name is rejected before any command is built or
        // sent.
        if (StringUtils.isEmpty(networkName)
                || StringUtils.isBlank(networkName)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-03 参数为空");
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        // 命令生成
        HardWareInfo objCmd = new HardWareInfo();
        // 命令参数
        List<String> lst = new ArrayList<String>();
        // The card name is the only parameter of Net_Enable.
        lst.add(networkName);
        // 硬件控制命令
        objCmd.setHardWareCmd("Net_Enable");
        objCmd.setHardWareParams(lst);
        // 请求命令
        String cmdXml = "";
        // 响应内容
        String content = "";
        // XML序列化
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-006-03 序列化失败" + e.getMessage());
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        try {
            // 命令请求
            content = this.sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-006-03 通信失败" + e.getMessage());
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        if (StringUtils.equals("NG", content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-03 通信失败 返回值为 NG");
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        if (StringUtils.equals("该命令未找到", content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-03 通信失败 【" + "该命令未找到" + "】");
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        // Must run before the indexOf test, which would throw on a null reply.
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-03 通信失败 返回值为 【null】");
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        // The whole reply becomes ERR_MESSAGE.
        if (content.indexOf("False:") != -1) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(-1);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-006-03 通信失败：【" + content + "】");
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        // Only the exact, case-sensitive reply "True" counts as success. Any other reply falls
        // through to the generic NG result below.
        if (StringUtils.equals("True", content)) {
            // 返回值
            retVal.setApiItemValue(content);
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            // 错误代码
            retVal.API_RET.setERR_CODE(0);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-03 解析成功【" + content + "】");
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        // API调用结果
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        // 错误代码
        retVal.API_RET.setERR_CODE(-1);
        // 错误信息
        retVal.API_RET.setERR_MESSAGE("失败");
        log.info("H2-006-03 设置失败：【" + content + "】");
        log.info("H2-006-03 启用网卡-END");
        return retVal;
    }

}
