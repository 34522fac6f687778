package com.zenralio.iserver.device;

import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Takes one port of the shared stand-in over for a test: it answers with the stand-in's own
 * service, but writes each reply in two parts 200 ms apart, or never answers the requests that
 * hold a given text. The rest of the stand-in is stopped meanwhile; close starts it again.
 */
public class SlowService implements AutoCloseable {

	private final ServerSocket server = new ServerSocket();
	private final List<Socket> held = new CopyOnWriteArrayList<>();
	private final Thread thread;

	private SlowService(int port, boolean inParts, String silentOn) throws Exception {
		Service service = DeviceStandIn.shared().services().get(port);
		DeviceStandIn.shared().stop();
		server.setReuseAddress(true);
		// a listener closed while its thread waits in accept is let go only when that thread wakes
		for (int tries = 1;; tries++) {
			try {
				server.bind(new InetSocketAddress(DeviceStandIn.HOST, port));
				break;
			} catch (BindException e) {
				if (tries == 40) {
					throw e;
				}
				Thread.sleep(50);
			}
		}
		thread = new Thread(() -> serve(service, inParts, silentOn), "slow-service");
		thread.setDaemon(true);
		thread.start();
	}

	public static SlowService inParts(int port) throws Exception {
		return new SlowService(port, true, null);
	}

	public static SlowService silent(int port) throws Exception {
		return new SlowService(port, false, "");
	}

	public static SlowService silentOn(int port, String text) throws Exception {
		return new SlowService(port, false, text);
	}

	private void serve(Service service, boolean inParts, String silentOn) {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				held.add(s);
				String request = DeviceStandIn.read(s.getInputStream());
				if (silentOn != null && request.contains(silentOn)) {
					continue;
				}
				byte[] reply = service.answer(request).getBytes(service.replyCharset());
				int part = inParts ? reply.length / 2 : reply.length;
				OutputStream out = s.getOutputStream();
				out.write(reply, 0, part);
				out.flush();
				Thread.sleep(200);
				out.write(reply, part, reply.length - part);
				s.close();
			} catch (Exception e) {
				// closed
			}
		}
	}

	@Override
	public void close() throws Exception {
		server.close();
		thread.join();
		for (Socket s : held) {
			s.close();
		}
		DeviceStandIn.shared().start();
	}
}
