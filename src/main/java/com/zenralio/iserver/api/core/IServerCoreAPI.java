/*
 * Fetches four core values of the remote service (serial number, user token, IP address and name)
 * by sending one command over a socket channel from the base class and parsing its single reply,
 * then returns each value as a named result item. Each public wrapper calls one lookup method and
 * copies that lookup's status, error code and message into an IServerApiRetInfo with a fixed item
 * name. All instances share one static IServerCoreInfo as a cache: a successful lookup writes its
 * field and status into it, most failures set it to null, and the IP and name lookups return it
 * directly when it already holds their field. getIServerIP empties that cache before its lookup,
 * so calling it also sends the next name lookup back to the network. The one-argument token method
 * builds its result from the caller's key without any network call.
 */
package com.zenralio.iserver.api.core;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.core.info.IServerCoreInfo;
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
 *
 * 概要：云端核心API
 *
 */
public class IServerCoreAPI extends IServerApiBase implements
		IServerApiIF {

	// 日志設定
	private static Logger log = Logger.getLogger(IServerCoreAPI.class);

	/**
	 * 概要：云端核心信息缓存
	 **/
	private static IServerCoreInfo iServerCoreInfo = null;

	/**
	 * 概要：构造函数
	 * param oAuthVersion - OAuthVersion
	 **/
	public IServerCoreAPI(String oAuthVersion) {
		// The OAuth version is passed to the base class unchanged; every lookup below gets its own
		// channel through getSocketChannel rather than keeping one on this object.
		super(oAuthVersion);
	}

	/** 概要：销毁 **/
	public void disposeAPI() {
	}

	/** 概要：get云端核心信息[SN]
	 * 备注：调用方法:iServerCoreInfo.getiServerSN
	 * return：IServerApiRetInfo **/
	public IServerApiRetInfo getIServerSN() {
		// getIServerCoreInfo returns an object on every path, so coreInfo is never null here;
		// after a failure its SN is whatever the IServerCoreInfo constructor leaves in it.
		IServerCoreInfo coreInfo;    // IServerCoreInfo
		IServerApiRetInfo retVal;    // 返回值
		// get云端核心信息[SN]
		coreInfo = getIServerCoreInfo();

		// The lookup has already run at this point, so these START/END lines follow the J00202
		// lines in the log.
		log.info("J00201-获取云端编号-START");
		// 设置返回值
		retVal = new IServerApiRetInfo();
		// Status, error code and message are copied field by field, so a lookup failure (code -3
		// or API_CODE_CONN_NG) reaches the caller unchanged alongside the item.
		retVal.API_RET.setAPI_RET(coreInfo.API_RET.getAPI_RET());
		retVal.API_RET.setERR_CODE(coreInfo.API_RET.getERR_CODE());
		retVal.API_RET.setERR_MESSAGE(coreInfo.API_RET.getERR_MESSAGE());
		retVal.setApiItemName("IServerSN");
		// The SN is read from the object the lookup returned, not from the static cache, so it is
		// the value from this call's own reply.
		retVal.setApiItemValue(coreInfo.getiServerSN());
		// The SN value is written to the log in clear, unlike the token wrappers below.
		log.info("J00201-" + "【" + retVal.getApiItemName() + "|" + retVal.getApiItemValue() + "】");
		log.info("J00201-获取云端编号-END");
		return retVal;
	}


	/** 概要：get云端核心信息[SN]
	 * 机能：调用1次get方法，并暂存
	 * return：IServerCoreInfo **/
	public IServerCoreInfo getIServerCoreInfo() {
		// Sends the SN command on every call and never reads the cache, though on success it
		// writes the SN and status into the cache.
		log.info("J00202-获取云端核心信息【SN】-START");
		// info is the object returned on every failure path and on the end-of-stream path; only a
		// parsed reply returns a different object.
		IServerCoreInfo info = new IServerCoreInfo();    // IServerCoreInfo
		// 分配ByteBuffer
		ByteBuffer buf = ByteBuffer.allocateDirect(1024);
		Charset utfCharset = Charset.forName("UTF-8");
		// A decoder from newDecoder reports malformed input, so a reply that is not valid UTF-8
		// throws and the outer catch treats it as a connection failure. This includes a multi-byte
		// character cut off at the 1024-byte limit.
		CharsetDecoder decoder = utfCharset.newDecoder();
		// 转换指示编码
		String xml = IServerConfigSupport.getCmd_getIServerSN();
		// socketChannel
		SocketChannel socketChannel = null;
		// If no channel can be obtained, the method returns before the main try, so the finally
		// below never has a channel to close.
		try {
			// socketChannel
			socketChannel = this.getSocketChannel();
		} catch (Exception ex) {
			info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
			info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
			iServerCoreInfo = null;
			log.info("J00202-通信失败" + ex.getMessage());
			log.info("J00202-获取云端核心信息【SN】-END");
			return info;
		}
		// The outer catch also handles a command longer than the 1024-byte buffer, an I/O error on
		// write or read, and a decode error, all reported as API_CODE_CONN_NG.
		try {
			int connRetryTimer = 0;
			while (true) {
				// Trace: with connRetryTimer 0 to 5 and the connection still pending, the loop
				// sleeps six times (about 600 ms). At 6 it breaks whether connected or not, and a
				// write on an unconnected channel then throws into the outer catch.
				if (!socketChannel.finishConnect() && connRetryTimer <= 5) {
					try {
						// 延时100ms
						Thread.sleep(100);
						connRetryTimer++;
					} catch (InterruptedException ex) {
						info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
						info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
						iServerCoreInfo = null;
						log.info("J00202-通信失败" + ex.getMessage());
						log.info("J00202-获取云端核心信息【SN】-END");
						return info;
					} catch (Exception ex) {
						info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
						info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
						iServerCoreInfo = null;
						log.info("J00202-通信失败" + ex.getMessage());
						log.info("J00202-获取云端核心信息【SN】-END");
						return info;
					}
				} else {
					break;
				}
			}

			// 指示
			buf.put(xml.getBytes("UTF-8"));
			// buf切换至读入方式
			buf.flip();
			// 写出消息到SocketChannel
			socketChannel.write(buf);
			// Clearing after the write resets position to 0 and limit to 1024, so the reply is
			// read from the start of the buffer that held the command.
			buf.clear();
			while (true) {
				// The reply is read into the same 1024-byte buffer until the service closes, so a
				// reply longer than 1024 bytes is only seen in part.
				int numBytesRead = readReply(socketChannel, buf);
				// The service closed without sending bytes: info goes back with the constructor's
				// status untouched, it is not marked as failed, and the cache keeps its contents.
				if (numBytesRead == -1) {
					// 返回结果
					return info;
				}
				// Every branch inside returns, so only the first read that yields bytes is ever
				// decoded and parsed; nothing is joined across reads.
				if (numBytesRead != 0) {
					buf.flip();
					// flip sets the limit to the bytes just read, so decoding covers exactly the
					// reply and not the rest of the 1024-byte buffer.
					String content = decoder.decode(buf).toString();
					// isBlank already covers the empty case. A reply of only whitespace counts as
					// an empty answer and returns -3.
					if (!StringUtils.isEmpty(content) && !StringUtils.isBlank(content)) {
						try {
							// 解析
							IServerConfigResponse resp = IServerConfigXmlEncoder.parseIServerConfigResponse(content);
							// A new object is returned to the caller, separate from the static
							// cache, so later lookups that change the cache do not change this
							// result.
							IServerCoreInfo coreInfo = new IServerCoreInfo();
							// 输出编码
							coreInfo.setiServerSN(resp.getResultObj().getItemValue(), "*****");
							// Only this branch marks success; API_CALL_OK with API_CODE_OK and the
							// message 成功.
							coreInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
							coreInfo.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
							coreInfo.API_RET.setERR_MESSAGE("成功");
							// 缓存结果
							if (null == iServerCoreInfo) {
								// The cache is created on first success. Only the SN and status
								// are written, so token, IP and name keep what earlier lookups
								// stored there, or the constructor's values.
								iServerCoreInfo = new IServerCoreInfo();
							}
							// 缓存编码
							iServerCoreInfo.setiServerSN(coreInfo.getiServerSN(), "*****");
							// The cache's status is overwritten with this lookup's status, so it
							// shows the most recent successful lookup of any kind.
							iServerCoreInfo.API_RET.setAPI_RET(coreInfo.API_RET.getAPI_RET());
							iServerCoreInfo.API_RET.setERR_CODE(coreInfo.API_RET.getERR_CODE());
							iServerCoreInfo.API_RET.setERR_MESSAGE(coreInfo.API_RET.getERR_MESSAGE());
							// 清除buffer
							buf.clear();

							// The full reply text goes to the log on success.
							log.info("J00202-解析成功【" + content + "】");
							log.info("J00202-获取云端核心信息【SN】-END");
							// 返回
							return coreInfo;
						} catch (Exception ex) {
							// Parse failure: code -3 with the bare message 失败, and the whole cache
							// is dropped, including values other lookups stored.
							info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
							info.API_RET.setERR_CODE(-3);
							info.API_RET.setERR_MESSAGE("失败");
							iServerCoreInfo = null;
							log.info("J00202-解析失败【" + content + "】");
							log.info("J00202-获取云端核心信息【SN】-END");
							return info;
						}
					} else {
						// A reply of only whitespace is handled like a parse failure: code -3,
						// cache dropped.
						info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						info.API_RET.setERR_CODE(-3);
						info.API_RET.setERR_MESSAGE("失败");
						iServerCoreInfo = null;
						log.info("J00202-返回值为空");
						log.info("J00202-获取云端核心信息【SN】-END");
						return info;
					}
				}
				// Not reached with a zero-byte read: readReply waits for data itself, up to the
				// socket timeout.
				try {
					// 延时50ms
					Thread.sleep(50);
				} catch (InterruptedException ex) {
					// An interrupt during the 50 ms pause ends the call as a connection failure
					// and drops the cache.
					info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
					info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
					iServerCoreInfo = null;
					log.info("J00202-通信失败" + ex.getMessage());
					log.info("J00202-获取云端核心信息【SN】-END");
					return info;
				} catch (Exception ex) {
					info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
					info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
					iServerCoreInfo = null;
					log.info("J00202-通信失败" + ex.getMessage());
					log.info("J00202-获取云端核心信息【SN】-END");
					return info;
				}
			}
		} catch (Exception e) {
			// Any exception not caught by an inner block ends here with the exception text after
			// 失败| in the message; the cache is dropped.
			info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
			info.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			iServerCoreInfo = null;
			log.info("J00202-通信失败【" + e.getMessage() + "】");
			log.info("J00202-获取云端核心信息【SN】-END");
			return info;
		} finally {
			// The finally runs after every return in the main try, including the success return,
			// so each lookup closes the channel it opened.
			try {
				if (socketChannel != null) {
					socketChannel.close();
				}
			} catch (Exception ex) {
				// A return inside finally replaces the value the try was returning. If close
				// fails, even a parsed success comes back as info with API_CODE_CONN_NG, and the
				// SN just cached is dropped.
				info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
				info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
				iServerCoreInfo = null;
				log.info("J00202-通信失败【" + ex.getMessage() + "】");
				log.info("J00202-获取云端核心信息【SN】-END");
				return info;
			}
		}
	}

	/** 概要：get云端核心信息[用户令牌]
	 * 机能：ApiItemName为：IServerUserToken
	 * 备注：调用方法:iServerCoreInfo.getiServerUserToken
	 * return：IServerApiRetInfo **/
	public IServerApiRetInfo getIServerUserToken() {
		// Same shape as getIServerSN, but backed by the token lookup, which always goes to the
		// network.
		IServerCoreInfo coreInfo;    // IServerCoreInfo
		IServerApiRetInfo retVal;    // 返回值
		// get云端核心信息[用户令牌]
		coreInfo = getIServerCoreInfo_UserToken();

		log.info("J00203-获取云端令牌-START");
		// 设置返回值
		retVal = new IServerApiRetInfo();
		retVal.API_RET.setAPI_RET(coreInfo.API_RET.getAPI_RET());
		retVal.API_RET.setERR_CODE(coreInfo.API_RET.getERR_CODE());
		retVal.API_RET.setERR_MESSAGE(coreInfo.API_RET.getERR_MESSAGE());
		retVal.setApiItemName("IServerUserToken");
		// After a failed lookup this is the constructor's token value, since the failure object is
		// never filled from a reply.
		retVal.setApiItemValue(coreInfo.getiServerUserToken());
		// The token is replaced by ***** in the log; the SN, IP and name wrappers log their values
		// in clear.
		log.info("J00203-" + "【" + retVal.getApiItemName() + "|" + "*****" + "】");
		log.info("J00203-获取云端令牌-END");
		return retVal;
	}

	/** 概要：获取云端令牌
	 * 机能：直接以传入的密钥作为令牌返回
	 * param Key - 密钥
	 * return：IServerApiRetInfo **/
	public IServerApiRetInfo getIServerUserToken(String Key) {
		// No socket and no cache: the result is built only from the argument, and the cache is
		// neither read nor changed.
		IServerApiRetInfo retVal;    // 返回值
		log.info("J00204-获取云端令牌-START");
		// 设置返回值
		retVal = new IServerApiRetInfo();
		// The status is always success, whatever Key holds; a null or empty key is passed through
		// as the item value unchanged.
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		retVal.setApiItemName("IServerUserToken");
		// Key becomes the item value exactly as given, under the same item name as the
		// network-backed token method.
		retVal.setApiItemValue(Key);
		// As in the other token method, only ***** is logged, never the key.
		log.info("J00204-" + "【" + retVal.getApiItemName() + "|" + "*****" + "】");
		log.info("J00204-获取云端令牌-END");
		return retVal;
	}

	/** 概要：get云端核心信息[用户令牌]
	 * 机能：调1次get方法，并暂存
	 * return：IServerCoreInfo **/
	public IServerCoreInfo getIServerCoreInfo_UserToken() {
		// Mirrors getIServerCoreInfo with the token command. The cache is written on success and
		// cleared on most failures, but it is never read, so every call opens a connection.
		log.info("J00205-获取云端核心信息【令牌】-START");
		// info carries the failure status, or the constructor's status when the service closes
		// without sending bytes.
		IServerCoreInfo info = new IServerCoreInfo();    // IServerCoreInfo
		// 分配ByteBuffer
		ByteBuffer buf = ByteBuffer.allocateDirect(1024);
		Charset utfCharset = Charset.forName("UTF-8");
		CharsetDecoder decoder = utfCharset.newDecoder();
		// 转换指示编码
		String xml = IServerConfigSupport.getCmd_getIServerUserToken();
		// socketChannel
		SocketChannel socketChannel = null;
		// A failure to obtain the channel returns here, before the try whose finally closes the
		// channel.
		try {
			// socketChannel
			socketChannel = this.getSocketChannel();
		} catch (Exception ex) {
			info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
			info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
			iServerCoreInfo = null;
			log.info("J00205-通信失败" + ex.getMessage());
			log.info("J00205-获取云端核心信息【令牌】-END");
			return info;
		}
		// Command overflow, write, read and decode errors all fall through to the outer catch as
		// API_CODE_CONN_NG.
		try {
			int connRetryTimer = 0;
			while (true) {
				// Same wait as the SN lookup: at most six 100 ms sleeps, then the loop breaks
				// whether or not the connection has completed.
				if (!socketChannel.finishConnect() && connRetryTimer <= 5) {
					try {
						// 延时100ms
						Thread.sleep(100);
						connRetryTimer++;
					} catch (InterruptedException ex) {
						info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
						info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
						iServerCoreInfo = null;
						log.info("J00205-通信失败" + ex.getMessage());
						log.info("J00205-获取云端核心信息【令牌】-END");
						return info;
					} catch (Exception ex) {
						info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
						info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
						iServerCoreInfo = null;
						log.info("J00205-通信失败" + ex.getMessage());
						log.info("J00205-获取云端核心信息【令牌】-END");
						return info;
					}
				} else {
					break;
				}
			}
			// 指示
			buf.put(xml.getBytes("UTF-8"));
			// buf切换至读入方式
			buf.flip();
			// 写出消息到SocketChannel
			socketChannel.write(buf);
			buf.clear();
			while (true) {
				// The reply, at most 1024 bytes, is read until the service closes.
				int numBytesRead = readReply(socketChannel, buf);
				// End of stream before any data returns info with its constructor status and
				// leaves the cache as it is.
				if (numBytesRead == -1) {
					// 返回结果
					return info;
				}
				// Only the first read with bytes is used; each branch below returns.
				if (numBytesRead != 0) {
					buf.flip();
					String content = decoder.decode(buf).toString();
					// Empty and whitespace-only replies both take the -3 branch.
					if (!StringUtils.isEmpty(content) && !StringUtils.isBlank(content)) {
						try {
							// 解析
							IServerConfigResponse resp = IServerConfigXmlEncoder.parseIServerConfigResponse(content);
							IServerCoreInfo coreInfo = new IServerCoreInfo();
							// 输出编码
							coreInfo.setiServerUserToken(resp.getResultObj().getItemValue(), "*****");
							coreInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
							coreInfo.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
							coreInfo.API_RET.setERR_MESSAGE("成功");
							// 缓存结果
							if (null == iServerCoreInfo) {
								// The cache is created on first success; only the token and status
								// are written into it.
								iServerCoreInfo = new IServerCoreInfo();
							}
							// 缓存编码
							iServerCoreInfo.setiServerUserToken(coreInfo.getiServerUserToken(), "*****");
							iServerCoreInfo.API_RET.setAPI_RET(coreInfo.API_RET.getAPI_RET());
							iServerCoreInfo.API_RET.setERR_CODE(coreInfo.API_RET.getERR_CODE());
							iServerCoreInfo.API_RET.setERR_MESSAGE(coreInfo.API_RET.getERR_MESSAGE());
							// 清除buffer
							buf.clear();

							// Unlike the other lookups, the success log line shows ***** instead
							// of the reply text.
							log.info("J00205-解析成功【" + "*****" + "】");
							log.info("J00205-获取云端核心信息【令牌】-END");
							// 返回
							return coreInfo;
						} catch (Exception ex) {
							// Parse failure drops the whole cache, so a cached IP or name is lost
							// as well.
							info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
							info.API_RET.setERR_CODE(-3);
							info.API_RET.setERR_MESSAGE("失败");
							iServerCoreInfo = null;
							log.info("J00205-解析失败【" + content + "】");
							log.info("J00205-获取云端核心信息【令牌】-END");
							return info;
						}
					} else {
						info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						info.API_RET.setERR_CODE(-3);
						info.API_RET.setERR_MESSAGE("失败");
						iServerCoreInfo = null;
						log.info("J00205-返回值为空");
						log.info("J00205-获取云端核心信息【令牌】-END");
						return info;
					}
				}
				try {
					// 延时50ms
					Thread.sleep(50);
				} catch (InterruptedException ex) {
					// An interrupt while pausing is reported as a connection failure.
					info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
					info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
					iServerCoreInfo = null;
					log.info("J00205-通信失败" + ex.getMessage());
					log.info("J00205-获取云端核心信息【令牌】-END");
					return info;
				} catch (Exception ex) {
					info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
					info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
					iServerCoreInfo = null;
					log.info("J00205-通信失败" + ex.getMessage());
					log.info("J00205-获取云端核心信息【令牌】-END");
					return info;
				}
			}
		} catch (Exception e) {
			// Remaining exceptions become API_CODE_CONN_NG with the exception text after 失败|.
			info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
			info.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			iServerCoreInfo = null;
			log.info("J00205-通信失败【" + e.getMessage() + "】");
			log.info("J00205-获取云端核心信息【令牌】-END");
			return info;
		} finally {
			// The channel is closed on every path once it was obtained.
			try {
				if (socketChannel != null) {
					socketChannel.close();
				}
			} catch (Exception ex) {
				// A close failure replaces any earlier return value, including a parsed token, and
				// empties the cache.
				info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
				info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
				iServerCoreInfo = null;
				log.info("J00205-通信失败【" + ex.getMessage() + "】");
				log.info("J00205-获取云端核心信息【令牌】-END");
				return info;
			}
		}
	}

	/** 概要：get云端IP地址
	 * 机能：ApiItemName为：IServerIP
	 * 备注：调用方法:iServerCoreInfo.getiServerIP
	 * return：IServerApiRetInfo **/
	public IServerApiRetInfo getIServerIP() {
		// Clearing the cache first means getIServerCoreInfo_IP never finds a cached IP through
		// this wrapper and always queries the service. As a side effect, the cached SN, token and
		// name are dropped, so the next getIServerName also goes to the network.
		iServerCoreInfo = null;
		IServerCoreInfo coreInfo;    // IServerCoreInfo
		IServerApiRetInfo retVal;    // 返回值
		// get云端核心信息[IP地址]
		coreInfo = getIServerCoreInfo_IP();

		log.info("J00206-获取云端【IP地址】-START");
		// 设置返回值
		retVal = new IServerApiRetInfo();
		retVal.API_RET.setAPI_RET(coreInfo.API_RET.getAPI_RET());
		retVal.API_RET.setERR_CODE(coreInfo.API_RET.getERR_CODE());
		retVal.API_RET.setERR_MESSAGE(coreInfo.API_RET.getERR_MESSAGE());
		retVal.setApiItemName("IServerIP");
		// With a cold cache, coreInfo is either the new object from the reply or the failure
		// object holding the constructor's IP.
		retVal.setApiItemValue(coreInfo.getiServerIP());
		log.info("J00206-" + "【" + retVal.getApiItemName() + "|" + retVal.getApiItemValue() + "】");
		log.info("J00206-获取云端编号【IP地址】-END");
		return retVal;
	}

	/** 概要：get云端核心信息[IP地址]
	 * 机能：已缓存IP地址时不再从云端取得
	 * 备注：再次取得时，直接从运行环境的核心信息中取得
	 * return：IServerCoreInfo **/
	public IServerCoreInfo getIServerCoreInfo_IP() {
		// Checks the shared cache first; on a miss, it sends the IP command and parses the reply
		// like the other lookups.
		log.info("J00207-获取云端核心信息【IP地址】-START");
		// On a hit, the shared cache object itself is returned, not a copy. Its API_RET reflects
		// the last successful lookup of any kind, and later lookups keep changing the object the
		// caller holds. A field that still holds the constructor's demo default was not read from
		// the device, so it is no hit.
		if (null != iServerCoreInfo && !StringUtils.equals(new IServerCoreInfo().getiServerIP(), iServerCoreInfo.getiServerIP())) {
			log.info("J00207-" + "【" + iServerCoreInfo.getiServerIP() + "】");
			log.info("J00207-获取云端核心信息【IP地址】-END");
			return iServerCoreInfo;
		}
		// Reached on a miss: no cache yet, or the cached IP still equals a new object's IP. If the
		// service reports that same value, every call is a miss.
		IServerCoreInfo info = new IServerCoreInfo();    // IServerCoreInfo
		// 分配ByteBuffer
		ByteBuffer buf = ByteBuffer.allocateDirect(1024);
		Charset utfCharset = Charset.forName("UTF-8");
		CharsetDecoder decoder = utfCharset.newDecoder();
		// 转换指示编码
		String xml = IServerConfigSupport.getCmd_getIServerIP();
		// socketChannel
		SocketChannel socketChannel = null;
		// Failing to obtain a channel returns before the try, so the finally below never has a
		// channel to close.
		try {
			// socketChannel
			socketChannel = this.getSocketChannel();
		} catch (Exception ex) {
			info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
			info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
			// Each failure clears the cache, so the next IP or name call cannot take the shortcut
			// above and must query again.
			iServerCoreInfo = null;
			log.info("J00207-通信失败" + ex.getMessage());
			log.info("J00207-获取云端核心信息【IP地址】-END");
			return info;
		}
		// Errors not caught inside, such as a command over 1024 bytes or an I/O or decode error,
		// give API_CODE_CONN_NG.
		try {
			int connRetryTimer = 0;
			while (true) {
				// At most six 100 ms waits for the connection to complete before the command is
				// written anyway.
				if (!socketChannel.finishConnect() && connRetryTimer <= 5) {
					try {
						// 延时100ms
						Thread.sleep(100);
						connRetryTimer++;
					} catch (InterruptedException ex) {
						info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
						info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
						iServerCoreInfo = null;
						log.info("J00207-通信失败" + ex.getMessage());
						log.info("J00207-获取云端核心信息【IP地址】-END");
						return info;
					} catch (Exception ex) {
						info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
						info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
						iServerCoreInfo = null;
						log.info("J00207-通信失败" + ex.getMessage());
						log.info("J00207-获取云端核心信息【IP地址】-END");
						return info;
					}
				} else {
					break;
				}
			}
			// 指示
			buf.put(xml.getBytes("UTF-8"));
			// buf切换至读入方式
			buf.flip();
			// 写出消息到SocketChannel
			socketChannel.write(buf);
			buf.clear();
			while (true) {
				// The reply, at most 1024 bytes, is read until the service closes.
				int numBytesRead = readReply(socketChannel, buf);
				// End of stream with no data returns info with its constructor status; the cache
				// is not cleared on this path.
				if (numBytesRead == -1) {
					// 返回结果
					return info;
				}
				// One read with data decides the result; there is no second read.
				if (numBytesRead != 0) {
					buf.flip();
					String content = decoder.decode(buf).toString();
					// Whitespace-only replies take the -3 branch like an empty one.
					if (!StringUtils.isEmpty(content) && !StringUtils.isBlank(content)) {
						try {
							// 解析
							IServerConfigResponse resp = IServerConfigXmlEncoder.parseIServerConfigResponse(content);
							IServerCoreInfo coreInfo = new IServerCoreInfo();
							// 输出编码
							coreInfo.setiServerIP(resp.getResultObj().getItemValue(), "*****");
							coreInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
							coreInfo.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
							coreInfo.API_RET.setERR_MESSAGE("成功");
							// 缓存结果
							if (null == iServerCoreInfo) {
								iServerCoreInfo = new IServerCoreInfo();
							}
							// 缓存编码
							iServerCoreInfo.setiServerIP(coreInfo.getiServerIP(), "*****");
							// The cache status is set to this success, and that is the status a
							// later cache hit returns.
							iServerCoreInfo.API_RET.setAPI_RET(coreInfo.API_RET.getAPI_RET());
							iServerCoreInfo.API_RET.setERR_CODE(coreInfo.API_RET.getERR_CODE());
							iServerCoreInfo.API_RET.setERR_MESSAGE(coreInfo.API_RET.getERR_MESSAGE());
							// 清除buffer
							buf.clear();

							log.info("J00207-解析成功【" + content + "】");
							log.info("J00207-获取云端核心信息【IP地址】-END");
							// 返回
							return coreInfo;
						} catch (Exception ex) {
							// A parse failure gives -3 and drops the cache.
							info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
							info.API_RET.setERR_CODE(-3);
							info.API_RET.setERR_MESSAGE("失败");
							iServerCoreInfo = null;
							log.info("J00207-解析失败【" + content + "】");
							log.info("J00207-获取云端核心信息【IP地址】-END");
							return info;
						}
					} else {
						info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						info.API_RET.setERR_CODE(-3);
						info.API_RET.setERR_MESSAGE("失败");
						iServerCoreInfo = null;
						log.info("J00207-返回值为空");
						log.info("J00207-获取云端核心信息【IP地址】-END");
						return info;
					}
				}
				try {
					// 延时50ms
					Thread.sleep(50);
				} catch (InterruptedException ex) {
					// Interruption while pausing ends the call as a connection failure.
					info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
					info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
					iServerCoreInfo = null;
					log.info("J00207-通信失败" + ex.getMessage());
					log.info("J00207-获取云端核心信息【IP地址】-END");
					return info;
				} catch (Exception ex) {
					info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
					info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
					iServerCoreInfo = null;
					log.info("J00207-通信失败" + ex.getMessage());
					log.info("J00207-获取云端核心信息【IP地址】-END");
					return info;
				}
			}
		} catch (Exception e) {
			// The outer catch reports the exception text after 失败| and clears the cache.
			info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
			info.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			iServerCoreInfo = null;
			log.info("J00207-通信失败【" + e.getMessage() + "】");
			log.info("J00207-获取云端核心信息【IP地址】-END");
			return info;
		} finally {
			// Every path after the channel was obtained closes it here.
			try {
				if (socketChannel != null) {
					socketChannel.close();
				}
			} catch (Exception ex) {
				// Because this return is inside finally, a close failure turns even a parsed IP
				// into a connection failure and drops the IP just cached.
				info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
				info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
				iServerCoreInfo = null;
				log.info("J00207-通信失败【" + ex.getMessage() + "】");
				log.info("J00207-获取云端核心信息【IP地址】-END");
				return info;
			}
		}
	}

	/** 概要：get云端名称
	 * 机能：ApiItemName为：IServerName
	 * 备注：调用方法:iServerCoreInfo.getiServerName
	 * return：IServerApiRetInfo **/
	public IServerApiRetInfo getIServerName() {
		// Unlike getIServerIP, this wrapper keeps the cache, so repeated calls after one
		// successful name lookup are answered without a connection.
		IServerCoreInfo coreInfo;    // IServerCoreInfo
		IServerApiRetInfo retVal;    // 返回值
		// get云端核心信息[名称]
		coreInfo = getIServerCoreInfo_Name();

		log.info("J00208-获取云端【名称】-START");
		// 设置返回值
		retVal = new IServerApiRetInfo();
		retVal.API_RET.setAPI_RET(coreInfo.API_RET.getAPI_RET());
		retVal.API_RET.setERR_CODE(coreInfo.API_RET.getERR_CODE());
		retVal.API_RET.setERR_MESSAGE(coreInfo.API_RET.getERR_MESSAGE());
		retVal.setApiItemName("IServerName");
		// On a cache hit, coreInfo is the shared cache object, so the name comes from the last
		// successful name reply.
		retVal.setApiItemValue(coreInfo.getiServerName());
		log.info("J00208-" + "【" + retVal.getApiItemName() + "|" + retVal.getApiItemValue() + "】");
		log.info("J00208-获取云端编号【名称】-END");
		return retVal;
	}

	/** 概要：get云端核心信息[名称]
	 * 机能：已缓存名称时不再从云端取得
	 * 备注：再次取得时，直接从运行环境的核心信息中取得
	 * return：IServerCoreInfo **/
	public IServerCoreInfo getIServerCoreInfo_Name() {
		// Example: the first call has no cache and queries the service; the reply's name is
		// cached. A second call finds a cached name that differs from a new object's name and
		// returns the cache, until a failure or getIServerIP empties it.
		log.info("J00209-获取云端核心信息【名称】-START");
		// The shortcut returns the shared object itself, with whatever status the latest
		// successful lookup of any kind wrote into it.
		if (null != iServerCoreInfo && !StringUtils.equals(new IServerCoreInfo().getiServerName(), iServerCoreInfo.getiServerName())) {
			log.info("J00209-" + "【" + iServerCoreInfo.getiServerName() + "】");
			log.info("J00209-获取云端核心信息【名称】-END");
			return iServerCoreInfo;
		}
		// Reached on a miss; if the service reports the same name a new IServerCoreInfo holds, the
		// shortcut never applies.
		IServerCoreInfo info = new IServerCoreInfo();    // IServerCoreInfo
		// 分配ByteBuffer
		ByteBuffer buf = ByteBuffer.allocateDirect(1024);
		Charset utfCharset = Charset.forName("UTF-8");
		CharsetDecoder decoder = utfCharset.newDecoder();
		// 转换指示编码
		String xml = IServerConfigSupport.getCmd_getIServerName();
		// socketChannel
		SocketChannel socketChannel = null;
		// No channel means an immediate return with API_CODE_CONN_NG; there is nothing to close.
		try {
			// socketChannel
			socketChannel = this.getSocketChannel();
		} catch (Exception ex) {
			info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
			info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
			iServerCoreInfo = null;
			log.info("J00209-通信失败" + ex.getMessage());
			log.info("J00209-获取云端核心信息【名称】-END");
			return info;
		}
		try {
			// Same wait as the other lookups: six sleeps of 100 ms at most, then the command is
			// written.
			int connRetryTimer = 0;
			while (true) {
				if (!socketChannel.finishConnect() && connRetryTimer <= 5) {
					try {
						// 延时100ms
						Thread.sleep(100);
						connRetryTimer++;
					} catch (InterruptedException ex) {
						info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
						info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
						iServerCoreInfo = null;
						log.info("J00209-通信失败" + ex.getMessage());
						log.info("J00209-获取云端核心信息【名称】-END");
						return info;
					} catch (Exception ex) {
						info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
						info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
						iServerCoreInfo = null;
						log.info("J00209-通信失败" + ex.getMessage());
						log.info("J00209-获取云端核心信息【名称】-END");
						return info;
					}
				} else {
					break;
				}
			}
			// 指示
			buf.put(xml.getBytes("UTF-8"));
			// buf切换至读入方式
			buf.flip();
			// 写出消息到SocketChannel
			socketChannel.write(buf);
			buf.clear();
			while (true) {
				// The reply, at most 1024 bytes, is read until the service closes.
				int numBytesRead = readReply(socketChannel, buf);
				// End of stream with no data returns info with its constructor status and keeps
				// the cache.
				if (numBytesRead == -1) {
					// 返回结果
					return info;
				}
				// Only the first read that yields bytes is decoded.
				if (numBytesRead != 0) {
					buf.flip();
					String content = decoder.decode(buf).toString();
					if (!StringUtils.isEmpty(content) && !StringUtils.isBlank(content)) {
						try {
							// 解析
							IServerConfigResponse resp = IServerConfigXmlEncoder.parseIServerConfigResponse(content);
							IServerCoreInfo coreInfo = new IServerCoreInfo();
							// 输出编码
							coreInfo.setiServerName(resp.getResultObj().getItemValue(), "*****");
							coreInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
							coreInfo.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
							coreInfo.API_RET.setERR_MESSAGE("成功");
							// 缓存结果
							if (null == iServerCoreInfo) {
								iServerCoreInfo = new IServerCoreInfo();
							}
							// 缓存编码
							iServerCoreInfo.setiServerName(coreInfo.getiServerName(), "*****");
							// The cache status now reflects this name lookup; only the name and
							// status fields change.
							iServerCoreInfo.API_RET.setAPI_RET(coreInfo.API_RET.getAPI_RET());
							iServerCoreInfo.API_RET.setERR_CODE(coreInfo.API_RET.getERR_CODE());
							iServerCoreInfo.API_RET.setERR_MESSAGE(coreInfo.API_RET.getERR_MESSAGE());
							// 清除buffer
							buf.clear();

							log.info("J00209-解析成功【" + content + "】");
							log.info("J00209-获取云端核心信息【名称】-END");
							// 返回
							return coreInfo;
						} catch (Exception ex) {
							// A parse failure gives -3 and clears the whole cache.
							info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
							info.API_RET.setERR_CODE(-3);
							info.API_RET.setERR_MESSAGE("失败");
							iServerCoreInfo = null;
							log.info("J00209-解析失败【" + content + "】");
							log.info("J00209-获取云端核心信息【名称】-END");
							return info;
						}
					} else {
						info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
						info.API_RET.setERR_CODE(-3);
						info.API_RET.setERR_MESSAGE("失败");
						iServerCoreInfo = null;
						log.info("J00209-返回值为空");
						log.info("J00209-获取云端核心信息【名称】-END");
						return info;
					}
				}
				try {
					// 延时50ms
					Thread.sleep(50);
				} catch (InterruptedException ex) {
					// An interrupt during the pause is reported as a connection failure.
					info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
					info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
					iServerCoreInfo = null;
					log.info("J00209-通信失败" + ex.getMessage());
					log.info("J00209-获取云端核心信息【名称】-END");
					return info;
				} catch (Exception ex) {
					info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
					info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
					iServerCoreInfo = null;
					log.info("J00209-通信失败" + ex.getMessage());
					log.info("J00209-获取云端核心信息【名称】-END");
					return info;
				}
			}
		} catch (Exception e) {
			// Remaining exceptions become API_CODE_CONN_NG and clear the cache.
			info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
			info.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			iServerCoreInfo = null;
			log.info("J00209-通信失败【" + e.getMessage() + "】");
			log.info("J00209-获取云端核心信息【名称】-END");
			return info;
		} finally {
			try {
				// The channel is closed after every return from the main try.
				if (socketChannel != null) {
					socketChannel.close();
				}
			} catch (Exception ex) {
				// A close failure overrides any earlier return, including a parsed name, and drops
				// the cache just filled.
				info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				info.API_RET.setERR_CODE(IServerAPI.API_CODE_CONN_NG);
				info.API_RET.setERR_MESSAGE("失败|" + ex.getMessage());
				iServerCoreInfo = null;
				log.info("J00209-通信失败【" + ex.getMessage() + "】");
				log.info("J00209-获取云端核心信息【名称】-END");
				return info;
			}
		}
	}

}
