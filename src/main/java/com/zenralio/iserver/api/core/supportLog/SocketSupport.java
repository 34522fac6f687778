/*
 * Sends one request over a new TCP connection and returns the reply as text. The request is
 * written as UTF-8, and the reply is read up to the socket's receive buffer size and decoded as
 * GBK. Any failure yields null, and the finally block closes the socket.
 */
package com.zenralio.iserver.api.core.supportLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

public class SocketSupport {
	private static Logger log = Logger.getLogger(SocketSupport.class);
	/**
	* 连接服务器，发送参数并读取返回的数据
	* 
	* @param ip 服务器地址
	* @param port 服务器端口
	* @param request 发送的参数
	* @return String 返回的数据，失败时返回null
	*/ 
	public String getXml(String ip,int port,String request){
		Socket connection = null;
		try {
			connection = new Socket();
			SocketAddress endpoint = new InetSocketAddress(ip, port);
			connection.connect(endpoint, 1000);// 连接超时1秒
			Writer out = new OutputStreamWriter(connection.getOutputStream(),
					"utf-8");
			out.write(request);
			out.flush();
			BufferedInputStream buffer = new BufferedInputStream(connection
					.getInputStream());
			// The reply is capped at the receive buffer size, so a longer reply is cut at that
			// length.
			int bufferSize = connection.getReceiveBufferSize();
			int size = 0;
			byte reply[] = new byte[bufferSize];
			int b;
			// 读到缓冲区满或流结束为止
			for (int i = 0; i < reply.length;) {
				b = buffer.read();
				size++;
				if (b == -1) {
					break;
				}
				reply[i] = (byte) b;
				i++;
			}
			// trim also drops the unfilled zero bytes at the end of reply, because they decode to
			// characters below space.
			return new String(reply, "GBK").trim();
		} catch (UnknownHostException e) {

		} catch (IOException e) {
			// 当前网络不通
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (connection != null)
					connection.close();
			} catch (IOException e) {
				return null;
			}
		}
		return null;

	}

}
