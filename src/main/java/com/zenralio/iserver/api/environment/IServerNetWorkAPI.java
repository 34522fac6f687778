/*
 * Exposes an API that checks remote environment availability and drives network, 3G, Zigbee, NFC
 * and download-module commands on an iServer backend, reporting outcomes through API_RET fields on
 * the returned objects. The four environment checks open a SocketChannel from the base class,
 * write a UTF-8 command, read the reply through readReply, parse it as XML and copy the value into
 * a static cache that any failure resets to null. The hardware methods serialize a HardWareInfo
 * command (a command name plus an optional parameter list), send it with sendMsgToIServerServices
 * and sort the reply string through a fixed order of failure checks before a per-command success
 * test.
 */
package com.zenralio.iserver.api.environment;

import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.environment.info.IServerEnvironmentInfo;
import org.apache.log4j.Logger;
import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.support.IServerConfigSupport;
import com.zenralio.iserver.api.support.IServerConfigXmlEncoder;
import com.zenralio.iserver.api.support.obj.IServerConfigResponse;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import org.apache.commons.lang.StringUtils;
import com.zenralio.iserver.api.environment.info.NetworkCardInfo;
import com.zenralio.iserver.api.environment.info.NetworkCardInfos;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.IServerXmlEncoder;
import com.zenralio.iserver.api.support.obj.ArrayOfNetWorkInfo;
import com.zenralio.iserver.api.support.obj.HardWareInfo;
import com.zenralio.iserver.api.support.obj.NetWorkInfo;
import java.util.ArrayList;
import java.util.List;
import com.zenralio.iserver.api.environment.info.PPPOEInfo;
import com.zenralio.iserver.api.environment.info.ZigbeeInfo;
import com.zenralio.iserver.api.environment.info.ThreeGInfo;
import com.zenralio.iserver.api.environment.info.CommunicationPROGInfo;
import com.zenralio.iserver.api.environment.info.CommunicationUserInfo;
import org.json.simple.JSONObject;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;

/**
 * Adds no instance fields of its own. The logger and the environment cache are static, so calls on
 * separate instances, and concurrent calls on one instance, read and write the same cache.
 */
public class IServerNetWorkAPI extends IServerApiBase
	implements IServerApiIF
{
	/**
	 * Written only by the four private environment getters. A success creates the object if it is
	 * missing and overwrites just its own item plus API_RET. Any failure in any of the four sets
	 * the whole reference to null, which drops the items the other three checks stored before.
	 */
	private static IServerEnvironmentInfo iServerEnvironmentInfo =null;
	
	/**
	 * Shared by all instances. Each log line carries a step code such as J00301-1 or H2-006-04, so
	 * the START and END lines of one call can be paired in the log.
	 */
	private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);
	
	/**
	 * API_TYPE is passed to IServerApiBase unchanged; no code in this class reads it afterwards.
	 */
	public IServerNetWorkAPI(String API_TYPE) {
		super(API_TYPE);
	}

	/**
	 * Left empty because nothing here outlives a call: each socket channel is opened and closed
	 * within one environment check, and the only fields are static.
	 */
	@Override
	public void disposeAPI() {
	}

	//--------------------------------------------------------------------------------------------------------------------------
	
	//==========================================================================================================================
	//  接口查询项目处理API
	//
	//    说明：主要用于对外提供相关环境的可否接口查询功能
	//
	//--------------------------------------------------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------------------------------------------------
	// PUBLIC:获取云端环境是否可用的API 功能101: 使用接口查询功能。<<获取云端【互联网】环境是否可用>>
	//--------------------------------------------------------------------------------------------------------------------------
	public IServerApiRetInfo chkEnvInternet(){
		//获取云端环境是否可用的API 功能101: 使用接口查询功能。<<获取云端【互联网】环境是否可用>>
		IServerEnvironmentInfo envInfo = this.getIServerEnvironmentInfo_Internet();
		// By the time this START line is written the helper has already finished its whole round
		// trip, so its own J00301-1 START and END lines come before this one in the log.
		log.info("J00301-获取云端【互联网】环境是否可用-START");
		// A fresh result per call. The helper returns a non-null object on every path, success or
		// failure, so envInfo is read below without a null check.
		IServerApiRetInfo apiRetInfo =new IServerApiRetInfo();
		//返回结果输出
		apiRetInfo.API_RET.setAPI_RET(envInfo.API_RET.getAPI_RET());
		apiRetInfo.API_RET.setERR_CODE(envInfo.API_RET.getERR_CODE());
		apiRetInfo.API_RET.setERR_MESSAGE(envInfo.API_RET.getERR_MESSAGE());
		// The four environment checks share this return type; the fixed item name is what tells
		// their results apart for a caller holding only the IServerApiRetInfo.
		apiRetInfo.setApiItemName("IServerEnvInternet");
		// On failure the helper returns an object whose Internet item was never set, so this value
		// only comes from the server when API_RET reports API_CALL_OK.
		apiRetInfo.setApiItemValue(envInfo.getiServerEnvInternet());
		log.info("J00301-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
		//输出日志
		log.info("J00301-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
		log.info("J00301-获取云端【互联网】环境是否可用-END");
		
		return apiRetInfo;
	}
	//--------------------------------------------------------------------------------------------------------------------------
	// PUBLIC:获取云端环境是否可用的API 功能102: 使用接口查询功能。<<获取云端【3G】环境是否可用>>
	//--------------------------------------------------------------------------------------------------------------------------
	public IServerApiRetInfo chkEnv3G(){
		//获取云端环境是否可用的API 功能102: 使用接口查询功能。<<获取云端【3G】环境是否可用>>
		IServerEnvironmentInfo envInfo = this.getIServerEnvironmentInfo_3G();
		// The 3G helper has already run at this point, so its J00302-1 START and END lines precede
		// this START line in the log.
		log.info("J00302-获取云端【3G】环境是否可用-START");
		// Only the three API_RET values and the item name and value are taken from the helper's
		// result; nothing else of it is passed on to the caller.
		IServerApiRetInfo apiRetInfo =new IServerApiRetInfo();
		//返回结果输出
		apiRetInfo.API_RET.setAPI_RET(envInfo.API_RET.getAPI_RET());
		apiRetInfo.API_RET.setERR_CODE(envInfo.API_RET.getERR_CODE());
		apiRetInfo.API_RET.setERR_MESSAGE(envInfo.API_RET.getERR_MESSAGE());
		// The fixed item name marks this as the 3G result among the four environment checks that
		// share this return type.
		apiRetInfo.setApiItemName("IServerEnv3G");
		// Holds the parsed 3G value only when the helper succeeded; after a failure it is whatever
		// a newly built IServerEnvironmentInfo holds for that item.
		apiRetInfo.setApiItemValue(envInfo.getiServerEnv3G());
		log.info("J00302-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
		//输出日志
		log.info("J00302-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
		log.info("J00302-获取云端【3G】环境是否可用-END");
		return apiRetInfo;
	}
	//--------------------------------------------------------------------------------------------------------------------------
	// PUBLIC:获取云端环境是否可用的API 功能103: 使用接口查询功能。<<获取云端【蓝牙】环境是否可用>>
	//--------------------------------------------------------------------------------------------------------------------------
	public IServerApiRetInfo chkEnvBluetooth(){
	//获取云端环境是否可用的API 功能103: 使用接口查询功能。<<获取云端【蓝牙】环境是否可用>>
	IServerEnvironmentInfo envInfo = this.getIServerEnvironmentInfo_Bluetooth();
	// As in the other checks, the Bluetooth helper runs before this START line, so its J00303-1
	// lines appear first in the log.
	log.info("J00303-获取云端【蓝牙】环境是否可用-START");
	// Built from the helper's result, which is never null, so no null test is needed before
	// copying its API_RET.
	IServerApiRetInfo apiRetInfo =new IServerApiRetInfo();
	//返回结果输出
	apiRetInfo.API_RET.setAPI_RET(envInfo.API_RET.getAPI_RET());
	apiRetInfo.API_RET.setERR_CODE(envInfo.API_RET.getERR_CODE());
	apiRetInfo.API_RET.setERR_MESSAGE(envInfo.API_RET.getERR_MESSAGE());
	// The item name is the only field that tells this Bluetooth result apart from the other three
	// environment results.
	apiRetInfo.setApiItemName("IServerEnvBluetooth");
	// Filled from the server only on success; after a failure or an end of stream without data the
	// helper leaves the item unset.
	apiRetInfo.setApiItemValue(envInfo.getiServerEnvBluetooth());
	log.info("J00303-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
	//输出日志
	log.info("J00303-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
	log.info("J00303-获取云端【蓝牙】环境是否可用-END");
	return apiRetInfo;
	}
	//--------------------------------------------------------------------------------------------------------------------------
	// PUBLIC:获取云端环境是否可用的API 功能104: 使用接口查询功能。<<获取云端【卫星】环境是否可用>>
	//--------------------------------------------------------------------------------------------------------------------------
	public IServerApiRetInfo chkEnvSatellite(){
	//获取云端环境是否可用的API 功能104: 使用接口查询功能。<<获取云端【卫星】环境是否可用>>
	IServerEnvironmentInfo envInfo = this.getIServerEnvironmentInfo_Satellite();
	// The Satellite helper has already completed here, including closing its channel, before this
	// START line is logged.
	log.info("J00304-获取云端【卫星】环境是否可用-START");
	// A separate return object: the caller receives copies of the helper's codes and value, never
	// the helper's own object.
	IServerApiRetInfo apiRetInfo =new IServerApiRetInfo();
	//返回结果输出
	apiRetInfo.API_RET.setAPI_RET(envInfo.API_RET.getAPI_RET());
	apiRetInfo.API_RET.setERR_CODE(envInfo.API_RET.getERR_CODE());
	apiRetInfo.API_RET.setERR_MESSAGE(envInfo.API_RET.getERR_MESSAGE());
	// Fixed item name identifying the Satellite result among the four environment checks.
	apiRetInfo.setApiItemName("IServerEnvSatellite");
	// Only meaningful when API_RET is API_CALL_OK; on failure the helper never set the Satellite
	// item.
	apiRetInfo.setApiItemValue(envInfo.getiServerEnvSatellite());
	log.info("J00304-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
	//输出日志
	log.info("J00304-【"+apiRetInfo.getApiItemName()+"|"+apiRetInfo.getApiItemValue()+"】");
	log.info("J00304-获取云端【卫星】环境是否可用-END");
	return apiRetInfo;
	}

    /* 保存从ISserver云端【环境】得到的信息 */



    /**
     * Queries the cloud over a socket on every call; the result is also copied into the static
     * cache. Every failure path sets the cache to null. Error codes: -11 for communication or
     * interruption, -3 for an empty or unparseable reply.
     */
    private IServerEnvironmentInfo getIServerEnvironmentInfo_Internet() {
        // Logged before any I/O, so a call stuck in connect or read shows this START line with no
        // matching END line.
        log.info("J00301-1-获取云端【网络】环境是否可用-START");
        // result carries failures only: each error branch fills its API_RET, clears the cache and
        // returns it, while a parsed reply is returned in a separate object.
        IServerEnvironmentInfo result = new IServerEnvironmentInfo();
        // One direct 1024-byte buffer serves first for the command and then for the reply. A
        // command longer than 1024 bytes in UTF-8 makes put throw BufferOverflowException inside
        // the try, which the outer catch reports as a connection failure.
        ByteBuffer buffer = ByteBuffer.allocateDirect(1024);
        Charset utfCharset = Charset.forName("UTF-8");
        // A new decoder per call, because a CharsetDecoder holds internal state and must not be
        // shared between threads. Its default action throws on malformed input instead of
        // substituting replacement characters.
        CharsetDecoder decoder = utfCharset.newDecoder();
        // 命令XML字符串
        String cmdStr = IServerConfigSupport.getCmd_getIServerEnvInternet();
        // If getSocketChannel returns null instead of throwing, finishConnect below throws
        // NullPointerException into the outer catch, and the null check in finally skips the
        // close.
        SocketChannel socketChannel = null;
        try {
            // Obtained outside the try/finally: when this throws, the method returns before any
            // channel exists, so there is nothing to close on this path.
            socketChannel = getSocketChannel();
        } catch (Exception e) {
            // Transport problems use API_CODE_CONN_NG, while an empty or unparseable reply later
            // uses the literal -3, so callers can tell the two kinds apart by ERR_CODE.
            result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
            result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            iServerEnvironmentInfo = null;
            log.info("J00301-1-通信失败" + e.getMessage());
            log.info("J00301-1-获取云端【网络】环境是否可用-END");
            return result;
        }
        try {
            // Trace with a connect that never finishes: at counts 0 to 5 the loop sleeps 100 ms
            // and increments, then at count 6 it breaks, giving six waits of about 600 ms in total
            // and seven finishConnect calls.
            int connRetryTimer = 0;
            while (!socketChannel.finishConnect()) {
                // 每次等待100毫秒, 重试超过5次后不再等待, 直接发送命令
                if (connRetryTimer > 5) {
                    // Giving up does not fail the call by itself. The command is still written; if
                    // the channel is still not connected, write throws NotYetConnectedException
                    // and the outer catch reports API_CODE_CONN_NG.
                    break;
                }
                try {
                    Thread.sleep(100);
                    connRetryTimer++;
                } catch (InterruptedException e) {
                    // An interrupt during the wait is reported just like an I/O error: connection
                    // code, cleared cache and an early return. The channel is still closed by the
                    // finally block.
                    result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
                    result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                    iServerEnvironmentInfo = null;
                    log.info("J00301-1-通信失败" + e.getMessage());
                    log.info("J00301-1-获取云端【网络】环境是否可用-END");
                    return result;
                } catch (Exception e) {
                    result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
                    result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                    iServerEnvironmentInfo = null;
                    log.info("J00301-1-通信失败" + e.getMessage());
                    log.info("J00301-1-获取云端【网络】环境是否可用-END");
                    return result;
                }
            }

            //发送命令
            buffer.put(cmdStr.getBytes("UTF-8"));
            // The command was put at position 0 of the fresh buffer; flip sets the limit to the
            // command length and the position back to 0, so write sends exactly the command bytes.
            buffer.flip();
            socketChannel.write(buffer);
            // clear makes the whole buffer writable again, so readReply fills it with the reply
            // from position 0, overwriting the command bytes.
            buffer.clear();
            int numBytesRead;

            //接收返回值
            while (true) {
                // A return of -1 means the peer closed the connection without a reply. The loop
                // then exits and result is returned with its API_RET untouched. readReply waits for
                // the data itself, up to the socket timeout.
                numBytesRead = readReply(socketChannel, buffer);
                if (numBytesRead == -1) {
                    break;

                } else if (numBytesRead == 0) {
                    // Zero bytes means nothing has arrived yet, so the loop sleeps 50 ms and asks
                    // again. No counter bounds these rounds; the loop ends only on -1, on data, or
                    // when an exception leaves the try.
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
                        result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                        iServerEnvironmentInfo = null;
                        log.info("J00301-1-通信失败" + e.getMessage());
                        log.info("J00301-1-获取云端【网络】环境是否可用-END");
                        return result;
                    } catch (Exception e) {
                        result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
                        result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                        iServerEnvironmentInfo = null;
                        log.info("J00301-1-通信失败" + e.getMessage());
                        log.info("J00301-1-获取云端【网络】环境是否可用-END");
                        return result;
                    }
                } else {
                    // flip marks the received bytes as the readable range: a 300-byte reply leaves
                    // position 0 and limit 300, so decode reads exactly those bytes and nothing
                    // left over from the command.
                    buffer.flip();
                    // The reply is read until the peer closes, at most 1024 bytes. A truncated
                    // reply fails parsing with -3. A multi-byte character cut at the end makes
                    // decode throw, which the outer catch reports as -11.
                    String retStr = decoder.decode(buffer).toString();

                    // isBlank is also true for null and the empty string, so any reply of only
                    // whitespace, such as a lone newline, ends here with ERR_CODE -3 and a cleared
                    // cache.
                    if (StringUtils.isEmpty(retStr) || StringUtils.isBlank(retStr)) {
                        result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        result.API_RET.setERR_CODE(-3);
                        result.API_RET.setERR_MESSAGE("失败");
                        iServerEnvironmentInfo = null;
                        log.info("J00301-1-返回值为空");
                        log.info("J00301-1-获取云端【网络】环境是否可用-END");
                        return result;
                    }

                    try {
                        // A parse exception, or a NullPointerException when the response has no
                        // result object, falls into the catch below and becomes ERR_CODE -3 rather
                        // than a connection failure.
                        IServerConfigResponse obj = IServerConfigXmlEncoder.parseIServerConfigResponse(retStr);
                        // _tmpObj is the object handed back to the caller; the cache receives
                        // copies of its values, so the caller never holds the shared cache
                        // instance.
                        IServerEnvironmentInfo _tmpObj = new IServerEnvironmentInfo();
                        _tmpObj.setiServerEnvInternet(obj.getResultObj().getItemValue(), "*****");
                        _tmpObj.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                        _tmpObj.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
                        _tmpObj.API_RET.setERR_MESSAGE("成功");

                        // Created lazily. After an earlier failure nulled the cache, this success
                        // starts from an empty object, so items the other three checks stored
                        // before that failure are not restored.
                        if (iServerEnvironmentInfo == null) {
                            iServerEnvironmentInfo = new IServerEnvironmentInfo();
                        }
                        // Only the Internet item is overwritten here; 3G, Bluetooth and Satellite
                        // items set by earlier successful calls stay in the cache until some
                        // failure resets it.
                        iServerEnvironmentInfo.setiServerEnvInternet(_tmpObj.getiServerEnvInternet(), "*****");

                        // The cache's API_RET is overwritten by whichever of the four checks
                        // succeeded last, so it does not describe the Internet check in
                        // particular.
                        iServerEnvironmentInfo.API_RET.setAPI_RET(_tmpObj.API_RET.getAPI_RET());
                        iServerEnvironmentInfo.API_RET.setERR_CODE(_tmpObj.API_RET.getERR_CODE());
                        iServerEnvironmentInfo.API_RET.setERR_MESSAGE(_tmpObj.API_RET.getERR_MESSAGE());
                        buffer.clear();
                        log.info("J00301-1-解析成功【" + retStr + "】");
                        log.info("J00301-1-获取云端【网络】环境是否可用-END");
                        return _tmpObj;
                    } catch (Exception e) {
                        result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        result.API_RET.setERR_CODE(-3);
                        result.API_RET.setERR_MESSAGE("失败");
                        iServerEnvironmentInfo = null;
                        log.info("J00301-1-解析失败【" + retStr + "】");
                        log.info("J00301-1-获取云端【网络】环境是否可用-END");
                        return result;
                    }

                }
            }
            return result;
        } catch (Exception e) {
            // Catches IOExceptions from finishConnect, write and readReply, decode errors on
            // malformed UTF-8, a buffer overflow from a long command and runtime errors such as a
            // null channel; the message joins the failure marker with the exception text.
            result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
            result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            iServerEnvironmentInfo = null;
            log.info("J00301-1-通信失败【" + e.getMessage() + "】");
            log.info("J00301-1-获取云端【网络】环境是否可用-END");
            return result;
        } finally {
            // A failure while closing returns result from finally. That return replaces any value
            // returned earlier, including a successful _tmpObj.
            try {
                if (socketChannel != null) {
                    // Runs on every path out of the try, success included, so each call uses its
                    // own connection and no channel is kept between calls.
                    socketChannel.close();
                }
            } catch (Exception e) {
                result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
                result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                iServerEnvironmentInfo = null;
                log.info("J00301-1-通信失败【" + e.getMessage() + "】");
                log.info("J00301-1-获取云端【网络】环境是否可用-END");
                return result;
            }
        }
    }

	/**
	 * Cache shared by every instance. It is filled only after a successful parse and set back to
	 * null on every failure; every call queries the server.
	 */

	// 日志

	/**
	 * <pre>
	 * 【J00302】 获取云端【3G】环境是否可用
	 * 返回值:IServerEnvironmentInfo
	 * -11:通信失败
	 * -3:解析失败
	 * 0:成功
	 * <pre>
	 */
	private IServerEnvironmentInfo getIServerEnvironmentInfo_3G() {

		// Every log line of this helper uses the step code J00302-1, matching J00302 in chkEnv3G.
		log.info("J00302-1-获取云端【3G】环境是否可用-START");

		// Returned on every failure path and after an end of stream without data; only a parsed
		// reply is returned as a different object.
		IServerEnvironmentInfo result = new IServerEnvironmentInfo();

		// 返回ByteBuffer,数据缓冲区1024字节
		ByteBuffer buf = ByteBuffer.allocateDirect(1024);

		// 设置UTF8字符集
		Charset utf8Charset = Charset.forName("UTF-8");
		// Created per call so concurrent checks never share decoder state; malformed bytes make
		// decode throw, which the outer catch turns into the connection code.
		CharsetDecoder utf8Decoder = utf8Charset.newDecoder();

		// 获取Cmd命令
		String cmdStr = IServerConfigSupport.getCmd_getIServerEnv3G();

		// 客户端套接字
		SocketChannel sc = null;

		// 取得一个SocketChannel
		try {
			// A failure here returns before the try/finally, so no close is attempted for a
			// channel that was never obtained.
			sc = getSocketChannel();
		} catch (Exception e) {
			// API返回异常情况处理
			result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
			result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());

			// 清空iServerEnvironmentInfo对象
			iServerEnvironmentInfo = null;

			log.info("J00302-1-通信失败" + e.getMessage());
			log.info("J00302-1-获取云端【3G】环境是否可用-END");

			// 返回IServerEnvironmentInfo对象
			return result;
		}

		// 连接重试次数
		int connTimes = 0;

		// In the loop below the limit sits in the condition after finishConnect: six 100 ms sleeps
		// while connTimes goes 0 to 5, then a seventh finishConnect and exit at 6. The command is
		// sent whether or not the connection finished.
		try {
			// 如果SocketChannel已连接,或连接次数大于5结束循环
			while (sc.finishConnect() == false && connTimes <= 5) {
				try {
					// 当前休眠循环的那个线程100毫秒
					Thread.sleep(100);
					// 连接次数自加1
					connTimes++;
				} catch (InterruptedException e) {

					// API返回异常情况处理
					result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					// Interrupts and any other error while sleeping both produce the connection
					// error code, clear the cache and return; the finally block still closes the
					// channel.
					result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
					result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());

					// 清空iServerEnvironmentInfo对象
					iServerEnvironmentInfo = null;

					log.info("J00302-1-通信失败" + e.getMessage());
					log.info("J00302-1-获取云端【3G】环境是否可用-END");

					// 返回IServerEnvironmentInfo对象
					return result;
				} catch (Exception e) {

					// API返回异常情况处理
					result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
					result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());

					// 清空iServerEnvironmentInfo对象
					iServerEnvironmentInfo = null;

					log.info("J00302-1-通信失败" + e.getMessage());
					log.info("J00302-1-获取云端【3G】环境是否可用-END");

					// 返回IServerEnvironmentInfo对象
					return result;
				}
			}

			// 把取得的命令放入缓冲区
			buf.put(cmdStr.getBytes("UTF-8"));
			// 翻转缓冲区
			buf.flip();
			// 写入通道
			sc.write(buf);
			// 清空缓存区
			buf.clear();

			// readReply reads the whole reply, up to 1024 bytes, until the peer closes, waiting at
			// most the socket timeout for data.
			int bytesReadCount = 0; // 每次读取的字节数
			// Runs until readReply returns -1. Every non-zero read ends in a return inside the if
			// block, so the 50 ms sleep below only follows a zero-byte read, and nothing caps the
			// number of such rounds.
			while ((bytesReadCount = readReply(sc, buf)) != -1) {
				// 如果读出的字节大于0的时候
				if (bytesReadCount != 0) {
					// 重设缓冲区(反转)
					buf.flip();
					// 解码返回结果
					String xml = utf8Decoder.decode(buf).toString();
					// 判断取得返回结果是否为空
					if (StringUtils.isEmpty(xml) || StringUtils.isBlank(xml)) {
						// 把结果放入result对象里面API_NG
						result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						// 错误码
						result.API_RET.setERR_CODE(-3);
						// 错误内容
						result.API_RET.setERR_MESSAGE("失败");

						// 清空iServerEnvironmentInfo对象
						iServerEnvironmentInfo = null;

						// Reached for a decoded reply that is null, empty or only whitespace; a
						// malformed UTF-8 reply never gets here, because decode throws first and
						// the outer catch reports the connection code.
						log.info("J00302-1-返回值为空");

						log.info("J00302-1-获取云端【3G】环境是否可用-END");

						// 返回IServerEnvironmentInfo对象
						return result;
					}
					// The caller gets resultObj, while the cache gets a field copy.
					try {
						// 解析返回结果
						IServerConfigResponse icr = IServerConfigXmlEncoder.parseIServerConfigResponse(xml);
						// 新建返回值解析对象
						IServerEnvironmentInfo resultObj = new IServerEnvironmentInfo();
						// 转换云端返回值进行解析
						resultObj.setiServerEnv3G(icr.getResultObj().getItemValue(), "*****");
						// 云端信息处理
						resultObj.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
						// Success codes are set on resultObj first and then copied to the cache,
						// so the cache's API_RET always equals that of the last successful check
						// of any of the four kinds.
						resultObj.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
						resultObj.API_RET.setERR_MESSAGE("成功");

						// XML解析成功将类存入结果对象
						if (null == iServerEnvironmentInfo) {
							// Recreated lazily after a failure has nulled it; the items the other
							// checks stored before that failure are then gone.
							iServerEnvironmentInfo = new IServerEnvironmentInfo();
						}
						// Only the 3G item and API_RET change; the Internet, Bluetooth and
						// Satellite items already in the cache are kept.
						iServerEnvironmentInfo.setiServerEnv3G(resultObj.getiServerEnv3G(), "*****");
						// 云端信息处理
						iServerEnvironmentInfo.API_RET.setAPI_RET(resultObj.API_RET.getAPI_RET());
						iServerEnvironmentInfo.API_RET.setERR_CODE(resultObj.API_RET.getERR_CODE());
						iServerEnvironmentInfo.API_RET.setERR_MESSAGE(resultObj.API_RET.getERR_MESSAGE());
						// 清空缓存
						buf.clear();
						// The raw XML reply is logged on success as well as on a parse failure, so
						// both can be compared in the log.
						log.info("J00302-1-解析成功【" + xml + "】");
						log.info("J00302-1-获取云端【3G】环境是否可用-END");
						// 返回IServerEnvironmentInfo对象
						return resultObj;
					} catch (Exception e) {

						// API返回异常情况处理
						result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						// A parse failure uses the literal -3, the same code as the blank-reply
						// branch above, rather than the connection constant.
						result.API_RET.setERR_CODE(-3);
						result.API_RET.setERR_MESSAGE("失败");

						// 清空iServerEnvironmentInfo对象
						iServerEnvironmentInfo = null;

						log.info("J00302-1-解析失败【" + xml + "】");
						log.info("J00302-1-获取云端【3G】环境是否可用-END");

						// 返回IServerEnvironmentInfo对象
						return result;
					}
				}
				// 直接读取线程休眠50毫秒
				try {
					// Only reached after a zero-byte read; the wait is 50 ms, half the interval of
					// the connect retries above.
					Thread.sleep(50);
				} catch (InterruptedException e) {
					// API返回异常情况处理
					result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
					result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());

					// 清空iServerEnvironmentInfo对象
					iServerEnvironmentInfo = null;

					log.info("J00302-1-通信失败" + e.getMessage());
					log.info("J00302-1-获取云端【3G】环境是否可用-END");

					// 返回IServerEnvironmentInfo对象
					return result;
				} catch (Exception e) {
					// API返回异常情况处理
					result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
					result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());

					// 清空iServerEnvironmentInfo对象
					iServerEnvironmentInfo = null;

					log.info("J00302-1-通信失败" + e.getMessage());
					log.info("J00302-1-获取云端【3G】环境是否可用-END");

					// 返回IServerEnvironmentInfo对象
					return result;
				}
			}
		} catch (Exception e) {
			// 返回异常情况处理
			result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			// Catches I/O errors from finishConnect, write and readReply, decode errors and a
			// buffer overflow from a long command; all are reported as connection failures with
			// the cache cleared.
			result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
			result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			// 清空iServerEnvironmentInfo对象
			iServerEnvironmentInfo = null;

			log.info("J00302-1-通信失败【" + e.getMessage() + "】");
			log.info("J00302-1-获取云端【3G】环境是否可用-END");

			// 返回IServerEnvironmentInfo对象
			return result;
		} finally {
			try {
				// 关闭SocketChannel
				if (sc != null) {
					// Closed on every exit from the try, including the successful return of
					// resultObj.
					sc.close();
				}
			} catch (Exception e) {

				// API返回异常情况处理
				result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				// A failure in close replaces the pending outcome: this return in finally wins
				// over a successful resultObj as well, and the cache is cleared.
				result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
				result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());

				// 清空iServerEnvironmentInfo对象
				iServerEnvironmentInfo = null;

				log.info("J00302-1-通信失败【" + e.getMessage() + "】");
				log.info("J00302-1-获取云端【3G】环境是否可用-END");

				// 返回IServerEnvironmentInfo对象
				return result;
			}
		}

		// Reached only after readReply returned -1 without data; the channel is already closed and
		// result still holds the API_RET of a newly built object.
		return result;

	}


	
	// 网络环境情报缓存
	
	
	/**
	 * <检查云端【蓝牙】环境是否可用>方法
	 * 
	 * @return 查询结果
	 */
	private IServerEnvironmentInfo getIServerEnvironmentInfo_Bluetooth() {
		
		// Step code J00303-1 ties these log lines to J00303 in chkEnvBluetooth.
		log.info("J00303-1-获取云端【蓝牙】环境是否可用-START");
		
		// rtnInfo is the failure and end-of-stream result; a successful parse returns the separate
		// info object instead.
		IServerEnvironmentInfo rtnInfo = new IServerEnvironmentInfo();
		
        SocketChannel socketChannel = null;
        
        // The whole reply must fit in this 1024-byte buffer.
        ByteBuffer buf = ByteBuffer.allocateDirect(1024);
        // UTF-8 is used both to encode the request and to decode the reply.
        Charset cs = Charset.forName("UTF-8");
        // A fresh decoder per call; its default action throws on malformed input, which the outer
        // catch turns into a connection failure.
        CharsetDecoder cd = cs.newDecoder();

        // 请求电文
        String strXml = IServerConfigSupport.getCmd_getIServerEnvBluetooth();
        
		// 取得服务器连接信息
        try {
	        // Obtained before the try/finally; when it throws, the method returns without any
	        // channel to close.
	        socketChannel = getSocketChannel();
		} catch (Exception e) {
			// 网络通信失败（Failed to network communication）
			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			rtnInfo.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			iServerEnvironmentInfo = null;
			log.info("J00303-1-通信失败" + e.getMessage());
			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
			return rtnInfo;
		}
        
        try {

        	// 连接未完成时每100毫秒重试，超过重试次数后继续发送
        	int connRetryTimer = 0;
        	
            // Waits for a pending connect: six 100 ms sleeps at counts 0 to 5, a break at count 6,
            // and then the request is sent anyway.
            while (!socketChannel.finishConnect()) {
            	
            	// Checked before sleeping, so the counter reaches 6 only after six sleeps.
            	if(connRetryTimer > 5) {
            		break;
            	}
            	
            	try { 
            		Thread.sleep(100); 
            		connRetryTimer ++;
            	} catch (InterruptedException e) {
        			// 网络通信失败（Failed to network communication）
        			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        			rtnInfo.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
        			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
        			iServerEnvironmentInfo = null;
        			log.info("J00303-1-通信失败" + e.getMessage());
        			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
        			return rtnInfo;
            	} catch(Exception e) {
        			// 网络通信失败（Failed to network communication）
        			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        			rtnInfo.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
        			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
        			iServerEnvironmentInfo = null;
        			log.info("J00303-1-通信失败" + e.getMessage());
        			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
        			return rtnInfo;
                }
            }
            
            // 发送请求			
			buf.put(strXml.getBytes("UTF-8"));
            // The request was put at position 0; flip sets the limit to its length so write sends
            // only the request bytes.
            buf.flip();
            socketChannel.write(buf);
            // Cleared so that the reply is read into the same buffer from position 0.
            buf.clear();
            
            // Starts at 0; after the loop it holds -1 or the positive count of the read that ended
            // the loop.
            int bytesRead = 0;
    		
    		// readReply reads until the peer ends the stream, waiting at most the socket timeout
    		// for data.
    		while(true) {
    			
    			// The loop treats -1 as end of stream, 0 as nothing received yet, and any other
    			// value as a received reply.
    			bytesRead = readReply(socketChannel, buf);
    			
    			if(bytesRead == -1) {
    				break;
    			}
    			
    			// Any data ends the loop. Unlike the other three checks, decoding and parsing
    			// happen after the loop rather than inside it, with the same outcomes.
    			if(bytesRead != 0) {
    				break;
    			}
    			
    			// Sleeps 50 ms between zero-byte reads; nothing limits the number of rounds.
    			try { Thread.sleep(50); } catch (InterruptedException e) {
        			// 网络通信失败（Failed to network communication）
        			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        			rtnInfo.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
        			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
        			iServerEnvironmentInfo = null;
        			log.info("J00303-1-通信失败" + e.getMessage());
        			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
        			return rtnInfo;
                } catch(Exception e) {
        			// 网络通信失败（Failed to network communication）
        			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        			rtnInfo.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
        			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
        			iServerEnvironmentInfo = null;
        			log.info("J00303-1-通信失败" + e.getMessage());
        			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
        			return rtnInfo;
                }
    		}
            
    		// bytesRead is -1 only when the stream ended without data; that skips decoding, and
    		// after the finally block closes the channel the untouched rtnInfo is returned.
    		if(bytesRead != -1) {
    			buf.flip();
    			// flip exposes exactly the received bytes; malformed UTF-8 makes decode throw into
    			// the outer catch.
    			String retXml = cd.decode(buf).toString();
    			// The negated blank test puts the success branch first; a null, empty or
    			// whitespace-only reply goes to the else and gets ERR_CODE -3.
    			if(!StringUtils.isEmpty(retXml)&&!StringUtils.isBlank(retXml)) {
    				try{
    					// Parse errors, and a missing result object that causes a
    					// NullPointerException, both end in the catch with -3.
    					IServerConfigResponse response = IServerConfigXmlEncoder.parseIServerConfigResponse(retXml);
    					
    					IServerEnvironmentInfo info = new IServerEnvironmentInfo();
    					info.setiServerEnvBluetooth(response.getResultObj().getItemValue(), "*****");
    					info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
    					info.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
    					info.API_RET.setERR_MESSAGE("成功");
    					
    					// Recreated after any failure has nulled it, which loses the other checks'
    					// earlier items.
    					if(iServerEnvironmentInfo == null) {
    						iServerEnvironmentInfo = new IServerEnvironmentInfo();
    					}
    					// Copies only the Bluetooth item and the success API_RET into the shared
    					// cache; the other items are left as they are.
    					iServerEnvironmentInfo.setiServerEnvBluetooth(info.getiServerEnvBluetooth(), "*****");
    					iServerEnvironmentInfo.API_RET.setAPI_RET(info.API_RET.getAPI_RET());
    					iServerEnvironmentInfo.API_RET.setERR_CODE(info.API_RET.getERR_CODE());
    					iServerEnvironmentInfo.API_RET.setERR_MESSAGE(info.API_RET.getERR_MESSAGE());
    					
    					buf.clear();
    					
    					log.info("J00303-1-解析成功【" + retXml + "】");
            			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
    					
    					// The caller gets info itself; the cache holds its own copy of the values.
    					return info;
    					
    				} catch(Exception e) {
    					// A reply that decodes but does not parse clears the whole cache,
    					// including items the other checks stored.
    					rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    					rtnInfo.API_RET.setERR_CODE(-3);
    					rtnInfo.API_RET.setERR_MESSAGE("失败");
    					iServerEnvironmentInfo = null;
    					log.info("J00303-1-解析失败【" + retXml + "】");
            			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
    					return rtnInfo;
                    }
    			} else {
    				// A blank reply gets ERR_CODE -3, the same as a parse failure, but is logged
    				// as an empty return value.
    				rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    				rtnInfo.API_RET.setERR_CODE(-3);
    				rtnInfo.API_RET.setERR_MESSAGE("失败");
    				iServerEnvironmentInfo = null;
    				log.info("J00303-1-返回值为空");
        			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
    				return rtnInfo;
    			}
    		}

        } catch(Exception e) {
			// 网络通信失败（Failed to network communication）
			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			// Covers I/O errors, decode errors, buffer overflow on a long request and a null
			// channel; all become the connection code with a cleared cache.
			rtnInfo.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			iServerEnvironmentInfo = null;
			log.info("J00303-1-通信失败【" + e.getMessage() + "】");
			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
			return rtnInfo;
        } finally {
            try {
            	if(socketChannel != null) {
            		// Closed on every exit from the try, the successful return of info included.
            		socketChannel.close();
            	}
            } catch(Exception e) {
    			// 网络通信失败（Failed to network communication）
    			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    			// If close throws, this return replaces whatever the try was returning, a
    			// successful info included, and the cache is cleared.
    			rtnInfo.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
    			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
    			iServerEnvironmentInfo = null;
    			log.info("J00303-1-通信失败【" + e.getMessage() + "】");
    			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
    			return rtnInfo;
            }
        }

        // 服务器关闭连接时返回未设定结果的情报
        return rtnInfo;
	}

	/**
	 * The satellite check goes over a socket channel and
	 * caches its result in a static field shared by all instances.
	 */

    /**
     * 获取卫星环境是否可用
     */
    private IServerEnvironmentInfo getIServerEnvironmentInfo_Satellite() {
        // Step code J00304-1 pairs these log lines with J00304 in chkEnvSatellite.
        log.info("J00304-1-获取云端【卫星】环境是否可用-START");
        // Every call queries the server. Every failure path below sets the cache to null.
        IServerEnvironmentInfo result = new IServerEnvironmentInfo();
        // The same 1024-byte limit applies to the request and to the reply as in the other checks.
        ByteBuffer buf = ByteBuffer.allocateDirect(1024);
        /* 编码集 */
        Charset cs = Charset.forName("UTF-8");
        /* 解码*/
        CharsetDecoder decoder = cs.newDecoder();
        /* 消息内容 */
        String msg = IServerConfigSupport.getCmd_getIServerEnvSatellite();
        // Declared before the channel is obtained, unlike the other checks, but counted the same
        // way.
        int connRetryTimer = 0;
        // Stays null if getSocketChannel throws; that path returns before the try/finally is
        // entered.
        SocketChannel client = null;
        /* 获取通道 */
        try {
            client = getSocketChannel();
        } catch (Exception e) {
            // Failing to obtain the channel is reported with the connection code; the message
            // holds the exception text after the failure marker.
            result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
            result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            iServerEnvironmentInfo = null;
            log.info("J00304-1-通信失败" + e.getMessage());
            log.info("J00304-1-获取云端【卫星】环境是否可用-END");
            return result;
        }
        try {
            /* 等待连接完成，超过重试次数后仍继续发送 */
            while (!client.finishConnect()) {
                // Counts 0 to 5 sleep and increment; at count 6 the else breaks, so six 100 ms
                // waits precede the send, whether the connection finished or not.
                if (connRetryTimer <= 5) {
                    try {
                        Thread.sleep(100);
                        connRetryTimer++;
                    } catch (InterruptedException e) {
                        // Interrupted waits are reported like I/O errors and clear the cache; the
                        // channel is still closed in finally.
                        result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
                        result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                        iServerEnvironmentInfo = null;
                        log.info("J00304-1-通信失败" + e.getMessage());
                        log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                        return result;
                    } catch (Exception e1) {
                        result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
                        result.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
                        iServerEnvironmentInfo = null;
                        log.info("J00304-1-通信失败" + e1.getMessage());
                        log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                        return result;
                    }
                } else {
                    break;
                }
            }
            // A request longer than the buffer throws BufferOverflowException at the put, caught
            // by the outer catch as a connection failure.
            buf.put(msg.getBytes("UTF-8"));
            // flip bounds the write to the request bytes just put into the buffer.
            buf.flip();
            client.write(buf);
            // clear readies the same buffer to receive the reply from position 0.
            buf.clear();
            int bytesRead;
            while (true) {
                // readReply reads the reply until the peer closes, waiting at most the socket
                // timeout for data. -1 means the peer closed the stream without a reply, and the
                // loop ends.
                bytesRead = readReply(client, buf);
                // End of stream with no data exits the loop and leads to the return of the
                // untouched result.
                if (bytesRead == -1) {
                    break;
                } else if (bytesRead != 0) {
                    // Only reached with a positive count; flip exposes exactly the received bytes
                    // to the decoder.
                    buf.flip();
                    // The whole reply is decoded and parsed. Malformed UTF-8 throws here and is
                    // reported as -11 by the outer catch.
                    String rst = decoder.decode(buf).toString();
                    // Non-blank replies are parsed; a null, empty or whitespace-only reply takes
                    // the else and ends with -3.
                    if (!StringUtils.isEmpty(rst) && !StringUtils.isBlank(rst)) {
                        try {
                            // Any exception while parsing or building env, including a missing
                            // result object, is caught below and reported as -3.
                            IServerConfigResponse response = IServerConfigXmlEncoder.parseIServerConfigResponse(rst);
                            IServerEnvironmentInfo env = new IServerEnvironmentInfo();
                            env.setiServerEnvSatellite(response.getResultObj().getItemValue(), "*****");
                            env.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                            env.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
                            env.API_RET.setERR_MESSAGE("成功");
                            // The cache is rebuilt from an empty object after any failure nulled
                            // it.
                            if (iServerEnvironmentInfo == null) {
                                iServerEnvironmentInfo = new IServerEnvironmentInfo();
                            }
                            // Only the Satellite item and API_RET of the shared cache change.
                            iServerEnvironmentInfo.setiServerEnvSatellite(env.getiServerEnvSatellite(), "*****");
                            iServerEnvironmentInfo.API_RET.setAPI_RET(env.API_RET.getAPI_RET());
                            iServerEnvironmentInfo.API_RET.setERR_CODE(env.API_RET.getERR_CODE());
                            iServerEnvironmentInfo.API_RET.setERR_MESSAGE(env.API_RET.getERR_MESSAGE());
                            buf.clear();
                            log.info("J00304-1-解析成功【" + rst + "】");
                            log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                            // env goes to the caller; the finally block still closes the channel
                            // before the value is returned.
                            return env;
                        } catch (Exception e) {
                            result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                            result.API_RET.setERR_CODE(-3);
                            result.API_RET.setERR_MESSAGE("失败");
                            iServerEnvironmentInfo = null;
                            log.info("J00304-1-解析失败【" + rst + "】");
                            log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                            return result;
                        }
                    } else {
                        // A blank reply is treated like an unparseable one: ERR_CODE -3 and a
                        // cleared cache.
                        result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                        result.API_RET.setERR_CODE(-3);
                        result.API_RET.setERR_MESSAGE("失败");
                        iServerEnvironmentInfo = null;
                        log.info("J00304-1-返回值为空");
                        log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                        return result;
                    }
                }
                try {
                    // Only follows a zero-byte read, since every positive read returns above;
                    // there is no limit on these 50 ms rounds.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
                    result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                    iServerEnvironmentInfo = null;
                    log.info("J00304-1-通信失败" + e.getMessage());
                    log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                    return result;
                } catch (Exception e) {
                    result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
                    result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                    iServerEnvironmentInfo = null;
                    log.info("J00304-1-通信失败" + e.getMessage());
                    log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                    return result;
                }
            }
            // This is reached only when the peer closes before sending any non-empty data. result
            // then still carries the API_RET of a newly constructed IServerEnvironmentInfo.
            return result;
        } catch (Exception e) {
            // I/O, decode and overflow errors are all reported with the connection code.
            result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
            result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            iServerEnvironmentInfo = null;
            log.info("J00304-1-通信失败【" + e.getMessage() + "】");
            log.info("J00304-1-获取云端【卫星】环境是否可用-END");
            return result;
        } finally {
            // A failure while closing returns result and clears the cache. This return replaces any
            // result already being returned from the try block, including a successful env.
            try {
                if (client != null) {
                    // Closed on every exit from the try, successful or not.
                    client.close();
                }
            } catch (Exception e1) {
                result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                result.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
                result.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
                iServerEnvironmentInfo = null;
                log.info("J00304-1-通信失败【" + e1.getMessage() + "】");
                log.info("J00304-1-获取云端【卫星】环境是否可用-END");
                return result;
            }
        }
    }

    /**
     * 获取互联网环境状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_Internet() {
        // Returns STATUS_OFF as a constant; no request is sent and the environment cache is not
        // consulted.
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取3G环境状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_Internet_3G() {
        // Also a constant STATUS_OFF; chkEnv3G is a separate path and is not used here.
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取Wi-Fi环境状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_Internet_WiFi() {
        // STATUS_OFF, computed without any I/O or configuration lookup.
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取蓝牙状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_BlueTooth() {
        // Constant STATUS_OFF; it does not read chkEnvBluetooth or the cached Bluetooth item.
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取Zigbee状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_Zigbee() {
        // Constant STATUS_OFF with no server call, even though the Zigbee commands further down do
        // contact the server.
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取NFC资源的可用状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_NFC() {
        // Constant STATUS_OFF; no NFC command is sent here.
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取CMMB状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_CMMB() {
        // Constant STATUS_OFF, independent of any call result.
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取DMBT状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_DMBT() {
        // Constant STATUS_OFF, with no I/O.
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }

    /**
     * 获取Cable Modem状态
     */
    public IServerAPI.API_COMPONENT_STATUS getStatus_CableModem() {
        // Constant STATUS_OFF; nothing here reads the server or any stored state.
        return IServerAPI.API_COMPONENT_STATUS.STATUS_OFF;
    }




    /**
     * H2-006-01 获取物理网卡的信息
     *
     * @return NetworkCardInfos
     */
    public NetworkCardInfos getInternet_NetworkCard_Info() {
        // Unlike the environment checks, the hardware methods send through
        // sendMsgToIServerServices and receive the reply as a string, so no buffer or channel is
        // handled here.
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
            // Serialization runs before any network use. A failure here returns NG with
            // API_CODE_NG, the code these hardware methods use for every failure, communication
            // failures included.
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-006-01 序列化失败" + e.getMessage());
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }

        // All hardware commands use the same service number, 10097. Only the hardware command name and
        // its parameters tell the requests apart.
        try {
            // 命令请求
            content = this.sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-006-01 通信失败" + e.getMessage());
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }

        // Reply checks run in a fixed order: exact NG, exact 该命令未找到 (command not found), blank,
        // then False: anywhere. StringUtils.equals accepts null, so a null reply passes the first
        // two tests and is caught as blank.
        if (StringUtils.equals("NG", content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-01 通信失败 返回值为 NG");
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }

        // The not-found text is copied into ERR_MESSAGE, so callers can tell an unknown command
        // from a plain failure.
        if (StringUtils.equals("该命令未找到", content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-01 通信失败 【" + "该命令未找到" + "】");
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }

        // Must come before the indexOf test: isBlank is true for null, so content is non-null from
        // here on.
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-01 通信失败 返回值为 【null】");
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }

        // The match is a case-sensitive substring anywhere in the reply; a reply such as False:no
        // adapter fails, and its full text becomes ERR_MESSAGE.
        if (content.indexOf("False:") != -1) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-006-01 通信失败：【" + content + "】");
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        }

        // Content is logged before parsing, so a reply that then fails to parse is still visible
        // in the log.
        log.info("H2-006-01 获取物理网卡的信息：" + content);

        // XML反序列化
        try {
            // A parse error, or a null list from getLst, throws into the catch below and returns
            // NG with the exception text.
            ArrayOfNetWorkInfo infos = IServerXmlEncoder
                    .parseIServerNetWorkInfos(content);
            List<NetWorkInfo> infoLst = infos.getLst();
            List<NetworkCardInfo> lst = new ArrayList<NetworkCardInfo>();
            // One NetworkCardInfo per parsed entry, in the order the server listed them, with ten
            // fields copied one to one; an empty list still counts as success.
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
                // Only the device name is logged per entry; the whole reply is logged after the
                // loop.
                log.info("DeviceName:【" + info.getDeviceName() + "】");

                lst.add(ret);
            }

            // lst is always a new list, so on success the result never carries a null list.
            retVal.setLst(lst);

            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-01 解析成功：【" + content + "】");
            log.info("H2-006-01 获取物理网卡的信息-END");
            return retVal;
        } catch (Exception e) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
        // Same request and reply handling as the card listing, with the card name as the single
        // parameter and a different success rule at the end.
        log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-START");
        // 返回对象初始化
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // A null, empty or whitespace-only name is rejected before anything is serialized or sent.
        if (StringUtils.isEmpty(networkName)
                || StringUtils.isBlank(networkName)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
        // The name is sent as given, not trimmed, so leading or trailing spaces reach the server.
        lst.add(networkName);
        // 硬件控制命令
        objCmd.setHardWareCmd("Net_Status");
        // Parameters are attached as a list even when there is only one value.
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-006-02 通信失败" + e.getMessage());
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        // Same failure order as the card listing: NG, not found, blank, then False: anywhere.
        if (StringUtils.equals("NG", content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-02 通信失败 【" + "该命令未找到" + "】");
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        // isBlank also covers null, which keeps the indexOf test below from failing on a missing
        // reply.
        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-02 通信失败 返回值为 【null】");
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        // A False: reply is reported with its full text as ERR_MESSAGE.
        if (content.indexOf("False:") != -1) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-006-02 通信失败：【" + content + "】");
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        // Only the exact, case-sensitive replies "Enable" and "Disable" count as success. Any
        // other reply falls through to the NG result below with ERR_CODE -1.
        if (StringUtils.equals("Enable", content) || StringUtils.equals("Disable", content)) {
            // 状态信息
            retVal.setApiItemValue(content);
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-02 解析成功【" + content + "】");
            log.info("H2-006-02 获取物理网卡是否启用 Enable:启用/Disable：停用-END");
            return retVal;
        }

        // API调用结果
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        // 错误代码
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
        // 错误信息
        retVal.API_RET.setERR_MESSAGE("失败");
        // Reached for every reply that passed the checks above but is neither "Enable" nor
        // "Disable".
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
        // Same pipeline as the status query; only the command name and the success rule differ.
        log.info("H2-006-03 启用网卡-START");
        // 返回对象初始化
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // Blank names never reach the server.
        if (StringUtils.isEmpty(networkName)
                || StringUtils.isBlank(networkName)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
        // The card name is the one parameter of Net_Enable.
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败" + "|" + e.getMessage());
            log.info("H2-006-03 通信失败" + e.getMessage());
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        // NG and the not-found text are compared exactly, so a reply such as ng, or NG with a
        // trailing space, is not caught here and ends in the generic failure branch at the end.
        if (StringUtils.equals("NG", content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-03 通信失败 【" + "该命令未找到" + "】");
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-03 通信失败 返回值为 【null】");
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        if (content.indexOf("False:") != -1) {
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-006-03 通信失败：【" + content + "】");
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        // Only the exact reply True succeeds; the stored value is that raw reply, so a successful
        // call carries True as its value.
        if (StringUtils.equals("True", content)) {
            // 返回值
            retVal.setApiItemValue(content);
            // API调用结果
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            // 错误代码
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            // 错误信息
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-03 解析成功【" + content + "】");
            log.info("H2-006-03 启用网卡-END");
            return retVal;
        }

        // API调用结果
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        // 错误代码
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
        // 错误信息
        retVal.API_RET.setERR_MESSAGE("失败");
        // Any other reply, for example true in lower case, is logged with its text and returned as
        // NG with a plain message.
        log.info("H2-006-03 设置失败：【" + content + "】");
        log.info("H2-006-03 启用网卡-END");
        return retVal;
    }



	/**
	 * Sends Net_Disable with the card name. The else-if chain below checks the same cases in the
	 * same order as the Enable command, so equal replies give equal results.
	 */
	public IServerApiRetInfo setInternet_NetworkCard_Disable(String networkName)
	{
		log.info("H2-006-04 停用网卡-START");
		
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		// Null, empty and whitespace-only names fail before any command is built.
		if(StringUtils.isEmpty(networkName)||StringUtils.isBlank(networkName))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-04 参数为空");
			log.info("H2-006-04 停用网卡-END");
			return retVal;	
		}
	
		
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst=new ArrayList<String>();
		// Single parameter: the card name, unchanged.
		lst.add(networkName);

		objCmd.setHardWareCmd("Net_Disable");
		objCmd.setHardWareParams(lst);
		
		String cmdXml="";
		String content="";
		
		try{
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception e)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			
			log.info("H2-006-04 序列化失败"+e.getMessage());
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}	
		try{
			content=this.sendMsgToIServerServices(10097, cmdXml);
		}
		catch(Exception e)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			
			log.info("H2-006-04 通信失败"+e.getMessage());
			log.info("H2-006-04 停用网卡-END");
			return retVal;	
		}
		// A reply of exactly NG is checked first; StringUtils.equals is null-safe, so a null reply
		// moves on to the blank branch.
		if(StringUtils.equals("NG", content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");	
			
			log.info("H2-006-04 通信失败 返回值为 NG");
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}
		else if(StringUtils.equals("该命令未找到", content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");	
			
			log.info("H2-006-04 通信失败 【该命令未找到】");
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}
		else if(StringUtils.isEmpty(content)||StringUtils.isBlank(content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-04 通信失败 返回值为 【null】");
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}
		else if(content.indexOf("False:")!=-1)
		{
			// The False: text can appear anywhere in the reply; the whole reply becomes
			// ERR_MESSAGE.
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			
			log.info("H2-006-04 通信失败："+"【"+content+"】");
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}
		else if(StringUtils.equals("True", content))
		{
			// Success keeps the raw True as the item value.
			retVal.setApiItemValue(content);
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			
			log.info("H2-006-04 解析成功"+"【"+content+"】");
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}
		else
		{
			// Any other non-blank reply without False:, including True with surrounding spaces, is
			// a failure.
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-04 设置失败："+"【"+content+"】");
			log.info("H2-006-04 停用网卡-END");
			return retVal;
		}
	}
	
	
	
	/**
	 * With info null the command is sent without a parameter list, which the log text labels as
	 * the default connection; with info given, four non-blank fields are required and sent.
	 */
	public IServerApiRetInfo setInternet_Network3G_ConnectPPPOE(PPPOEInfo info) 
	{
		log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-START");
		
		// retVal, objCmd and lst are built before validation; lst is only attached when info is
		// present.
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst=new ArrayList<String>();
		
		if(info!=null)
		{
			// Checked in the order name, number, user, password; the first blank field ends the
			// call and only its name appears in the log.
			if(StringUtils.isEmpty(info.getConnectName())||StringUtils.isBlank(info.getConnectName()))
			{
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败");
				
				log.info("H2-006-05 ConnectName参数为空");
				log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
				return retVal;	
			}	
			else if(StringUtils.isEmpty(info.getConnectNumber())||StringUtils.isBlank(info.getConnectNumber()))
			{
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-006-05 ConnectNumber参数为空");
				log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
				return retVal;
			}
			else if(StringUtils.isEmpty(info.getConnectUser())||StringUtils.isBlank(info.getConnectUser()))
			{
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-006-05 ConnectUser参数为空");
				log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
				return retVal;	
			}	
			else if(StringUtils.isEmpty(info.getConnectPwd())||StringUtils.isBlank(info.getConnectPwd()))
			{
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-006-05 ConnectPwd参数为空");
				log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
				return retVal;	
			}	
	
			// Parameter order is fixed: name, number, user, password, the same as the validation
			// order above; the password is placed into the command text unchanged.
			lst.add(info.getConnectName());
			lst.add(info.getConnectNumber());
			lst.add(info.getConnectUser());
			lst.add(info.getConnectPwd());
			// Attached only in this branch, so a null info leaves HardWareInfo's parameters at
			// their default.
			objCmd.setHardWareParams(lst);	
		}
		
		// Set after the optional parameters; the order of the setters does not matter because
		// serialization happens only below.
		objCmd.setHardWareCmd("ConnectPPPOE");
		
		String cmdXml="";
		String content="";
		
		try{
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception e)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			
			log.info("H2-006-05 序列化失败"+e.getMessage());
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}	
		try{
			// Same target value 10097 as the other hardware commands; the reply is a plain string
			// checked below.
			content=this.sendMsgToIServerServices(10097, cmdXml);
		}
		catch(Exception e)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			
			log.info("H2-006-05 通信失败"+e.getMessage());
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;	
		}
		// Reply handling is the same chain as for Net_Enable: NG, not found, blank, False:, then
		// exact True.
		if(StringUtils.equals("NG", content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-05 通信失败 返回值为 NG");
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}
		else if(StringUtils.equals("该命令未找到", content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");	
			
			log.info("H2-006-05 通信失败 【该命令未找到】");
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}
		else if(StringUtils.isEmpty(content)||StringUtils.isBlank(content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-05 通信失败 返回值为 【null】");
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}
		else if(content.indexOf("False:")!=-1)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			
			log.info("H2-006-05 通信失败："+"【"+content+"】");
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}
		else if(StringUtils.equals("True", content))
		{
			// On success the value is the raw True reply.
			retVal.setApiItemValue(content);
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			
			log.info("H2-006-05 解析成功"+"【"+content+"】");
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}
		else
		{
			// Any other reply, such as a status text, fails with the plain failure message; its
			// text only goes to the log.
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-05 设置失败："+"【"+content+"】");
			log.info("H2-006-05 3G-pppoe连接--默认连接时候参数传 null-END");
			return retVal;
		}
	}



	/**
	 * Mirrors the connect command: a null info sends DisConnectPPPOE without parameters, while a
	 * non-null info must carry a non-blank connection name.
	 */
	public IServerApiRetInfo setInternet_Network3G_DisConnectPPPOE(PPPOEInfo info)
	{
		log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst=new ArrayList<String>();
		
		if(info!=null)
		{
			// Only the name is required here; number, user and password are ignored even when set.
			if(StringUtils.isEmpty(info.getConnectName())||StringUtils.isBlank(info.getConnectName()))
			{
				retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败");
				log.info("H2-006-06 ConnectName参数为空");
				log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
				return retVal;	
			}	
			// The single parameter is the connection name. The reply is then handled by the same
			// status chain as the Net_Disable and ConnectPPPOE commands.
			lst.add(info.getConnectName());
			objCmd.setHardWareParams(lst);	
		}
		// The command name is set after the optional parameter list; serialization follows.
		objCmd.setHardWareCmd("DisConnectPPPOE");
		
		String cmdXml="";
		String content="";
		
		try{
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception e)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			
			log.info("H2-006-06 序列化失败"+e.getMessage());
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}	
		try{
			content=this.sendMsgToIServerServices(10097, cmdXml);
		}
		catch(Exception e)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			
			log.info("H2-006-06 通信失败"+e.getMessage());
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;	
		}
		// Null-safe comparisons: a null reply falls through to the blank branch.
		if(StringUtils.equals("NG", content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-06 通信失败 返回值为 NG");
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}
		else if(StringUtils.equals("该命令未找到", content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");	
			
			log.info("H2-006-06 通信失败 【该命令未找到】");
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}
		else if(StringUtils.isEmpty(content)||StringUtils.isBlank(content))
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
		
			log.info("H2-006-06 通信失败 返回值为 【null】");
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}
		else if(content.indexOf("False:")!=-1)
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			
			log.info("H2-006-06 通信失败："+"【"+content+"】");
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}
		else if(StringUtils.equals("True", content))
		{
			// True is stored as the value on success.
			retVal.setApiItemValue(content);
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			
			log.info("H2-006-06 解析成功"+"【"+content+"】");
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}
		else
		{
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-006-06 设置失败："+"【"+content+"】");
			log.info("H2-006-06 3G-pppoe断开--默认断开时候参数传 null-END");
			return retVal;
		}
	}
	
	





    /**
     * Registers through the ZigbeeRegister command with four parameters; each must be non-blank or
     * the call fails before anything is sent.
     */
    public IServerApiRetInfo setInternet_Zigbee_Register(
            ZigbeeInfo objZigbeeInfo) {
        log.info("H2-006-07 Zigbee注册-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        HardWareInfo objCmd = new HardWareInfo();
        List<String> lst = new ArrayList<String>();
        // A null argument is replaced rather than rejected, so the field checks below run on the
        // new object.
        if (objZigbeeInfo == null) {
            // A missing ZigbeeInfo is checked as one whose fields are all blank.
            objZigbeeInfo = new ZigbeeInfo();
        }
        // Always true after the substitution above, so the four field checks always run.
        if (objZigbeeInfo != null) {
            // Checked in the order AppID, ZigbeeID, DeviceNormal, DeviceAbnormal; the first blank
            // one ends the call and is named in the log.
            if ((StringUtils.isEmpty(objZigbeeInfo.getAppID()) == true || StringUtils
                .isBlank(objZigbeeInfo.getAppID()) == true)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET
                    .setERR_MESSAGE("失败");
                log.info("H2-006-07 AppID参数为空");
                log.info("H2-006-07 Zigbee注册-END");
                return retVal;
            }
            if ((StringUtils.isEmpty(objZigbeeInfo.getZigbeeID()) == true || StringUtils
                .isBlank(objZigbeeInfo.getZigbeeID()) == true)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET
                    .setERR_MESSAGE("失败");
                log.info("H2-006-07 ZigbeeID参数为空");
                log.info("H2-006-07 Zigbee注册-END");
                return retVal;
            }
            if ((StringUtils.isEmpty(objZigbeeInfo.getDeviceNormal()) == true || StringUtils
                .isBlank(objZigbeeInfo.getDeviceNormal()) == true)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET
                    .setERR_MESSAGE("失败");
                log.info("H2-006-07 DeviceNormal参数为空");
                log.info("H2-006-07 Zigbee注册-END");
                return retVal;
            }
            if ((StringUtils.isEmpty(objZigbeeInfo.getDeviceAbnormal()) == true || StringUtils
                .isBlank(objZigbeeInfo.getDeviceAbnormal()) == true)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET
                    .setERR_MESSAGE("失败");
                log.info("H2-006-07 DeviceAbnormal参数为空");
                log.info("H2-006-07 Zigbee注册-END");
                return retVal;
            }
        }
        objCmd.setHardWareCmd("ZigbeeRegister");
        // Parameters are added in the same order they were checked: AppID, ZigbeeID, DeviceNormal,
        // DeviceAbnormal.
        lst.add(objZigbeeInfo.getAppID());
        lst.add(objZigbeeInfo.getZigbeeID());
        lst.add(objZigbeeInfo.getDeviceNormal());
        lst.add(objZigbeeInfo.getDeviceAbnormal());
        objCmd.setHardWareParams(lst);
        String strRetVal = "";
        String mainCmd = "";
        try {
            mainCmd = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET
                .setERR_MESSAGE("失败|"
                                + ex.getMessage());
            log.info("H2-006-07 序列化失败" + ex.getMessage());
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        try {
            // All hardware commands in this class send to the same service number, 10097. Only the
            // command name and parameter list tell them apart.
            strRetVal = sendMsgToIServerServices(10097, mainCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET
                .setERR_MESSAGE("失败|"
                                + ex.getMessage());
            log.info("H2-006-07 通信失败" + ex.getMessage());
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        // Reply checks: exact NG, exact not-found text, blank, False: anywhere, exact True, and
        // otherwise failure.
        if (StringUtils.equals("NG", strRetVal) == true) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-07 通信失败" + " 返回值为 NG");
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        else if (StringUtils.equals("该命令未找到", strRetVal) == true) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-07 通信失败" + " 【该命令未找到】");
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        else if ((StringUtils.isEmpty(strRetVal) == true || StringUtils
            .isBlank(strRetVal) == true)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-07 通信失败" + " 返回值为" + " 【null】");
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        else if (strRetVal.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(strRetVal);
            log.info("H2-006-07 通信失败：" + "【" + strRetVal + "】");
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        else if (StringUtils.equals("True", strRetVal) == true) {
            // Success keeps the raw True reply as the value.
            retVal.setApiItemValue(strRetVal);
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET
                .setERR_MESSAGE("成功");
            log.info("H2-006-07 解析成功" + "【" + strRetVal + "】");
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
        else {
            // Any other reply is reported as a failure with a plain message; its text only goes to
            // the log.
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-07 设置失败：" + "【" + strRetVal + "】");
            log.info("H2-006-07 Zigbee注册-END");
            return retVal;
        }
    }

    /**
     * Same flow as registration but needs only AppID, sent as the single parameter of
     * ZigbeeUnRegister.
     */
    public IServerApiRetInfo setInternet_Zigbee_UnRegister(
            ZigbeeInfo objZigbeeInfo) {
        log.info("H2-006-08 Zigbee注销-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        HardWareInfo objCmd = new HardWareInfo();
        List<String> lst = new ArrayList<String>();
        // Null is replaced by a new ZigbeeInfo so the AppID check below still applies.
        if (objZigbeeInfo == null) {
            // A missing ZigbeeInfo is checked as one whose fields are all blank.
            objZigbeeInfo = new ZigbeeInfo();
        }
        // Always true after the replacement above.
        if (objZigbeeInfo != null) {
            if ((StringUtils.isEmpty(objZigbeeInfo.getAppID()) == true || StringUtils
                .isBlank(objZigbeeInfo.getAppID()) == true)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET
                    .setERR_MESSAGE("失败");
                log.info("H2-006-08 AppID参数为空");
                log.info("H2-006-08 Zigbee注销-END");
                return retVal;
            }
        }
        objCmd.setHardWareCmd("ZigbeeUnRegister");
        // The other ZigbeeInfo fields are not sent, even when set.
        lst.add(objZigbeeInfo.getAppID());
        objCmd.setHardWareParams(lst);
        String strRetVal = "";
        String mainCmd = "";
        try {
            mainCmd = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET
                .setERR_MESSAGE("失败|"
                                + ex.getMessage());
            log.info("H2-006-08 通信失败" + ex.getMessage());
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        if (StringUtils.equals("NG", strRetVal) == true) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-08 通信失败" + " 返回值为 NG");
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        else if (StringUtils.equals("该命令未找到", strRetVal) == true) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-08 通信失败" + " 【该命令未找到】");
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        else if ((StringUtils.isEmpty(strRetVal) == true || StringUtils
            .isBlank(strRetVal) == true)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-08 通信失败" + " 返回值为" + " 【null】");
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        else if (strRetVal.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(strRetVal);
            log.info("H2-006-08 通信失败：" + "【" + strRetVal + "】");
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        else if (StringUtils.equals("True", strRetVal) == true) {
            // The value on success is the raw True reply.
            retVal.setApiItemValue(strRetVal);
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET
                .setERR_MESSAGE("成功");
            log.info("H2-006-08 解析成功" + "【" + strRetVal + "】");
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
        else {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-08 设置失败：" + "【" + strRetVal + "】");
            log.info("H2-006-08 Zigbee注销-END");
            return retVal;
        }
    }

    /**
     * Fetches data with ZigbeeGetData and no parameters; any reply that passes the failure checks
     * is returned as it came.
     */
    public IServerApiRetInfo getInternet_Zigbee_Data() {
        log.info("H2-006-09 获取Zigbee数据-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        HardWareInfo objCmd = new HardWareInfo();
        // No parameter list is attached, so the serialized command carries only the command name
        // and HardWareInfo's defaults.
        objCmd.setHardWareCmd("ZigbeeGetData");
        String strRetVal = "";
        String mainCmd = "";
        try {
            mainCmd = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET
                .setERR_MESSAGE("失败|"
                                + ex.getMessage());
            log.info("H2-006-09 通信失败" + ex.getMessage());
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
        // Failure checks in the usual order; there is no True test, because the reply itself is
        // the data.
        if (StringUtils.equals("NG", strRetVal) == true) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-09 通信失败" + " 返回值为 NG");
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
        else if (StringUtils.equals("该命令未找到", strRetVal) == true) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-09 通信失败" + " 【该命令未找到】");
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
        else if ((StringUtils.isEmpty(strRetVal) == true || StringUtils
            .isBlank(strRetVal) == true)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET
                .setERR_MESSAGE("失败");
            log.info("H2-006-09 通信失败" + " 返回值为" + " 【null】");
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
        else if (strRetVal.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(strRetVal);
            log.info("H2-006-09 通信失败：" + "【" + strRetVal + "】");
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
        else {
            // Whatever the server sent becomes the value; only NG, the not-found text, blank and
            // False: replies fail.
            retVal.setApiItemValue(strRetVal);
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET
                .setERR_MESSAGE("成功");
            log.info("H2-006-09 解析成功" + "【" + strRetVal + "】");
            log.info("H2-006-09 获取Zigbee数据-END");
            return retVal;
        }
    }

	/**
	 * H2-006-10 位置信息；例：A03E,407F
	 */
	public IServerApiRetInfo getInternet_3G_3GGetCI() {
		// Queries _3GGetCI and returns the raw reply as the value; the reply is not split or
		// validated.
		log.info("H2-006-10 位置信息；例：A03E,407F-START");
		IServerApiRetInfo retVal=new IServerApiRetInfo();
		String strRes="";
		HardWareInfo objCmd=new HardWareInfo();
		// No parameters are sent.
		objCmd.setHardWareCmd("_3GGetCI");
		String strCmd="";
		try {
			strCmd=IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-10 序列化失败"+e.getMessage());
			log.info("H2-006-10 位置信息；例：A03E,407F-END");
			return retVal;
		}
		try {
			strRes=sendMsgToIServerServices(10097, strCmd);
		} catch (Exception e1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
			log.info("H2-006-10 通信失败"+e1.getMessage());
			log.info("H2-006-10 位置信息；例：A03E,407F-END");
			return retVal;
		}
		// Separate ifs rather than an else-if chain, but each returns, so order and outcome equal
		// the chained form.
		if(StringUtils.equals("NG", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-10 通信失败 返回值为 NG");
			log.info("H2-006-10 位置信息；例：A03E,407F-END");
			return retVal;
		}
		if(StringUtils.equals("该命令未找到", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-10 通信失败 【该命令未找到】");
			log.info("H2-006-10 位置信息；例：A03E,407F-END");
			return retVal;
		}
		if(StringUtils.isEmpty(strRes)||StringUtils.isBlank(strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-10 通信失败 返回值为 【null】");
			log.info("H2-006-10 位置信息；例：A03E,407F-END");
			return retVal;
		}
		
		// The False: test comes after the blank test, so strRes is non-null here.
		if(strRes.indexOf("False:")!=-1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(strRes);
			log.info("H2-006-10 通信失败："+"【"+strRes+"】");
			log.info("H2-006-10 位置信息；例：A03E,407F-END");
			return retVal;
		}
		
		// A reply like the documented example passes through unchanged as the value string.
		retVal.setApiItemValue(strRes);
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-006-10 解析成功"+"【"+strRes+"】");
		log.info("H2-006-10 位置信息；例：A03E,407F-END");
		return retVal;
	}
	
	/**
	 * H2-006-11 获取流量信息
	 */
	public IServerApiRetInfo getInternet_3G_3GFluex() {
		// Same shape as the location query, with the _3GFluex command; the reply is returned
		// unparsed.
		log.info("H2-006-11 获取流量信息-START");
		IServerApiRetInfo retVal=new IServerApiRetInfo();
		String strRes="";
		HardWareInfo objCmd=new HardWareInfo();
		objCmd.setHardWareCmd("_3GFluex");
		String strCmd="";
		try {
			strCmd=IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-11 序列化失败"+e.getMessage());
			log.info("H2-006-11 获取流量信息-END");
			return retVal;
		}
		try {
			strRes=sendMsgToIServerServices(10097, strCmd);
		} catch (Exception e1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
			log.info("H2-006-11 通信失败"+e1.getMessage());
			log.info("H2-006-11 获取流量信息-END");
			return retVal;
		}
		// Null-safe exact matches; a null reply reaches the blank test.
		if(StringUtils.equals("NG", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-11 通信失败 返回值为 NG");
			log.info("H2-006-11 获取流量信息-END");
			return retVal;
		}
		if(StringUtils.equals("该命令未找到", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-11 通信失败 【该命令未找到】");
			log.info("H2-006-11 获取流量信息-END");
			return retVal;
		}
		if(StringUtils.isEmpty(strRes)||StringUtils.isBlank(strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-11 通信失败 返回值为 【null】");
			log.info("H2-006-11 获取流量信息-END");
			return retVal;
		}
		
		if(strRes.indexOf("False:")!=-1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(strRes);
			log.info("H2-006-11 通信失败："+"【"+strRes+"】");
			log.info("H2-006-11 获取流量信息");
			return retVal;
		}
		
		// The raw reply becomes the value; no parsing is done here.
		retVal.setApiItemValue(strRes);
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-006-11 解析成功"+"【"+strRes+"】");
		log.info("H2-006-11 获取流量信息-END");
		return retVal;
	}
	
	/**
	 * H2-006-11.1 获取所有流量信息
	 */
	public IServerApiRetInfo getInternet_3G_Flow() {
		// Sends _3GFlow, a different command name from _3GFluex above, and also returns the raw
		// reply.
		log.info("H2-006-11.1 获取所有流量信息-START");
		IServerApiRetInfo retVal=new IServerApiRetInfo();
		String strRes="";
		HardWareInfo objCmd=new HardWareInfo();
		objCmd.setHardWareCmd("_3GFlow");
		String strCmd="";
		try {
			strCmd=IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-11.1 序列化失败"+e.getMessage());
			log.info("H2-006-11.1 获取所有流量信息-END");
			return retVal;
		}
		
		try {
			strRes=sendMsgToIServerServices(10097, strCmd);
		} catch (Exception e1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
			log.info("H2-006-11.1 通信失败"+e1.getMessage());
			log.info("H2-006-11.1 获取所有流量信息-END");
			return retVal;
		}
		if(StringUtils.equals("NG", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-11.1 通信失败 返回值为 NG");
			log.info("H2-006-11.1 获取所有流量信息-END");
			return retVal;
		}
		
		if(StringUtils.equals("该命令未找到", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-11.1 通信失败 【该命令未找到】");
			log.info("H2-006-11.1 获取所有流量信息-END");
			return retVal;
		}
		
		if(StringUtils.isEmpty(strRes)||StringUtils.isBlank(strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-11.1 通信失败 返回值为 【null】");
			log.info("H2-006-11.1 获取所有流量信息-END");
			return retVal;
		}
		// False: anywhere in the reply makes the call fail with that reply as the message.
		if(strRes.indexOf("False:")!=-1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(strRes);
			log.info("H2-006-11.1 通信失败："+"【"+strRes+"】");
			log.info("H2-006-11.1 获取所有流量信息-END");
			return retVal;
		}
		// Success stores the unparsed reply.
		retVal.setApiItemValue(strRes);
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-006-11.1 解析成功"+"【"+strRes+"】");
		log.info("H2-006-11.1 获取所有流量信息-END");
		return retVal;
	}
	
	/**
	 * H2-006-11.2 获取3G信息
	 */
	public ThreeGInfo getInternet_3G_Info(){
		// Unlike the raw 3G queries above, this one parses the reply as XML into a structured
		// result.
		log.info("H2-006-11.2 获取3G信息-START");
		// The result object; its API_RET carries the outcome, and its three data fields are filled
		// only after a successful parse.
		ThreeGInfo retVal=new ThreeGInfo();
		String strRes="";
		HardWareInfo objCmd=new HardWareInfo();
		objCmd.setHardWareCmd("_3GInfo");
		String strCmd="";
		try {
			strCmd=IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-11.2 序列化失败"+e.getMessage());
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
		
		try {
			strRes=sendMsgToIServerServices(10097, strCmd);
		} catch (Exception e1) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
			log.info("H2-006-11.2 通信失败"+e1.getMessage());
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
		if(StringUtils.equals("NG", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-11.2 通信失败 返回值为 NG");
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
		
		if(StringUtils.equals("该命令未找到", strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-11.2 通信失败 【该命令未找到】");
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
		if(StringUtils.isEmpty(strRes)||StringUtils.isBlank(strRes)){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-11.2 通信失败 返回值为 【null】");
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
		
		if(strRes.indexOf("False:")!=-1){
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(strRes);
			log.info("H2-006-11.2 通信失败："+"【"+strRes+"】");
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
		// Written fully qualified because ThreeGInfo is already imported from the environment info
		// package for the return type.
		com.zenralio.iserver.api.support.obj.ThreeGInfo objRet=null;
		try {
			// A parse error, or a null objRet, throws into the catch and yields NG with the
			// exception text.
			objRet = IServerXmlEncoder.parseIServerThreeGInfo(strRes);
			// Only three fields are copied: CommunityID, PhoneNumber and FlowInfo.
			retVal.setCommunityID(objRet.getCommunityID());
			retVal.setPhoneNumber(objRet.getPhoneNumber());
			retVal.setFlowInfo(objRet.getFlowInfo());
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-11.2 解析成功"+"【"+strRes+"】");
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		} catch (Exception e1) {
			// A parse failure is logged with the serialization label but reported as NG with the
			// exception text.
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e1.getMessage());
			log.info("H2-006-11.2 序列化失败" + e1.getMessage());
			log.info("H2-006-11.2 获取3G信息-END");
			return retVal;
		}
	}


	/**
	 * Network-related server calls: 3G messaging, communication user information
	 * and download programme information, turned into result objects.
	 */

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
        // Neither argument is checked for blank: null or empty values go into the parameter list
        // as given.
        log.info("H2-006-12 发送信息-START");

        IServerApiRetInfo retVal = new IServerApiRetInfo();

        HardWareInfo objCmd = new HardWareInfo();
        objCmd.setHardWareCmd("_3GSendMsg");
        List<String> lst = new ArrayList<String>();
        // Number first, then text; this is the parameter order of _3GSendMsg.
        lst.add(sendNumber);
        lst.add(context);
        objCmd.setHardWareParams(lst);

        String strCmdXML = "";
        try {
            // 参数格式化
            strCmdXML = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|"
                    + ex.getMessage());
            log.info("H2-006-12 序列化失败" + ex.getMessage());
            log.info("H2-006-12 发送信息-END");
            return retVal;
        }

        String strReturnValue = "";
        try {

            // All hardware calls in this class send to 10097; the command name and its parameters in
            // the XML differ.
            strReturnValue = sendMsgToIServerServices(10097,
                    strCmdXML);

        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|"
                    + ex.getMessage());
            log.info("H2-006-12 通信失败" + ex.getMessage());
            log.info("H2-006-12 发送信息-END");
            return retVal;
        }

        // The usual failure chain runs before the True test.
        if (StringUtils.equals("NG", strReturnValue)) {
            // 异常终了
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-12 通信失败 返回值为 NG");
            log.info("H2-006-12 发送信息-END");
            return retVal;

        } else if (StringUtils.equals("该命令未找到",
                strReturnValue)) {
            // 该命令未找到
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-12 通信失败 【该命令未找到】");
            log.info("H2-006-12 发送信息-END");
            return retVal;

        } else if (StringUtils.isEmpty(strReturnValue)
                || StringUtils.isBlank(strReturnValue)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-12 通信失败 返回值为 【null】");
            log.info("H2-006-12 发送信息-END");
            return retVal;

        } else {

            // 返回的错误代码（False:）
            if (strReturnValue.indexOf("False:") != -1) {

                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE(strReturnValue);

                log.info("H2-006-12 通信失败：【" + strReturnValue + "】");
                log.info("H2-006-12 发送信息-END");
                return retVal;
            } else {
                // 命令执行结果

                if (StringUtils.equals("True", strReturnValue)) {
                    // Success is reported with the value OK, not the raw True reply.
                    retVal.setApiItemValue("OK");
                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
                    retVal.API_RET.setERR_MESSAGE("成功");

                    log.info("H2-006-11.2 解析成功【" + strReturnValue
                            + "】");
                    log.info("H2-006-11.2 获取3G信息-END");

                    return retVal;
                } else {

                    // A reply other than True still returns API_CALL_OK and success codes, with NG
                    // only in the value, so callers must read the value to tell this case from a
                    // True reply.
                    retVal.setApiItemValue("NG");
                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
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
        log.info("H2-006-13 获取网络下载模块用户信息-START");
        // Its fields are filled from the JSON keys status, uid, user, passwd and authstate.
        CommunicationUserInfo retVal = new CommunicationUserInfo();
        HardWareInfo objCmd = new HardWareInfo();
        // No parameters are attached.
        objCmd.setHardWareCmd("Slave_CommunicationDownload_SGETUSERINFO");
        String strCmdXML = "";
        try {
            // 参数格式化
            strCmdXML = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|"
                    + ex.getMessage());
            log.info("H2-006-13 通信失败" + ex.getMessage());
            log.info("H2-006-13 获取网络下载模块用户信息-END");
            return retVal;
        }
        if (StringUtils.equals("NG", strReturnValue)) {
            // 异常终了
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-13 通信失败 返回值为 NG");
            log.info("H2-006-13 获取网络下载模块用户信息-END");
            return retVal;
        } else if (StringUtils.equals("该命令未找到",
                strReturnValue)) {
            // 该命令未找到
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-13 通信失败 【该命令未找到】");
            log.info("H2-006-13 获取网络下载模块用户信息-END");
            return retVal;
        } else if (StringUtils.isEmpty(strReturnValue)
                || StringUtils.isBlank(strReturnValue)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-13 通信失败 返回值为 【null】");
            log.info("H2-006-13 获取网络下载模块用户信息-END");
            return retVal;
        } else {
            // 返回的错误代码（False:）
            if (strReturnValue.indexOf("False:") != -1) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE(strReturnValue);
                log.info("H2-006-13 通信失败："
                        + "【" + strReturnValue
                        + "】");
                log.info("H2-006-13 获取网络下载模块用户信息-END");
                return retVal;
            } else {
                // JSON字符串转换
                JSONObject objJSON = getJSONObject(strReturnValue);
                // A null from getJSONObject is treated as a reply that could not be read as a JSON
                // object and is reported as NG with a parse-failure message.
                if (objJSON == null) {
                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
                // Fields were set as value plus empty string: a missing key gives the text null
                // and a number 5 gives 5, so no field is left as a Java null.
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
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
        log.info("H2-006-14 获取下载节目单信息-START");
        // Seven JSON keys are copied into the result: status, progid, progtype, curproglsver,
        // dlstatus, dlprognum and dlprogress.
        CommunicationPROGInfo retVal = new CommunicationPROGInfo();
        HardWareInfo objCmd = new HardWareInfo();
        // A command without parameters.
        objCmd.setHardWareCmd("Slave_CommunicationDownload_SGETPROGINFO");
        String strCmdXML = "";
        try {
            // 参数格式化
            strCmdXML = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|"
                    + ex.getMessage());
            log.info("H2-006-14 通信失败" + ex.getMessage());
            log.info("H2-006-14 获取下载节目单信息-END");
            return retVal;
        }
        if (StringUtils.equals("NG", strReturnValue)) {
            // 异常终了
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-14 通信失败 返回值为 NG");
            log.info("H2-006-14 获取下载节目单信息-END");
            return retVal;
        } else if (StringUtils.equals("该命令未找到",
                strReturnValue)) {
            // 该命令未找到
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-14 通信失败 【该命令未找到】");
            log.info("H2-006-14 获取下载节目单信息-END");
            return retVal;
        } else if (StringUtils.isEmpty(strReturnValue)
                || StringUtils.isBlank(strReturnValue)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-14 通信失败 返回值为 【null】");
            log.info("H2-006-14 获取下载节目单信息-END");
            return retVal;
        } else {
            // 返回的错误代码（False:）
            if (strReturnValue.indexOf("False:") != -1) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE(strReturnValue);
                log.info("H2-006-14 通信失败："
                        + "【" + strReturnValue
                        + "】");
                log.info("H2-006-14 获取下载节目单信息-END");
                return retVal;
            } else {
                // JSON字符串转换
                JSONObject objJSON = getJSONObject(strReturnValue);
                // A reply that is not a JSON object ends here with NG.
                if (objJSON == null) {
                    retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                    retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
                // The copied fields are strings; missing keys show up as the text null, and the
                // status key is not tested before success is reported.
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
                retVal.API_RET.setERR_MESSAGE("成功");
                log.info("H2-006-14 解析成功【" + strReturnValue + "】");
                log.info("H2-006-14 获取下载节目单信息-END");
                return retVal;
            }
        }
    }



	/**
	 * H2-006-15 下载模块日志记录<br>
	 * <br>
	 */
	public IServerApiRetInfo getInternet_Communication_LogInfo() {
		// Reads log text from the JSON key logs and returns it with one character replaced.
		log.info("H2-006-15 获取下载模块日志记录-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		// No parameters are attached to the command.
		HardWareInfo objCmd = new HardWareInfo();

		// 设置执行下载模块日志记录的命令<br>
		objCmd.setHardWareCmd("Slave_CommunicationDownload_SGETLOG");

		String cmdXml = "";
		String content = "";
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-15 序列化失败" + e.getMessage());
			log.info("H2-006-15 获取下载模块日志记录-END");
			return retVal;
		}
		try {
			content = this.sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-15 通信失败" + e.getMessage());
			log.info("H2-006-15 获取下载模块日志记录-END");
			return retVal;
		}

		// An exact match for NG comes first; the null-safe comparison lets a null reply reach the
		// blank test.
		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-15 通信失败 返回值为 NG");
			log.info("H2-006-15 获取下载模块日志记录-END");
			return retVal;
		} else if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-15 通信失败 【该命令未找到】");
			log.info("H2-006-15 获取下载模块日志记录-END");
			return retVal;
		} else if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-15 通信失败 返回值为 【null】");
			log.info("H2-006-15 获取下载模块日志记录-END");
			return retVal;
		}

		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-006-15 通信失败：【" + content + "】");
			log.info("H2-006-15 获取下载模块日志记录-END");
            return retVal;
		}
		// Only reached after the failure checks, so content is non-blank and free of False:.
		JSONObject jsonObj = this.getJSONObject(content);

		// A reply that is not a JSON object is reported as a parse failure.
		if (jsonObj == null) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-15 获取Json失败：【" + content + "】");
			log.info("H2-006-15 获取下载模块日志记录-END");
			return retVal;
		}

		// String.valueOf on the value: a missing logs key yields the text null, which is then
		// returned as a success value.
		String logs = String
				.valueOf(jsonObj.get("logs"));

		// 将logs内的$改为|
		retVal.setApiItemValue(logs.replace("$", "|"));
		// The value was built by replacing every $ with |; for example a$b$c becomes a|b|c.
		retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-006-15 解析成功【" + content + "】");
		log.info("H2-006-15 获取下载模块日志记录-END");

		return retVal;
	}
	
	
	/**
	 * H2-006-16 获取EDS地址<br>
	 * <br>
	 */
	public IServerApiRetInfo getInternet_Communication_EDSAddr() {
		// Uses the same system-info command as the download directory and socket port getters and
		// keeps only the eds key.
		log.info("H2-006-16 获取EDS地址-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		// No parameter list is set.
		HardWareInfo objCmd = new HardWareInfo();

		// 设置执行获取EDS地址的命令
		objCmd.setHardWareCmd("Slave_CommunicationDownload_SGETSYSINFO");

		String cmdXml = "";
		String content = "";
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-16 序列化失败" + e.getMessage());
			log.info("H2-006-16 获取EDS地址-END");
			return retVal;
		}
		try {
			content = this.sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-16 通信失败" + e.getMessage());
			log.info("H2-006-16 获取EDS地址-END");
			return retVal;
		}

		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-16 通信失败 返回值为 NG");
			log.info("H2-006-16 获取EDS地址-END");
			return retVal;
		} else if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-16 通信失败 【该命令未找到】");
			log.info("H2-006-16 获取EDS地址-END");
			return retVal;
		} else if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-16 通信失败 返回值为 【null】");
			log.info("H2-006-16 获取EDS地址-END");
			return retVal;
		}

		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-006-16 通信失败：【" + content + "】");
			log.info("H2-006-16 获取EDS地址-END");
            return retVal;
		}
		// Parsed only after the failure checks pass.
		JSONObject jsonObj = this.getJSONObject(content);

		if (jsonObj == null) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-16 获取Json失败：【" + content + "】");
			log.info("H2-006-16 获取EDS地址-END");
			return retVal;
		}

		// No status test here, unlike the directory and port getters that use the same command:
		// any JSON object is a success, and a missing eds key gives the value null as text.
		retVal.setApiItemValue(String.valueOf(jsonObj.get("eds")));
		retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		log.info("H2-006-16 解析成功【" + content + "】");
		log.info("H2-006-16 获取EDS地址-END");

		return retVal;
	}
	
	/**
	 * H2-006-17 设置EDS地址<br>
	 * <br>
	 */
	public IServerApiRetInfo setInternet_Communication_EDSAddr(String EdsUrl) {
		// The address is not checked for blank before sending; a null or empty value goes into the
		// parameter list.
		log.info("H2-006-17 设置Eds地址-START");
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		List<String> lst = new ArrayList<String>();
		
		// The address is the single parameter of CSETEDSADDR.
		lst.add(EdsUrl);
		
		HardWareInfo objCmd = new HardWareInfo();

		// 设置执行设置EDS地址的命令
		objCmd.setHardWareCmd("Slave_CommunicationDownload_CSETEDSADDR");
		objCmd.setHardWareParams(lst);

		String cmdXml = "";
		String content = "";
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-17 序列化失败" + e.getMessage());
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		}
		try {
			content = this.sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			log.info("H2-006-17 通信失败" + e.getMessage());
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		}

		if (StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-17 通信失败 返回值为 NG");
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		} else if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-17 通信失败 【该命令未找到】");
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		} else if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-17 通信失败 返回值为 【null】");
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		}

		if (content.indexOf("False:") != -1) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-006-17 通信失败：【" + content + "】");
			log.info("H2-006-17 设置Eds地址-END");
            return retVal;
		}
		JSONObject jsonObj = this.getJSONObject(content);

		if (jsonObj == null) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-17 获取Json失败：【" + content + "】");
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		}

		// Success needs a status of exactly ok in lower case; String.valueOf turns a missing
		// status into the text null, which fails.
		if(StringUtils.equals(String.valueOf(jsonObj.get("status")), "ok")){
			retVal.setApiItemValue("OK");
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-16 解析成功【" + content + "】");
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		}else{
			// Any other status, OK in upper case included, is a failure with a plain message.
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-17 解析失败【" + content + "】");
			log.info("H2-006-17 设置Eds地址-END");
			return retVal;
		}
	}



    /**
     * H2-006-18
     * 根据下载用户获取激活状态
     */
    public IServerApiRetInfo getInternet_Communication_ActiveStatus(String userName) {
        // Sends CGETACTIVESTATUS with no parameters and reduces the JSON status to the value 1 or
        // 0.
        log.info("H2-006-18 根据下载用户获取激活状态-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        HardWareInfo objCmd = new HardWareInfo();

        // The command carries no parameter list.
        objCmd.setHardWareCmd("Slave_CommunicationDownload_CGETACTIVESTATUS");
        String cmdXml = "";
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
            log.info("H2-006-18 序列化失败" + ex.getMessage());
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        }
        String content = "";
        try {
            // The same port is passed by every hardware command.
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-006-18 通信失败" + e.getMessage());
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        }

        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-18 通信失败 返回值为 NG");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;

        } else if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-18 通信失败 【该命令未找到】");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;

        } else if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-18 通信失败 返回值为 【null】");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        } else if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-006-18 通信失败：【" + content + "】");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        }

        // Reached only when the reply is non-blank, not NG, not the not-found text and free of
        // False:.
        JSONObject jsonObj = getJSONObject(content);
        if (jsonObj == null) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("解析失败");
            log.info("H2-006-18 获取Json失败：【" + content + "】");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        } else if (StringUtils.equals(String.valueOf(jsonObj.get("status")), "1")) {
            // String.valueOf makes both the string 1 and an integral number 1 match, since each
            // prints as 1; a value of 1.0 prints as 1.0 and goes to the else branch.
            retVal.setApiItemValue("1");
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-18 解析成功【" + content + "】");
            log.info("H2-006-18 根据下载用户获取激活状态-END");
            return retVal;
        } else {
            // Any status other than "1", including a missing one, still counts as a successful
            // call with value "0". Unlike the other JSON status checks, it is not reported as NG.
            retVal.setApiItemValue("0");
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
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
        log.info("H2-006-19 设置下载用户激活状态-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // User name, password and status are each required; the first blank one, in that order,
        // ends the call.
        if (StringUtils.isEmpty(userName) || StringUtils.isBlank(userName)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-19 userName参数为空");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        } else if (StringUtils.isEmpty(password) || StringUtils.isBlank(password)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-19 password参数为空");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        } else if (StringUtils.isEmpty(status) || StringUtils.isBlank(status)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-19 status参数为空");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        }

        HardWareInfo objCmd = new HardWareInfo();
        List<String> lst = new ArrayList<String>();
        // Parameter order is user name, password, status, the same as the checks above.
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
            log.info("H2-006-19 序列化失败" + ex.getMessage());
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        }
        String content = "";
        try {
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-006-19 通信失败" + e.getMessage());
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        }

        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-19 通信失败 返回值为 NG");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;

        } else if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-19 通信失败 【该命令未找到】");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;

        } else if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-19 通信失败 返回值为 【null】");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        } else if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-006-19 通信失败：【" + content + "】");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        }

        // Same parse step as the other download-module commands: a null object means the reply was
        // not a JSON object.
        JSONObject jsonObj = getJSONObject(content);
        if (jsonObj == null) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("解析失败");
            log.info("H2-006-19 获取Json失败：【" + content + "】");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        } else if (StringUtils.equals(String.valueOf(jsonObj.get("status")), "ok")) {
            // Only a status of exactly ok succeeds, with the value OK.
            retVal.setApiItemValue("OK");
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-19 解析成功【" + content + "】");
            log.info("H2-006-19 设置下载用户激活状态-END");
            return retVal;
        } else {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
        // Shares the system-info command with the EDS and port getters and returns the dir key.
        log.info("H2-006-20 获取接收根目录-START");
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        HardWareInfo objCmd = new HardWareInfo();

        // No parameters are sent.
        objCmd.setHardWareCmd("Slave_CommunicationDownload_SGETSYSINFO");
        String cmdXml = "";
        try {
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception ex) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
            log.info("H2-006-20 序列化失败" + ex.getMessage());
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        }
        String content = "";
        try {
            content = sendMsgToIServerServices(10097, cmdXml);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-006-20 通信失败" + e.getMessage());
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        }

        if (StringUtils.equals("NG", content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-20 通信失败 返回值为 NG");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;

        } else if (StringUtils.equals("该命令未找到", content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-006-20 通信失败 【该命令未找到】");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;

        } else if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-20 通信失败 返回值为 【null】");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        } else if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-006-20 通信失败：【" + content + "】");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        }

        JSONObject jsonObj = getJSONObject(content);
        if (jsonObj == null) {
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("解析失败");
            log.info("H2-006-20 获取Json失败：【" + content + "】");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        } else if (StringUtils.equals(String.valueOf(jsonObj.get("status")), "ok")) {
            // Requires status ok, then returns dir as text; a missing dir key still succeeds with
            // the text null.
            retVal.setApiItemValue(String.valueOf(jsonObj.get("dir")));
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-006-20 解析成功【" + content + "】");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        } else {
            // Any other status fails with a plain message.
            retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-006-20 解析失败【" + content + "】");
            log.info("H2-006-20 获取接收根目录-END");
            return retVal;
        }
    }




	/**
	 * H2-006-21 设置通信下载模块目录
	 * 
	 * @param dir 目录名称
	 * @return IServerApiRetInfo
	 */
	public IServerApiRetInfo setInternet_Communication_DownLoadDir(String dir) {
		log.info("H2-006-21 设置接收根目录-START");
		IServerApiRetInfo retVal=new IServerApiRetInfo();
		// Blank directory names are rejected before any command is built.
		if(StringUtils.isEmpty(dir) || StringUtils.isBlank(dir)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-21 userName参数为空");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst = new ArrayList<String>();
		// The directory is the only parameter of CSETDOWNLOADDIR and is sent untrimmed.
		lst.add(dir);
		objCmd.setHardWareCmd("Slave_CommunicationDownload_CSETDOWNLOADDIR");
		objCmd.setHardWareParams(lst);
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-006-21 序列化失败"+e.getMessage());
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
		String content = "";

		try {
			// The same service value, 10097, is used by every hardware command, so each command goes to
			// the same service.
			content = sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-006-21 通信失败"+e.getMessage());
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
		if(StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-21 通信失败 返回值为 NG");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}else if(StringUtils.equals("该命令未找到" , content )) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-21 通信失败 【该命令未找到】");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}else if(StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-21 通信失败 返回值为 【null】");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
		// After the blank test, so content is non-null here.
		if(content.indexOf("False:") !=-1){//取值异常
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-006-21 通信失败：【" + content +"】");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
		// 解析数据
		JSONObject jsonObj = getJSONObject(content);
		if (jsonObj == null) {//取值异常
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-21 获取Json失败：【" + content +"】");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
		//往data中存放硬件执行的状态信息
		if(StringUtils.equals(String.valueOf(jsonObj.get("status")),"ok")) {
			// The value is OK rather than the reply text.
			retVal.setApiItemValue("OK");
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-21 解析成功【" + content +"】");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}else {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-21 解析失败【" + content +"】");
			log.info("H2-006-21 设置接收根目录-END");
			return retVal;
		}
	}

	/**
	 * H2-006-22 获取下载模块Socket 端口号
	 * 
	 * @return IServerApiRetInfo
	 */
	public IServerApiRetInfo getInternet_Communication_SocketPort() {
		// Third user of the system-info command; this one needs status ok and returns the port
		// key.
		log.info("H2-006-22 获取下载模块Socket 端口号-START");
		IServerApiRetInfo retVal=new IServerApiRetInfo();
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Slave_CommunicationDownload_SGETSYSINFO");
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-006-22 序列化失败"+e.getMessage());
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}
		String content = "";
		try {
			content = sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-006-22 通信失败"+e.getMessage());
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}
		if(StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-22 通信失败 返回值为 NG");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}else if(StringUtils.equals("该命令未找到" , content )) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-22 通信失败 【该命令未找到】");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}else if(StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-22 通信失败 返回值为 【null】");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}
		if(content.indexOf("False:") !=-1){//取值异常
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-006-22 通信失败：【" + content +"】");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}
		// 解析数据
		JSONObject jsonObj = getJSONObject(content);
		if (jsonObj == null) {//取值异常
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-22 获取Json失败：【" + content +"】");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}
		//往data中存放端口号
		if(StringUtils.equals(String.valueOf(jsonObj.get("status")),"ok")) {
			// The port is returned as text: a JSON number 8080 becomes 8080, and a missing key
			// gives the text null.
			retVal.setApiItemValue(String.valueOf(jsonObj.get("port")));
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-22 解析成功【" + content +"】");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}else {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-22 解析失败【" + content +"】");
			log.info("H2-006-22 获取下载模块Socket 端口号-END");
			return retVal;
		}
	}

	/**
	 * H2-006-23 设置下载模块Socket 端口号
	 * @param port 端口号
	 * @return IServerApiRetInfo
	 */
	public IServerApiRetInfo setInternet_Communication_SocketPort(String port) {
		log.info("H2-006-23 设置下载模块Socket 端口号-START");
		IServerApiRetInfo retVal=new IServerApiRetInfo();
		// Only blankness is checked; the port text is not checked to be numeric and is sent as
		// given.
		if(StringUtils.isEmpty(port) || StringUtils.isBlank(port)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-23 port参数为空");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
		HardWareInfo objCmd = new HardWareInfo();
		List<String> lst = new ArrayList<String>();
		// The single parameter of CSETSOCKPORT.
		lst.add(port);
		objCmd.setHardWareCmd("Slave_CommunicationDownload_CSETSOCKPORT");
		objCmd.setHardWareParams(lst);
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-006-23 序列化失败"+e.getMessage());
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
		String content = "";
		try {
			content = sendMsgToIServerServices(10097, cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|"+e.getMessage());
			log.info("H2-006-23 通信失败"+e.getMessage());
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
		if(StringUtils.equals("NG", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-23 通信失败 返回值为 NG");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}else if(StringUtils.equals("该命令未找到" , content )) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-23 通信失败 【该命令未找到】");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}else if(StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-23 通信失败 返回值为 【null】");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
		if(content.indexOf("False:") !=-1){//取值异常
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE(content);
			log.info("H2-006-23 通信失败：【" + content +"】");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
		// 解析数据
		JSONObject jsonObj = getJSONObject(content);
		if (jsonObj == null) {//取值异常
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-23 获取Json失败：【" + content +"】");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
		//往data中存放硬件执行的状态信息
		if(StringUtils.equals(String.valueOf(jsonObj.get("status")),"ok")) {
			// Status ok gives the value OK; anything else fails.
			retVal.setApiItemValue("OK");
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-23 解析成功【" + content +"】");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}else {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-23 解析失败【" + content +"】");
			log.info("H2-006-23 设置下载模块Socket 端口号-END");
			return retVal;
		}
	}



	
	/**
	 * Reads a hardware ID with CGETHWIDProg, without parameters; status ok is required, and the
	 * value comes from the HWID key.
	 */
	public IServerApiRetInfo getInternet_Communication_HardWareID(){
		log.info("H2-006-24 获取硬件序列号-START");
		IServerApiRetInfo retinfo = new IServerApiRetInfo();
		//2、序列化
		HardWareInfo objCmd = new HardWareInfo();
		// No parameter list is set.
		objCmd.setHardWareCmd("Slave_CommunicationDownload_CGETHWIDProg");
		String commandStr = "";
		try{
			commandStr = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception ex){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败|"+ ex.getMessage());
			log.info("H2-006-24 序列化失败"+ ex.getMessage());
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
		//3、执行发送，并获取结果
		String retString = "";
		try{
			retString = sendMsgToIServerServices(10097, commandStr);
		}catch(Exception ex){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败|"+ ex.getMessage());
			log.info("H2-006-24 通信失败"+ ex.getMessage());
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
		
		if(StringUtils.equals("NG", retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-24 通信失败 返回值为 NG");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
		
		if(StringUtils.equals("该命令未找到", retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-24 通信失败 【该命令未找到】");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
		if(StringUtils.isEmpty(retString) ||StringUtils.isBlank(retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-24 通信失败 返回值为 【null】");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
		//4、解析返回结果
		if(retString.indexOf("False:") != -1 ){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE(retString);
			log.info("H2-006-24 通信失败："+"【" + retString + "】");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
		// Parsed after the failure chain; a null object is reported as a parse failure.
		JSONObject jsonObj = getJSONObject(retString);
		if(jsonObj == null ){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-24 获取Json失败："+"【" + retString + "】");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}

		// Value plus empty string gives the same text as String.valueOf, so a missing status
		// becomes null and fails the test.
		if(StringUtils.equals(jsonObj.get("status")+"", "ok")){
			// A missing HWID key still succeeds, with the value null as text.
			retinfo.setApiItemValue(jsonObj.get("HWID") + "");
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retinfo.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-24 解析成功【" + retString + "】");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}else{
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-24 解析失败【" + retString + "】");
			log.info("H2-006-24 获取硬件序列号-END");
			return retinfo;
		}
	}
	
	/**
	 * Writes a hardware ID with CSETHWIDProg; the ID must be non-blank and is sent as the single
	 * parameter.
	 */
	public IServerApiRetInfo setInternet_Communication_HardWareID(String sn){
		log.info("H2-006-25 设置硬件序列号-START");
		IServerApiRetInfo retinfo = new IServerApiRetInfo();
		if (StringUtils.isEmpty(sn) || StringUtils.isBlank(sn)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-25 sn参数为空");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		//2、序列化
		HardWareInfo objCmd = new HardWareInfo();
		List<String> list = new ArrayList<String>();
		list.add(sn);
		// Command name for the write; the getter above uses the matching read command.
		objCmd.setHardWareCmd("Slave_CommunicationDownload_CSETHWIDProg");
		objCmd.setHardWareParams(list);
		String commandStr = "";
		try{
			commandStr = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception ex){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败|"+ ex.getMessage());
			log.info("H2-006-25 序列化失败"+ ex.getMessage());
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		//3、执行发送，并获取结果
		String retString = "";
		try{
			retString = sendMsgToIServerServices(10097, commandStr);
		}catch(Exception ex){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败|"+ ex.getMessage());
			log.info("H2-006-25 通信失败"+ ex.getMessage());
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		
		if(StringUtils.equals("NG", retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-25 通信失败 返回值为 NG");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		
		if(StringUtils.equals("该命令未找到", retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-006-25 通信失败 【该命令未找到】");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		if(StringUtils.isEmpty(retString) ||StringUtils.isBlank(retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-25 通信失败 返回值为 【null】");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		//4、解析返回结果
		if(retString.indexOf("False:") != -1 ){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE(retString);
			log.info("H2-006-25 通信失败："+"【" + retString + "】");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		JSONObject jsonObj = getJSONObject(retString);
		if(jsonObj == null ){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("解析失败");
			log.info("H2-006-25 获取Json失败："+"【" + retString + "】");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}

		// Only a status of exactly ok succeeds, with the value OK.
		if(StringUtils.equals(jsonObj.get("status")+"", "ok")){
			retinfo.setApiItemValue("OK");
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retinfo.API_RET.setERR_MESSAGE("成功");
			log.info("H2-006-25 解析成功【" + retString + "】");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}else{
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-006-25 解析失败【" + retString + "】");
			log.info("H2-006-25 设置硬件序列号-END");
			return retinfo;
		}
		
	}
	
	/**
	 * <p>获取NFC状态</p>
	 * @return 状态信息，值固定为 "true"
	 */
	public IServerApiRetInfo getInternet_NFC_Status() {
		// Answers locally with a fixed true and success codes: no command is sent and nothing is
		// logged.
		IServerApiRetInfo retinfo = new IServerApiRetInfo();
		retinfo.setApiItemName("Internet_NFC_Status");
		retinfo.setApiItemValue("true");
		retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
		retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retinfo.API_RET.setERR_MESSAGE("成功");
		return retinfo;
	}
	/**
	 * <p>获取NFC数据</p>
	 * @return 读卡结果，成功时值为返回的原始内容
	 */
	public IServerApiRetInfo getInternet_NFC_Data(){
		// Reads with NFC_Read, without parameters, and returns the raw reply.
		log.info("H2-011-1 NFC读卡");
		IServerApiRetInfo retinfo = new IServerApiRetInfo();
		//2、序列化
		HardWareInfo objCmd = new HardWareInfo();
		// Command name only; no parameters are attached.
		objCmd.setHardWareCmd("NFC_Read");
		String commandStr = "";
		try{
			commandStr = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		}catch(Exception ex){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败|"+ ex.getMessage());
			log.info("H2-011-01 序列化失败"+ ex.getMessage());
			log.info("H2-011-01 NFC读卡-END");
			return retinfo;
		}
		//3、执行发送，并获取结果
		String retString = "";
		try{
			retString = sendMsgToIServerServices(10097, commandStr);
		}catch(Exception ex){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败|"+ ex.getMessage());
			log.info("H2-011-01 通信失败"+ ex.getMessage());
			log.info("H2-011-01 NFC读卡-END");
			return retinfo;
		}
		
		// The usual failure order: NG, not found, blank, then False: anywhere.
		if(StringUtils.equals("NG", retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-011-01 通信失败 返回值为 NG");
			log.info("H2-011-01 NFC读卡-END");
			return retinfo;
		}
		
		if(StringUtils.equals("该命令未找到", retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("该命令未找到");
			log.info("H2-011-01 通信失败 【该命令未找到】");
			log.info("H2-011-01 NFC读卡-END");
			return retinfo;
		}
		if(StringUtils.isEmpty(retString) ||StringUtils.isBlank(retString)){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE("失败");
			log.info("H2-011-01 通信失败 返回值为 【null】");
			log.info("H2-011-01 NFC读卡-END");
			return retinfo;
		}
		//4、检查返回结果
		if(retString.indexOf("False:") != -1 ){
			retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retinfo.API_RET.setERR_MESSAGE(retString);
			log.info("H2-011-01 通信失败："+"【" + retString + "】");
			log.info("H2-011-01 NFC读卡-END");
			return retinfo;
		}
		// Any other reply, unparsed, becomes the value.
		retinfo.setApiItemValue(retString);
		retinfo.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
		retinfo.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retinfo.API_RET.setERR_MESSAGE("成功");
		log.info("H2-011-01 解析成功【" + retString + "】");
		log.info("H2-011-01 NFC读卡-END");
		return retinfo;
	}
	

	/**
	 * Sends hardware and network status commands to the iServer services and maps
	 * the replies onto API return objects.
	 */


    /** NFC写卡
     */
    public IServerApiRetInfo setInternet_NFC_Data(String Write) {
        // Writes with NFC_Write; the data to write is the only parameter.
        log.info("H2-011-2 NFC写卡-START");
        // API返回值
        IServerApiRetInfo retVal = new IServerApiRetInfo();
        // The positive check wraps the whole request, so a null, empty or whitespace-only argument
        // goes straight to the else branch at the end.
        if (!StringUtils.isEmpty(Write)&&!StringUtils.isBlank(Write)) {
            // 命令实体
            HardWareInfo objCmd = new HardWareInfo();
            // 参数存放
            List<String> lst = new ArrayList<>();
            // Sent as given, without trimming.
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
                cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
            } catch (Exception e) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                log.info("H2-011-02 序列化失败" + e.getMessage());
                log.info("H2-011-02 NFC写卡-END");
                return retVal;
            }

            // 开始调用IService
            try {
                content = sendMsgToIServerServices(10097, cmdXml);
            } catch (Exception e) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
                log.info("H2-011-02 通信失败" + e.getMessage());
                log.info("H2-011-02 NFC写卡-END");
                return retVal;
            }

            // 是否是失败
            if (StringUtils.equals("NG",content)) {
                // Exact NG only; a null reply moves on to the blank test.
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE("失败");
                log.info("H2-011-02 通信失败 返回值为 NG");
                log.info("H2-011-02 NFC写卡-END");
                return retVal;
            }
            // 是否是失败
            if (StringUtils.equals("该命令未找到",content)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE("该命令未找到");
                log.info("H2-011-02 通信失败 【该命令未找到】");
                log.info("H2-011-02 NFC写卡-END");
                return retVal;
            }

            if (StringUtils.isEmpty(content)||StringUtils.isBlank(content)) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE("失败");
                log.info("H2-011-02 通信失败 返回值为 【null】");
                log.info("H2-011-02 NFC写卡-END");
                return retVal;
            }

            if (content.indexOf("False:") != -1) {
                retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
                retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
                retVal.API_RET.setERR_MESSAGE(content);
                log.info("H2-011-02 通信失败：【" + content + "】");
                log.info("H2-011-02 NFC写卡-END");
                return retVal;
            }

            // The value is OK whatever non-failing text the server sent; the reply itself only
            // reaches the log.
            retVal.setApiItemValue("OK");

            // 成功返回
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
            retVal.API_RET.setERR_MESSAGE("成功");
            log.info("H2-011-02 解析成功【" + content + "】");
            log.info("H2-011-02 NFC写卡-END");
            return retVal;
        } else {
            // Reached only for a blank argument; nothing was sent.
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-011-02 content参数为空");
            log.info("H2-011-02 NFC写卡-END");
            return retVal;
        }
    }

    /** 获取3G 状态
     */
    public IServerApiRetInfo get3G_State() {
        // A parameterless _3G_State query whose raw reply becomes the value.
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
            // A serialization failure returns before any request is made.
            cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
        } catch (Exception e) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-012-01 通信失败" + e.getMessage());
            log.info("H2-012-01 获取3G状态-END");
            return retVal;
        }

        // 是否是失败
        if (StringUtils.equals("NG",content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-012-01 通信失败 返回值为 NG");
            log.info("H2-012-01 获取3G状态-END");
            return retVal;
        }
        // 是否是失败
        if (StringUtils.equals("该命令未找到",content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-012-01 通信失败 【该命令未找到】");
            log.info("H2-012-01 获取3G状态-END");
            return retVal;
        }

        if (StringUtils.isEmpty(content)||StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-012-01 通信失败 返回值为 【null】");
            log.info("H2-012-01 获取3G状态-END");
            return retVal;
        }

        if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-012-01 通信失败：【" + content + "】");
            log.info("H2-012-01 获取3G状态-END");
            return retVal;
        }

        // The raw reply is stored; there is no parsing or value check.
        retVal.setApiItemValue(content);

        // 成功返回
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info("H2-012-01 解析成功【" + content + "】");
        log.info("H2-012-01 获取3G状态-END");
        return retVal;
    }

    /** 获取3G 信号强度
     */
    public IServerApiRetInfo get3G_CSQ() {
        // A parameterless _3G_CSQ query; the reply is returned as raw text.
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-012-02 通信失败" + e.getMessage());
            log.info("H2-012-02 获取3G信号强度-END");
            return retVal;
        }

        // 是否是失败
        if (StringUtils.equals("NG",content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-012-02 通信失败 返回值为 NG");
            log.info("H2-012-02 获取3G信号强度-END");
            return retVal;
        }
        // 是否是失败
        if (StringUtils.equals("该命令未找到",content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-012-02 通信失败 【该命令未找到】");
            log.info("H2-012-02 获取3G信号强度-END");
            return retVal;
        }

        if (StringUtils.isEmpty(content)||StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-012-02 通信失败 返回值为 【null】");
            log.info("H2-012-02 获取3G信号强度-END");
            return retVal;
        }

        if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-012-02 通信失败：【" + content + "】");
            log.info("H2-012-02 获取3G信号强度-END");
            return retVal;
        }

        // The raw reply is the value; no numeric conversion is done here.
        retVal.setApiItemValue(content);

        // 成功返回
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info("H2-012-02 解析成功【" + content + "】");
        log.info("H2-012-02 获取3G信号强度-END");
        return retVal;
    }

    /** 获取3G 信息
     */
    public IServerApiRetInfo get3G_Info() {
        // A parameterless _3G_INFO query returned as raw text, unlike getInternet_3G_Info, which
        // parses XML.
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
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
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
            log.info("H2-012-03 通信失败" + e.getMessage());
            log.info("H2-012-03 获取3G信息-END");
            return retVal;
        }

        // 是否是失败
        if (StringUtils.equals("NG",content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-012-03 通信失败 返回值为 NG");
            log.info("H2-012-03 获取3G信息-END");
            return retVal;
        }
        // 是否是失败
        if (StringUtils.equals("该命令未找到",content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("该命令未找到");
            log.info("H2-012-03 通信失败 【该命令未找到】");
            log.info("H2-012-03 获取3G信息-END");
            return retVal;
        }

        if (StringUtils.isEmpty(content)||StringUtils.isBlank(content)) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("H2-012-03 通信失败 返回值为 【null】");
            log.info("H2-012-03 获取3G信息-END");
            return retVal;
        }

        if (content.indexOf("False:") != -1) {
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE(content);
            log.info("H2-012-03 通信失败：【" + content + "】");
            log.info("H2-012-03 获取3G信息-END");
            return retVal;
        }

        // Stored unparsed.
        retVal.setApiItemValue(content);

        // 成功返回
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info("H2-012-03 解析成功【" + content + "】");
        log.info("H2-012-03 获取3G信息-END");
        return retVal;
    }

    /** 获取各种网络状态
     */
    public IServerApiRetInfo getIServerNetStatus() {
        // Uses sendMsgToIServerConfigrationServices with a prepared command string and applies
        // none of the reply checks used by the hardware methods.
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
            // Logged only after the send returns, so a failed send leaves no record of the command
            // or reply.
            log.info("获取各种网络状态 发送命令：【" + cmdXml+"】");
            log.info("获取各种网络状态 接收内容：【" + content+"】");
        } catch (Exception e) {
            // A failed send is reported without the exception text, unlike the hardware methods.
            retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
            retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
            retVal.API_RET.setERR_MESSAGE("失败");
            log.info("获取各种网络状态-End");
            return retVal;
        }
        retVal.setApiItemName("IServerNetStatus");
        // Any reply, whether empty, NG or anything else, is returned as the value with success
        // codes.
        retVal.setApiItemValue(content);
        // 正常返回
        retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
        retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
        retVal.API_RET.setERR_MESSAGE("成功");
        log.info("获取各种网络状态-End");
        return retVal;
    }

}
