package com.zenralio.iserver.api.statellite;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.statellite.info.DownloadStatus;
import com.zenralio.iserver.api.statellite.info.StatelliteSoftInfo;
import com.zenralio.iserver.api.statellite.info.item;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.IServerXmlEncoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;
import com.zenralio.iserver.api.support.obj.SystemInfo;
import com.zenralio.iserver.api.support.obj.root;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Each public method sends one hardware command and always returns its result object with API_RET
 * filled in. Exceptions never propagate: every failure is reported as API_CALL_NG with ERR_CODE
 * -1, and success as API_CALL_OK with ERR_CODE 0.
 */
public class IServerStatelliteAPI extends  IServerApiBase implements IServerApiIF {

    /**log4j日志对象
     * */
    private static Logger log = Logger.getLogger(IServerStatelliteAPI.class);

    /**
     * Gets the satellite receiver's system info. Only the version and terminal ID are copied into
     * the result, and only when the reply parses.
     */
    public StatelliteSoftInfo getStatelliteReceiver_SystemInfo() {
        log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-START");
        StatelliteSoftInfo retVal = new  StatelliteSoftInfo();
        /**
         * 1.API接口参数 命令对象
         * */
        HardWareInfo objCmd = new HardWareInfo();
        // The command name alone selects the action, because both methods send to the same service
        // value, 10097.
        objCmd.setHardWareCmd("Slave_SatelliteReceiver_SGETSYSTEMINFO");
        String cmdXml = "";
        String content = "";
        /**
         * 2.将命令对象序列化成XML
         * */
        try{
            // If serialization fails, the method returns before the server is contacted.
            cmdXml =  IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        }catch (Exception e){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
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
            retVal.API_RET.setERR_CODE(-1);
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
            // StringUtils.equals accepts null, so a null reply passes the NG and not-found checks
            // and is caught by the blank check below.
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-12 通信失败 返回值为 NG");
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }

        /** 通信失败：返回值为"该命令未找到"*/
        if(StringUtils.equals("该命令未找到",content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-010-12 通信失败 【该命令未找到】");
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }

        /** 通信失败：返回值为Null，空字符串，空格*/
        if(StringUtils.isEmpty(content) || StringUtils.isBlank(content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-12 通信失败 返回值为 【null】");
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }

        // This must stay after the blank check, since indexOf would throw on a null reply. The
        // match is anywhere in the reply, not only at the start, and the whole reply becomes
        // ERR_MESSAGE.
        if(content.indexOf("False:") != -1){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-010-12 通信失败：【"+ content + "】");
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }

        /** 通信成功*/
        log.info("H2-010-12 接收内容：【"+ content + "】");

        // A parser exception, or a null SystemInfo making the getters below throw, ends up in the
        // catch as NG with "失败|" plus the exception message.
        try{
            /** 解析系统信息*/
            SystemInfo     info = IServerXmlEncoder.parseIServerSystemInfo(content);

            retVal.setVersion(info.getVersion());
            retVal.setTerminalID(info.getTerminalID());

            // OK is set only after both fields have been copied, so a partial copy is never
            // reported as success.
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-010-12 解析成功【"+ content + "】");
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }catch (Exception e){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-010-12 反序列化失败" + e.getMessage());
            log.info("H2-010-12 获取【卫星】基本信息--软件部分--卫星接收系统信息-END");
            return retVal ;
        }

    }
    
    
    /**(H2-010-13)获取下载状态信息
     * */
    public DownloadStatus getStatelliteReceiver_Download_Status(){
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
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-010-13 序列化失败" + e.getMessage());
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        } 
        
        /**
         * 3.调用IServerSDK提供的连接IServer的通信接口
         * */
        try{
            // Same service value as the system-info call, with a different command name.
            content = sendMsgToIServerServices(10097, cmdXml);
        }catch(Exception e){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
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
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-13 通信失败 返回值为 NG");
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }

        /** 通信失败：返回值为"该命令未找到"*/
        if(StringUtils.equals("该命令未找到",content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-010-13 通信失败 【该命令未找到】");
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }

        /** 通信失败：返回值为Null，空字符串，空格*/
        if(StringUtils.isEmpty(content) || StringUtils.isBlank(content)){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-010-13 通信失败 返回值为 【null】");
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }

        // Must follow the blank check for the same null reason as in the system-info method.
        if(content.indexOf("False:") != -1){
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-010-13 通信失败：【"+ content + "】");
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }

        /** 通信成功*/

        try{
            /** 解析下载状态*/
            root infos = IServerXmlEncoder.parseIServerroot(content);

            // A null root and an empty item list are both reported as NG with "失败", so an OK
            // result always carries at least one item.
            if(infos == null){
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE("失败");
                log.info("H2-010-13 获取节目单列表为空");
                log.info("H2-010-13 获取下载状态信息-END");
                return retVal ;
            }
            // If getItems() returns null, this line throws, and the catch reports it as NG.
            if(infos.getItems().size() < 1){
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(-1);
                retVal.API_RET.setERR_MESSAGE("失败");
                log.info("H2-010-13 获取节目单列表为空");
                log.info("H2-010-13 获取下载状态信息-END");
                return retVal ;
            }else{
                List<item> items = new ArrayList<item>();
                for (int i = 0; i < infos.getItems().size();i++) {
                    item info = new item();
                    
                    // Every list element must be the support.obj item type; any other type throws
                    // ClassCastException, which ends up in the catch as NG.
                    com.zenralio.iserver.api.support.obj.item temp = (com.zenralio.iserver.api.support.obj.item)infos.getItems().get(i);
                    // Each field is copied into the API's own item type, so callers get no parser
                    // objects.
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
                // Items are attached only after the whole loop finishes, so a failure inside the
                // loop leaves the result without a partial list.
                retVal.setItems(items);
            } 
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(0);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-010-13 解析成功【"+ content + "】");
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }catch (Exception e){
        	
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(-1);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            // Only this method also prints the stack trace besides logging the message.
            e.printStackTrace();
            log.info("H2-010-13 反序列化失败" + e.getMessage());
            log.info("H2-010-13 获取下载状态信息-END");
            return retVal ;
        }

    }
    
    
    
}
