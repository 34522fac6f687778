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
 * 网络情报取得API类。
 * 
 */
public class IServerNetWorkAPI extends IServerApiBase implements IServerApiIF {
	
	// 网络环境情报缓存
	private static IServerEnvironmentInfo iServerEnvironmentInfo = null;
	
	private static Logger log = Logger.getLogger(IServerNetWorkAPI.class);
	
	/**
	 * <检查云端【蓝牙】环境是否可用>方法
	 * 
	 * @return 查询结果
	 */
	private IServerEnvironmentInfo getIServerEnvironmentInfo_Bluetooth() {
		
		log.info("J00303-1-获取云端【蓝牙】环境是否可用-START");
		
		// The cache counts only once a Bluetooth value is set. On a hit the shared static object
		// itself is returned, not a copy.
		if(iServerEnvironmentInfo != null && iServerEnvironmentInfo.getiServerEnvBluetooth() != null) {
			IServerEnvironmentInfo rtnInfo = iServerEnvironmentInfo;
			log.info("J00303-1-【" + rtnInfo.getiServerEnvBluetooth() + "】");
			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
			return rtnInfo;
		}
		
		IServerEnvironmentInfo rtnInfo = new IServerEnvironmentInfo();
		
        SocketChannel socketChannel = null;
        
        // Only one read into this 1024-byte buffer is decoded, so the whole reply must fit in it.
        ByteBuffer buf = ByteBuffer.allocateDirect(1024);
        Charset cs = Charset.forName("UTF-8");
        CharsetDecoder cd = cs.newDecoder();

        // 请求电文
        String strXml = IServerConfigSupport.getCmd_getIServerEnvBluetooth();
        
		// 取得服务器连接信息
        try {
	        socketChannel = getSocketChannel();
		} catch (Exception e) {
			// 网络通信失败（Failed to network communication）
			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			rtnInfo.API_RET.setERR_CODE(-11);
			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			iServerEnvironmentInfo = null;
			log.info("J00303-1-通信失败" + e.getMessage());
			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
			return rtnInfo;
		}
        
        try {

        	// 连接未完成时每100毫秒重试，超过重试次数后继续发送
        	int connRetryTimer = 0;
        	
            // The loop sleeps at most 6 times (counter 0 to 5), about 600 ms. After that it goes
            // on to send even if the connection is still unfinished, and the resulting exception
            // ends in -11.
            while (!socketChannel.finishConnect()) {
            	
            	if(connRetryTimer > 5) {
            		break;
            	}
            	
            	try { 
            		Thread.sleep(100); 
            		connRetryTimer ++;
            	} catch (InterruptedException e) {
        			// 网络通信失败（Failed to network communication）
        			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        			rtnInfo.API_RET.setERR_CODE(-11);
        			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
        			iServerEnvironmentInfo = null;
        			log.info("J00303-1-通信失败" + e.getMessage());
        			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
        			return rtnInfo;
            	} catch(Exception e) {
        			// 网络通信失败（Failed to network communication）
        			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        			rtnInfo.API_RET.setERR_CODE(-11);
        			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
        			iServerEnvironmentInfo = null;
        			log.info("J00303-1-通信失败" + e.getMessage());
        			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
        			return rtnInfo;
                }
            }
            
            // 发送请求			
			buf.put(strXml.getBytes("UTF-8"));
            // Flip so the write sends only the bytes just put.
            buf.flip();
            socketChannel.write(buf);
            buf.clear();
            
            int bytesRead = 0;
    		
    		// Polls every 50 ms with no limit until some bytes arrive or the peer ends the stream.
    		// Only the first non-empty read is used.
    		while(true) {
    			
    			bytesRead = socketChannel.read(buf);
    			
    			if(bytesRead == -1) {
    				break;
    			}
    			
    			if(bytesRead != 0) {
    				break;
    			}
    			
    			try { Thread.sleep(50); } catch (InterruptedException e) {
        			// 网络通信失败（Failed to network communication）
        			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        			rtnInfo.API_RET.setERR_CODE(-11);
        			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
        			iServerEnvironmentInfo = null;
        			log.info("J00303-1-通信失败" + e.getMessage());
        			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
        			return rtnInfo;
                } catch(Exception e) {
        			// 网络通信失败（Failed to network communication）
        			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
        			rtnInfo.API_RET.setERR_CODE(-11);
        			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
        			iServerEnvironmentInfo = null;
        			log.info("J00303-1-通信失败" + e.getMessage());
        			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
        			return rtnInfo;
                }
    		}
            
    		// At end of stream nothing is parsed, the cache is left unchanged, and the method
    		// falls through to return an info with no result set.
    		if(bytesRead != -1) {
    			buf.flip();
    			String retXml = cd.decode(buf).toString();
    			if(!StringUtils.isEmpty(retXml)&&!StringUtils.isBlank(retXml)) {
    				try{
    					IServerConfigResponse response = IServerConfigXmlEncoder.parseIServerConfigResponse(retXml);
    					
    					IServerEnvironmentInfo info = new IServerEnvironmentInfo();
    					info.setiServerEnvBluetooth(response.getResultObj().getItemValue(), "*****");
    					info.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
    					info.API_RET.setERR_CODE(0);
    					info.API_RET.setERR_MESSAGE("成功");
    					
    					// The cache keeps one object and copies fields into it. The returned info
    					// is a separate object from the cache.
    					if(iServerEnvironmentInfo == null) {
    						iServerEnvironmentInfo = new IServerEnvironmentInfo();
    					}
    					iServerEnvironmentInfo.setiServerEnvBluetooth(info.getiServerEnvBluetooth(), "*****");
    					iServerEnvironmentInfo.API_RET.setAPI_RET(info.API_RET.getAPI_RET());
    					iServerEnvironmentInfo.API_RET.setERR_CODE(info.API_RET.getERR_CODE());
    					iServerEnvironmentInfo.API_RET.setERR_MESSAGE(info.API_RET.getERR_MESSAGE());
    					
    					buf.clear();
    					
    					log.info("J00303-1-解析成功【" + retXml + "】");
            			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
    					
    					return info;
    					
    				} catch(Exception e) {
    					rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    					rtnInfo.API_RET.setERR_CODE(-3);
    					rtnInfo.API_RET.setERR_MESSAGE("失败");
    					iServerEnvironmentInfo = null;
    					log.info("J00303-1-解析失败【" + retXml + "】");
            			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
    					return rtnInfo;
                    }
    			} else {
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
			rtnInfo.API_RET.setERR_CODE(-11);
			rtnInfo.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			iServerEnvironmentInfo = null;
			log.info("J00303-1-通信失败【" + e.getMessage() + "】");
			log.info("J00303-1-获取云端【蓝牙】环境是否可用-END");
			return rtnInfo;
        } finally {
            try {
            	if(socketChannel != null) {
            		socketChannel.close();
            	}
            } catch(Exception e) {
    			// 网络通信失败（Failed to network communication）
    			rtnInfo.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
    			rtnInfo.API_RET.setERR_CODE(-11);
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
}
