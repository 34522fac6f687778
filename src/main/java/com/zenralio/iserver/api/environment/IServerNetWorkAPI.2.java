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
 * ClassName: IServerNetWorkAPI  <br/>
 * Description: 执行与IServer云端环境网络状态相关的处理
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF {
    /* 保存从ISserver云端【环境】得到的信息 */
    private static IServerEnvironmentInfo iServerEnvironmentInfo = null;

    private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);


    /**
     * Returns the cached static result when it already holds an internet value, and only otherwise
     * queries the cloud over a socket. Every failure path sets the cache to null so that the next
     * call retries. Error codes: -11 for communication or interruption, -3 for an empty or
     * unparseable reply.
     */
    private IServerEnvironmentInfo getIServerEnvironmentInfo_Internet() {
        log.info("J00301-1-获取云端【网络】环境是否可用-START");
        // Only the internet field is checked, so a cached object without that value still triggers
        // a fresh query.
        if (iServerEnvironmentInfo != null && iServerEnvironmentInfo.getiServerEnvInternet() != null) {
            log.info("J00301-1-【" + iServerEnvironmentInfo.getiServerEnvInternet() + "】");
            log.info("J00301-1-获取云端【网络】环境是否可用-END");
            return iServerEnvironmentInfo;
        }
        IServerEnvironmentInfo req = new IServerEnvironmentInfo();
        ByteBuffer buffer = ByteBuffer.allocateDirect(1024);
        Charset utfCharset = Charset.forName("UTF-8");
        CharsetDecoder decoder = utfCharset.newDecoder();
        // 命令XML字符串
        String cmdStr = IServerConfigSupport.getCmd_getIServerEnvInternet();
        SocketChannel socketChannel = null;
        try {
            socketChannel = getSocketChannel();
        } catch (Exception e) {
            req.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            req.API_RET.setERR_CODE(-11);
            req.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            iServerEnvironmentInfo = null;
            log.info("J00301-1-通信失败" + e.getMessage());
            log.info("J00301-1-获取云端【网络】环境是否可用-END");
            return req;
        }
        try {
            int connRetryTimer = 0;
            // Waits for a non-blocking connect. The counter runs from 0 and breaks once it passes
            // 5, so there are at most six 100 ms sleeps (about 600 ms) before the command is
            // written anyway.
            while (!socketChannel.finishConnect()) {
                // 每次等待100毫秒, 重试超过5次后不再等待, 直接发送命令
                if (connRetryTimer > 5) {
                    break;
                }
                try {
                    Thread.sleep(100);
                    connRetryTimer++;
                } catch (InterruptedException e) {
                    req.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    req.API_RET.setERR_CODE(-11);
                    req.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                    iServerEnvironmentInfo = null;
                    log.info("J00301-1-通信失败" + e.getMessage());
                    log.info("J00301-1-获取云端【网络】环境是否可用-END");
                    return req;
                } catch (Exception e) {
                    req.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    req.API_RET.setERR_CODE(-11);
                    req.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                    iServerEnvironmentInfo = null;
                    log.info("J00301-1-通信失败" + e.getMessage());
                    log.info("J00301-1-获取云端【网络】环境是否可用-END");
                    return req;
                }
            }

            //发送命令
            buffer.put(cmdStr.getBytes("UTF-8"));
            // Flip limits the write to the bytes just put. The command must fit in the 1024-byte
            // buffer, or put throws and the outer catch reports -11.
            buffer.flip();
            socketChannel.write(buffer);
            // Clear lets the same buffer receive the reply from position 0.
            buffer.clear();
            int numBytesRead;

            //接收返回值
            while (true) {
                // A return of -1 means the peer closed the connection. The loop then exits and req
                // is returned with its API_RET untouched. A return of 0 sleeps 50 ms and reads
                // again until data arrives.
                numBytesRead = socketChannel.read(buffer);
                if (numBytesRead == -1) {
                    break;

                } else if (numBytesRead == 0) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        req.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        req.API_RET.setERR_CODE(-11);
                        req.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                        iServerEnvironmentInfo = null;
                        log.info("J00301-1-通信失败" + e.getMessage());
                        log.info("J00301-1-获取云端【网络】环境是否可用-END");
                        return req;
                    } catch (Exception e) {
                        req.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        req.API_RET.setERR_CODE(-11);
                        req.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                        iServerEnvironmentInfo = null;
                        log.info("J00301-1-通信失败" + e.getMessage());
                        log.info("J00301-1-获取云端【网络】环境是否可用-END");
                        return req;
                    }
                } else {
                    buffer.flip();
                    // Only the first non-empty read is decoded, so the whole reply must arrive in
                    // one read of at most 1024 bytes. A truncated reply fails parsing with -3. A
                    // multi-byte character cut at the end makes decode throw, which the outer
                    // catch reports as -11.
                    String retStr = decoder.decode(buffer).toString();

                    if (StringUtils.isEmpty(retStr) || StringUtils.isBlank(retStr)) {
                        req.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        req.API_RET.setERR_CODE(-3);
                        req.API_RET.setERR_MESSAGE("失败");
                        iServerEnvironmentInfo = null;
                        log.info("J00301-1-返回值为空");
                        log.info("J00301-1-获取云端【网络】环境是否可用-END");
                        return req;
                    }

                    try {
                        IServerConfigResponse obj = IServerConfigXmlEncoder.parseIServerConfigResponse(retStr);
                        IServerEnvironmentInfo _tmpObj = new IServerEnvironmentInfo();
                        _tmpObj.setiServerEnvInternet(obj.getResultObj().getItemValue(), "*****");
                        _tmpObj.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                        _tmpObj.API_RET.setERR_CODE(0);
                        _tmpObj.API_RET.setERR_MESSAGE("成功");

                        // The static cache is filled from the temporary object. The caller
                        // receives _tmpObj, not the cached instance.
                        if (iServerEnvironmentInfo == null) {
                            iServerEnvironmentInfo = new IServerEnvironmentInfo();
                        }
                        iServerEnvironmentInfo.setiServerEnvInternet(_tmpObj.getiServerEnvInternet(), "*****");

                        iServerEnvironmentInfo.API_RET.setAPI_RET(_tmpObj.API_RET.getAPI_RET());
                        iServerEnvironmentInfo.API_RET.setERR_CODE(_tmpObj.API_RET.getERR_CODE());
                        iServerEnvironmentInfo.API_RET.setERR_MESSAGE(_tmpObj.API_RET.getERR_MESSAGE());
                        buffer.clear();
                        log.info("J00301-1-解析成功【" + retStr + "】");
                        log.info("J00301-1-获取云端【网络】环境是否可用-END");
                        return _tmpObj;
                    } catch (Exception e) {
                        req.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        req.API_RET.setERR_CODE(-3);
                        req.API_RET.setERR_MESSAGE("失败");
                        iServerEnvironmentInfo = null;
                        log.info("J00301-1-解析失败【" + retStr + "】");
                        log.info("J00301-1-获取云端【网络】环境是否可用-END");
                        return req;
                    }

                }
            }
            return req;
        } catch (Exception e) {
            req.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            req.API_RET.setERR_CODE(-11);
            req.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            iServerEnvironmentInfo = null;
            log.info("J00301-1-通信失败【" + e.getMessage() + "】");
            log.info("J00301-1-获取云端【网络】环境是否可用-END");
            return req;
        } finally {
            // A failure while closing returns req from finally. That return replaces any value
            // returned earlier, including a successful _tmpObj.
            try {
                if (socketChannel != null) {
                    socketChannel.close();
                }
            } catch (Exception e) {
                req.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                req.API_RET.setERR_CODE(-11);
                req.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                iServerEnvironmentInfo = null;
                log.info("J00301-1-通信失败【" + e.getMessage() + "】");
                log.info("J00301-1-获取云端【网络】环境是否可用-END");
                return req;
            }
        }
    }
}
