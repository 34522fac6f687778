package com.zenralio.iserver.api.environment;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.environment.info.IServerEnvironmentInfo;
import com.zenralio.iserver.api.support.IServerConfigSupport;
import com.zenralio.iserver.api.support.IServerConfigXmlEncoder;
import com.zenralio.iserver.api.support.obj.IServerConfigResponse;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * This class answers environment queries. The satellite check goes over a socket channel and
 * caches its result in a static field shared by all instances.
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF {
    private static IServerEnvironmentInfo iServerEnvironmentInfo = null;
    private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);

    /**
     * 获取卫星环境是否可用
     */
    private IServerEnvironmentInfo getIServerEnvironmentInfo_Satellite() {
        log.info("J00304-1-获取云端【卫星】环境是否可用-START");
        // A cached result is reused only while it holds a satellite value. Every failure path
        // below sets the cache to null, so the next call queries the server again.
        IServerEnvironmentInfo tmp = iServerEnvironmentInfo;
        if (tmp == null || tmp.getiServerEnvSatellite() == null) {
            tmp = new IServerEnvironmentInfo();
        } else {
            log.info("J00304-1-【" + tmp.getiServerEnvSatellite() + "】");
            log.info("J00304-1-获取云端【卫星】环境是否可用-END");
            return iServerEnvironmentInfo;
        }
        // The message and each reply chunk must fit in 1024 bytes. A longer message throws
        // BufferOverflowException at the put, which the outer catch reports as -11.
        ByteBuffer buf = ByteBuffer.allocateDirect(1024);
        /* 编码集 */
        Charset cs = Charset.forName("UTF-8");
        /* 解码*/
        CharsetDecoder decoder = cs.newDecoder();
        /* 消息内容 */
        String msg = IServerConfigSupport.getCmd_getIServerEnvSatellite();
        int tmp_timer = 0;
        SocketChannel client = null;
        /* 获取通道 */
        try {
            client = getSocketChannel();
        } catch (Exception e) {
            // Error code -11 marks a communication or interruption failure. Code -3 marks an empty
            // or unparseable reply.
            tmp.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            tmp.API_RET.setERR_CODE(-11);
            tmp.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            iServerEnvironmentInfo = null;
            log.info("J00304-1-通信失败" + e.getMessage());
            log.info("J00304-1-获取云端【卫星】环境是否可用-END");
            return tmp;
        }
        try {
            /* 等待连接完成，超过重试次数后仍继续发送 */
            while (!client.finishConnect()) {
                // The counter allows six 100 ms waits (0 through 5), roughly 600 ms, before the
                // loop breaks out and the request is written anyway.
                if (tmp_timer <= 5) {
                    try {
                        Thread.sleep(100);
                        tmp_timer++;
                    } catch (InterruptedException e) {
                        tmp.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        tmp.API_RET.setERR_CODE(-11);
                        tmp.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                        iServerEnvironmentInfo = null;
                        log.info("J00304-1-通信失败" + e.getMessage());
                        log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                        return tmp;
                    } catch (Exception e1) {
                        tmp.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        tmp.API_RET.setERR_CODE(-11);
                        tmp.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
                        iServerEnvironmentInfo = null;
                        log.info("J00304-1-通信失败" + e1.getMessage());
                        log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                        return tmp;
                    }
                } else {
                    break;
                }
            }
            buf.put(msg.getBytes("UTF-8"));
            buf.flip();
            client.write(buf);
            buf.clear();
            int i_rst;
            while (true) {
                // A read of 0 means no data has arrived yet, so the loop sleeps 50 ms and polls
                // again. A read of -1 means the peer closed the stream, and the loop ends.
                i_rst = client.read(buf);
                if (i_rst == -1) {
                    break;
                } else if (i_rst != 0) {
                    buf.flip();
                    // Only the first non-empty read is decoded and parsed. A reply split across
                    // several reads is parsed from its first chunk alone. Malformed UTF-8 throws
                    // here and is reported as -11 by the outer catch.
                    String rst = decoder.decode(buf).toString();
                    // isBlank also covers the empty case. Whitespace-only replies are reported as
                    // -3.
                    if (!StringUtils.isEmpty(rst) && !StringUtils.isBlank(rst)) {
                        try {
                            IServerConfigResponse response = IServerConfigXmlEncoder.parseIServerConfigResponse(rst);
                            IServerEnvironmentInfo env = new IServerEnvironmentInfo();
                            env.setiServerEnvInternet(response.getResultObj().getItemValue(), "*****");
                            env.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                            env.API_RET.setERR_CODE(0);
                            env.API_RET.setERR_MESSAGE("成功");
                            // On success the values are copied into the static cache, but the
                            // caller receives env, which is a separate object from the cache.
                            if (iServerEnvironmentInfo == null) {
                                iServerEnvironmentInfo = new IServerEnvironmentInfo();
                            }
                            iServerEnvironmentInfo.setiServerEnvSatellite(env.getiServerEnvSatellite(), "*****");
                            iServerEnvironmentInfo.API_RET.setAPI_RET(env.API_RET.getAPI_RET());
                            iServerEnvironmentInfo.API_RET.setERR_CODE(env.API_RET.getERR_CODE());
                            iServerEnvironmentInfo.API_RET.setERR_MESSAGE(env.API_RET.getERR_MESSAGE());
                            buf.clear();
                            log.info("J00304-1-解析成功【" + rst + "】");
                            log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                            return env;
                        } catch (Exception e) {
                            tmp.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                            tmp.API_RET.setERR_CODE(-3);
                            tmp.API_RET.setERR_MESSAGE("失败");
                            iServerEnvironmentInfo = null;
                            log.info("J00304-1-解析失败【" + rst + "】");
                            log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                            return tmp;
                        }
                    } else {
                        tmp.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        tmp.API_RET.setERR_CODE(-3);
                        tmp.API_RET.setERR_MESSAGE("失败");
                        iServerEnvironmentInfo = null;
                        log.info("J00304-1-返回值为空");
                        log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                        return tmp;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    tmp.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    tmp.API_RET.setERR_CODE(-11);
                    tmp.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                    iServerEnvironmentInfo = null;
                    log.info("J00304-1-通信失败" + e.getMessage());
                    log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                    return tmp;
                } catch (Exception e) {
                    tmp.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    tmp.API_RET.setERR_CODE(-11);
                    tmp.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                    iServerEnvironmentInfo = null;
                    log.info("J00304-1-通信失败" + e.getMessage());
                    log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                    return tmp;
                }
            }
            // This is reached only when the peer closes before sending any non-empty data. tmp
            // then still carries the API_RET of a newly constructed IServerEnvironmentInfo.
            return tmp;
        } catch (Exception e) {
            tmp.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            tmp.API_RET.setERR_CODE(-11);
            tmp.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            iServerEnvironmentInfo = null;
            log.info("J00304-1-通信失败【" + e.getMessage() + "】");
            log.info("J00304-1-获取云端【卫星】环境是否可用-END");
            return tmp;
        } finally {
            // A failure while closing returns tmp and clears the cache. This return replaces any
            // result already being returned from the try block, including a successful env.
            try {
                if (client != null) {
                    client.close();
                }
            } catch (Exception e1) {
                tmp.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                tmp.API_RET.setERR_CODE(-11);
                tmp.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
                iServerEnvironmentInfo = null;
                log.info("J00304-1-通信失败【" + e1.getMessage() + "】");
                log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                return tmp;
            }
        }
    }

    /**
     * 获取互联网环境状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_Internet() {
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取3G环境状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_Internet_3G() {
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取Wi-Fi环境状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_Internet_WiFi() {
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取蓝牙状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_BlueTooth() {
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取Zigbee状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_Zigbee() {
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取NFC资源的可用状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_NFC() {
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取CMMB状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_CMMB() {
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取DMBT状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_DMBT() {
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取Cable Modem状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_CableModem() {
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

}
