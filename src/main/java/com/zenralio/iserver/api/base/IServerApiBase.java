/*
 * Base for clients that talk to services over non-blocking TCP sockets. The constructor picks the
 * target and records a status in API_RET from the version string. Each send method opens a channel
 * through getSocketChannel, writes the request once, collects the reply through readReply, and
 * closes the channel in finally. sendMsgToIServerConfigrationServices uses the instance port and
 * returns one configuration value; sendMsgToIServerServices borrows a caller-given port and
 * returns the raw reply. Both methods return "NG" for a closed or blank reply.
 */
package com.zenralio.iserver.api.base;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.support.IServerConfigXmlEncoder;
import com.zenralio.iserver.api.support.obj.IServerConfigResponse;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

import org.apache.commons.lang.StringUtils;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class IServerApiBase {

	/**
	 * Holds the outcome of the version check below; its result-type enum keeps its default.
	 */
	public IServerApiResult API_RET = new IServerApiResult();
	protected int _SERVICES_PORT = 0;
	protected String _SERVICES_ADDR = "";

	public IServerApiBase(String oAuthVersion) {
		if (StringUtils.equals(oAuthVersion, "1.0")) {
			_SERVICES_ADDR = "127.0.0.1";
			_SERVICES_PORT = 10080;
			API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			API_RET.setERR_MESSAGE("成功");
		} else if (StringUtils.equals(oAuthVersion, "2.0")) {
			API_RET.setERR_CODE(IServerAPI.API_CODE_UNAVAILABLE);
			API_RET.setERR_MESSAGE("接口未开放");
		} else {
			API_RET.setERR_CODE(IServerAPI.API_CODE_UNSUPPORT);
			API_RET.setERR_MESSAGE("接口不支持");
		}
	}

	protected SocketChannel getSocketChannel() throws IOException {
		SocketChannel sChannel = SocketChannel.open();
		// In non-blocking mode connect returns at once, and callers finish it with finishConnect.
		// The channel does not apply this timeout to reads; readReply uses it as its wait budget.
		sChannel.configureBlocking(false);
		sChannel.connect(new InetSocketAddress(_SERVICES_ADDR, _SERVICES_PORT));
		sChannel.socket().setSoTimeout(2000);
		return sChannel;
	}

	protected SocketChannel getSocketChannel(int timeOutMSecond)
			throws IOException {
		SocketChannel sChannel = SocketChannel.open();
		sChannel.configureBlocking(false);
		sChannel.connect(new InetSocketAddress(_SERVICES_ADDR, _SERVICES_PORT));
		sChannel.socket().setSoTimeout(timeOutMSecond);
		return sChannel;
	}
	
	/**
	 * 发送信息给IServerConfigrationServices服务
	 */
	protected String sendMsgToIServerConfigrationServices(String xml)
			throws Exception {

		// Request and reply share 1024 bytes here; a longer request makes put throw, which
		// surfaces through the catch below.
		ByteBuffer buf = ByteBuffer.allocateDirect(1024);
		Charset utfCharset = Charset.forName("UTF-8");
		CharsetDecoder decoder = utfCharset.newDecoder();

		SocketChannel socketChannel = getSocketChannel();

		try {
			// 连接重试超过次数后仍继续发送
			for (int connRetryTimer = 0;;) {
				// finishConnect is checked up to seven times with six 100 ms pauses, about 600 ms,
				// before the loop gives up waiting.
				if (socketChannel.finishConnect() || connRetryTimer > 5) {
					break;
				} else {
					Thread.sleep(100);
					connRetryTimer++;
				}
			}

			buf.put(xml.getBytes("UTF-8"));
			buf.flip();
			socketChannel.write(buf);
			buf.clear();
			// The whole reply is read until the service closes. End of stream with no reply returns
			// "NG".
			while (true) {
				int numBytesRead = readReply(socketChannel, buf);
				if (numBytesRead == -1) {
					return "NG";
				} else if (numBytesRead == 0) {
					Thread.sleep(50);
				} else {
					break;
				}
			}
			// 解析接收到的数据
			buf.flip();
			String content = decoder.decode(buf).toString();
			if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
				return "NG";
			} else {
				buf.clear();
				IServerConfigResponse resp = IServerConfigXmlEncoder.parseIServerConfigResponse(content);
				// Only an "OK" result code yields the item value; any other code gives "NG".
				if (resp.getResultCode().equals("OK")) {
					return resp.getResultObj().getItemValue();
				} else {
					return "NG";
				}
			}
		} catch (Exception ex) {
			throw new Exception();
		} finally {
			try {
				if (socketChannel != null) {
					socketChannel.close();
				}
			} catch (Exception ex) {
				throw ex;
			}
		}
	}

	/**
	 * 发送信息给IServer某个服务
	 */
	protected String sendMsgToIServerServices(int port, String xml)
			throws Exception {

		// The reply is capped at 16384 bytes, because readReply returns as soon as this buffer is
		// full.
		ByteBuffer buf = ByteBuffer.allocateDirect(16384);
		Charset utfCharset = Charset.forName("UTF-8");
		CharsetDecoder decoder = utfCharset.newDecoder();

		SocketChannel socketChannel = null;

		// The instance port is set for this connection only, so config-service calls stay on it.
		int servicesPort = _SERVICES_PORT;
		// getSocketChannel reads the field, so the port is swapped in only for the open call and
		// restored in finally even if opening throws.
		_SERVICES_PORT = port;
		try {
			socketChannel = getSocketChannel();
		} finally {
			_SERVICES_PORT = servicesPort;
		}

		try {
			// 连接重试超过次数后仍继续发送
			for (int connRetryTimer = 0;;) {
				if (socketChannel.finishConnect() || connRetryTimer > 5) {
					break;
				} else {
					Thread.sleep(100);
					connRetryTimer++;
				}
			}

			buf.put(xml.getBytes("UTF-8"));
			buf.flip();
			socketChannel.write(buf);
			buf.clear();
			while (true) {
				int numBytesRead = readReply(socketChannel, buf);
				if (numBytesRead == -1) {
					return "NG";
				} else if (numBytesRead == 0) {
					Thread.sleep(50);
				} else {
					break;
				}
			}
			// 解析接收到的数据
			buf.flip();
			String content = decoder.decode(buf).toString();
			System.out.println("=======>"+content);
			
			if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
				return "NG";
			} else {
				buf.clear();
				return content;
			}
		} catch (Exception ex) {
			// Failures, including a read timeout from readReply, are rethrown with the original as
			// cause.
			throw new Exception(ex);
		} finally {
			try {
				if (socketChannel != null) {
					socketChannel.close();
				}
			} catch (Exception ex) {
				throw ex;
			}
		}
	}

	/**
	 * Reads the reply into buf until the service closes the connection or buf is full. Each wait
	 * for data lasts at most the socket timeout; a reply that stops without a close ends there.
	 *
	 * @return the bytes read, or -1 when the service closed without replying
	 */
	protected int readReply(SocketChannel socketChannel, ByteBuffer buf)
			throws IOException, InterruptedException {
		// waited counts milliseconds without new data and resets whenever bytes arrive, so with
		// the 2000 ms timeout a reply may pause for 40 waits of 50 ms between chunks.
		int waited = 0;
		while (true) {
			int numBytesRead = socketChannel.read(buf);
			if (numBytesRead == -1 || !buf.hasRemaining()) {
				return buf.position() == 0 ? -1 : buf.position();
			} else if (numBytesRead > 0) {
				waited = 0;
			} else if (waited < socketChannel.socket().getSoTimeout()) {
				Thread.sleep(50);
				waited += 50;
			} else if (buf.position() > 0) {
				return buf.position();
			} else {
				// Reached only when the budget runs out before any byte arrived.
				throw new SocketTimeoutException("Read timed out");
			}
		}
	}

	/**
	 * A JSON value that is not an object fails the cast and returns null, as does a parse failure.
	 */
	protected JSONObject getJSONObject(String params) {
		try {
			return (JSONObject) JSONValue.parse(params);
		} catch (Exception e) {
			return null;
		}
	}
}
