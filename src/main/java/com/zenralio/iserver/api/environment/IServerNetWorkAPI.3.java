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
 * <pre>
 * 类说明     	：网络管理API关联【网络】功能的API
 * 服务项目	： J00302-1
 * </pre>
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF {
	/**
	 * Cache shared by every instance. It is filled only after a successful parse and set back to
	 * null on every failure, so the next call queries the server again.
	 */
	private static IServerEnvironmentInfo iServerEnvironmentInfo = null; // 环境情报

	// 日志
	private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);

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

		// A cached value with a 3G entry is returned without opening a socket. Only the first
		// successful call after a failure reaches the server.
		log.info("J00302-1-获取云端【3G】环境是否可用-START");

		// 如果环境变量不为null，且3G环境不为null的时候
		if (iServerEnvironmentInfo != null && iServerEnvironmentInfo.getiServerEnv3G() != null) {

			log.info("J00302-1-【" + iServerEnvironmentInfo.getiServerEnv3G() + "】");
			log.info("J00302-1-获取云端【3G】环境是否可用-END");

			// 直接返回iServerEnvironmentInfo对象
			return iServerEnvironmentInfo;
		}

		// Carries only failure codes. A successful call returns a separate object.
		IServerEnvironmentInfo result = new IServerEnvironmentInfo();

		// 返回ByteBuffer,数据缓冲区1024字节
		ByteBuffer buf = ByteBuffer.allocateDirect(1024);

		// 设置UTF8字符集
		Charset utf8Charset = Charset.forName("UTF-8");
		CharsetDecoder utf8Decoder = utf8Charset.newDecoder();

		// 获取Cmd命令
		String cmdStr = IServerConfigSupport.getCmd_getIServerEnv3G();

		// 客户端套接字
		SocketChannel sc = null;

		// 取得一个SocketChannel
		try {
			sc = getSocketChannel();
		} catch (Exception e) {
			// API返回异常情况处理
			result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			result.API_RET.setERR_CODE(-11);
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

		// Waits for a non-blocking connect, sleeping 100 ms between checks. connTimes runs 0 to 5,
		// so about 600 ms at most. After that the loop exits even if unconnected, and a failing
		// write lands in the outer catch with -11.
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
					result.API_RET.setERR_CODE(-11);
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
					result.API_RET.setERR_CODE(-11);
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

			// A zero-byte read means no data yet: sleep 50 ms and poll again. Only the first
			// non-empty read, up to 1024 bytes, is taken as the whole reply.
			int bytesReadCount = 0; // 每次读取的字节数
			// If the peer closes (-1) before sending anything, control falls through to the final
			// return with result's API_RET never set here.
			while ((bytesReadCount = sc.read(buf)) != -1) {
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

						log.info("J00302-1-返回值为空");

						log.info("J00302-1-获取云端【3G】环境是否可用-END");

						// 返回IServerEnvironmentInfo对象
						return result;
					}
					// The caller gets resultObj, while the cache gets a field copy. Later cache
					// hits return a different object than the first successful call did.
					try {
						// 解析返回结果
						IServerConfigResponse icr = IServerConfigXmlEncoder.parseIServerConfigResponse(xml);
						// 新建返回值解析对象
						IServerEnvironmentInfo resultObj = new IServerEnvironmentInfo();
						// 转换云端返回值进行解析
						resultObj.setiServerEnv3G(icr.getResultObj().getItemValue(), "*****");
						// 云端信息处理
						resultObj.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
						resultObj.API_RET.setERR_CODE(0);
						resultObj.API_RET.setERR_MESSAGE("成功");

						// XML解析成功将类存入结果对象
						if (null == iServerEnvironmentInfo) {
							iServerEnvironmentInfo = new IServerEnvironmentInfo();
						}
						iServerEnvironmentInfo.setiServerEnv3G(resultObj.getiServerEnv3G(), "*****");
						// 云端信息处理
						iServerEnvironmentInfo.API_RET.setAPI_RET(resultObj.API_RET.getAPI_RET());
						iServerEnvironmentInfo.API_RET.setERR_CODE(resultObj.API_RET.getERR_CODE());
						iServerEnvironmentInfo.API_RET.setERR_MESSAGE(resultObj.API_RET.getERR_MESSAGE());
						// 清空缓存
						buf.clear();
						log.info("J00302-1-解析成功【" + xml + "】");
						log.info("J00302-1-获取云端【3G】环境是否可用-END");
						// 返回IServerEnvironmentInfo对象
						return resultObj;
					} catch (Exception e) {

						// API返回异常情况处理
						result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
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
					Thread.sleep(50);
				} catch (InterruptedException e) {
					// API返回异常情况处理
					result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
					result.API_RET.setERR_CODE(-11);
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
					result.API_RET.setERR_CODE(-11);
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
			result.API_RET.setERR_CODE(-11);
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
					// A return inside this finally replaces any earlier return. A failing close
					// turns even a parsed success into -11 and clears the cache.
					sc.close();
				}
			} catch (Exception e) {

				// API返回异常情况处理
				result.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				result.API_RET.setERR_CODE(-11);
				result.API_RET.setERR_MESSAGE("失败|" + e.getMessage());

				// 清空iServerEnvironmentInfo对象
				iServerEnvironmentInfo = null;

				log.info("J00302-1-通信失败【" + e.getMessage() + "】");
				log.info("J00302-1-获取云端【3G】环境是否可用-END");

				// 返回IServerEnvironmentInfo对象
				return result;
			}
		}

		// Reached only when the stream ended without data.
		return result;

	}

}
