/*
 * Stand-in for the IServer device's services, for tests and tries on a machine without the
 * device. It is not the device: it listens on 127.0.0.1 on the device's ports, keeps the device's
 * state in memory, seeded from stubs/device.json, and answers as the device's services do
 * (../shared/device-protocol.md). Readings that this machine has (memory, CPU, disks, network
 * cards) it takes from this machine.
 */
package com.zenralio.iserver.device;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class DeviceStandIn {

	public static final String HOST = "127.0.0.1";
	/** Reply of the device to a command it does not know. */
	public static final String CMD_NOT_FOUND = "该命令未找到";
	/** How long a connection may stay silent before the stand-in answers what it has. */
	private static final int READ_TIMEOUT_MS = 3000;

	private static DeviceStandIn shared;

	private final JSONObject data;
	private final Map<Integer, Service> services = new LinkedHashMap<Integer, Service>();
	private final List<ServerSocket> listeners = new ArrayList<ServerSocket>();
	private ExecutorService pool;

	public DeviceStandIn(JSONObject data) {
		this.data = data;
		ConfigService config = new ConfigService(section("config"), section("customer"));
		services.put(10080, config);
		services.put(10011, new UserService(list("users")));
		services.put(10097, new HardwareService(this, section("hardware")));
		services.put(10096, new MiddlewareService(section("middleware")));
		services.put(10098, new ClientAppService(section("apps")));
		services.put(10100, new UploadService(section("upload")));
		services.put(10180, new PeripheralService(section("peripherals")));
		services.put(10190, new AppStoreService(section("appstore")));
		services.put(10500, new AlertService());
		services.put(Integer.parseInt(config.value("CTLogRepoter_mgrport")), new LogService());
	}

	/** The part of the data file named key (an empty one where the file has none). */
	public JSONObject section(String key) {
		return object(data, key);
	}

	/** The object named key in data (an empty one where there is none). */
	public static JSONObject object(Map<?, ?> data, String key) {
		Object o = data.get(key);
		return o instanceof JSONObject ? (JSONObject) o : new JSONObject();
	}

	/** The list named key in data (an empty one where there is none). */
	public static JSONArray array(Map<?, ?> data, String key) {
		Object o = data.get(key);
		return o instanceof JSONArray ? (JSONArray) o : new JSONArray();
	}

	/** The service of the given type, for the services that read each other's state. */
	public <T extends Service> T service(Class<T> type) {
		for (Service s : services.values()) {
			if (type.isInstance(s)) {
				return type.cast(s);
			}
		}
		throw new IllegalArgumentException(type.getName());
	}

	/** The list in the data file named key (an empty one where the file has none). */
	public JSONArray list(String key) {
		return array(data, key);
	}

	/** Sets each String property of bean that values names (setName for key "name" or "Name"). */
	public static <T> T fill(T bean, Map<?, ?> values) throws Exception {
		for (Map.Entry<?, ?> e : values.entrySet()) {
			String key = String.valueOf(e.getKey());
			String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
			bean.getClass().getMethod(setter, String.class).invoke(bean, String.valueOf(e.getValue()));
		}
		return bean;
	}

	public Map<Integer, Service> services() {
		return services;
	}

	/** Reads the data file: the system property device.data, else stubs/device.json. */
	public static JSONObject load() throws Exception {
		String path = System.getProperty("device.data", "stubs/device.json");
		try (Reader r = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
			return (JSONObject) new JSONParser().parse(r);
		}
	}

	/** Opens every port; throws if one is taken. */
	public synchronized void start() throws Exception {
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "device-stand-in");
			t.setDaemon(true);
			return t;
		});
		InetAddress host = InetAddress.getByName(HOST);
		for (Map.Entry<Integer, Service> e : services.entrySet()) {
			ServerSocket ss = new ServerSocket();
			ss.setReuseAddress(true);
			ss.bind(new java.net.InetSocketAddress(host, e.getKey()), 50);
			listeners.add(ss);
			Service service = e.getValue();
			pool.execute(() -> accept(ss, service));
		}
	}

	public synchronized void stop() throws Exception {
		for (ServerSocket ss : listeners) {
			ss.close();
		}
		listeners.clear();
		if (pool != null) {
			pool.shutdownNow();
		}
	}

	/** One stand-in for the whole JVM, started on first use (tests share it). */
	public static synchronized DeviceStandIn shared() throws Exception {
		if (shared == null) {
			shared = new DeviceStandIn(load());
			shared.start();
		}
		return shared;
	}

	private void accept(ServerSocket ss, Service service) {
		while (!ss.isClosed()) {
			try {
				Socket s = ss.accept();
				pool.execute(() -> handle(s, service));
			} catch (Exception e) {
				// closed
			}
		}
	}

	private void handle(Socket s, Service service) {
		try (Socket socket = s) {
			socket.setSoTimeout(READ_TIMEOUT_MS);
			String request = read(socket.getInputStream());
			String reply;
			try {
				reply = service.answer(request);
			} catch (Exception e) {
				reply = "False:" + e.getMessage();
			}
			OutputStream out = socket.getOutputStream();
			out.write(reply.getBytes(service.replyCharset()));
			out.flush();
		} catch (Exception e) {
			// the client went away
		}
	}

	/**
	 * Reads one request: XML until its root element closes, JSON until its braces close, plain
	 * text as one read brings it. The clients send no terminator and do not half-close.
	 */
	static String read(InputStream in) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] chunk = new byte[16384];
		while (true) {
			int n;
			try {
				n = in.read(chunk);
			} catch (SocketTimeoutException e) {
				break;
			}
			if (n == -1) {
				break;
			}
			buf.write(chunk, 0, n);
			if (complete(new String(buf.toByteArray(), StandardCharsets.UTF_8))) {
				break;
			}
		}
		return new String(buf.toByteArray(), StandardCharsets.UTF_8);
	}

	static boolean complete(String text) {
		String t = text.trim();
		if (t.startsWith("{")) {
			int depth = 0;
			boolean inString = false;
			for (int i = 0; i < t.length(); i++) {
				char c = t.charAt(i);
				if (inString) {
					if (c == '\\') {
						i++;
					} else if (c == '"') {
						inString = false;
					}
				} else if (c == '"') {
					inString = true;
				} else if (c == '{') {
					depth++;
				} else if (c == '}' && --depth == 0) {
					return true;
				}
			}
			return false;
		}
		if (t.startsWith("<")) {
			if (t.startsWith("<?")) {
				int end = t.indexOf("?>");
				if (end < 0) {
					return false;
				}
				t = t.substring(end + 2).trim();
			}
			int i = 1;
			while (i < t.length() && " \t\r\n/>".indexOf(t.charAt(i)) < 0) {
				i++;
			}
			if (i >= t.length()) {
				return false;
			}
			String root = t.substring(1, i);
			int close = t.indexOf('>');
			return (close > 0 && t.charAt(close - 1) == '/') || t.contains("</" + root + ">");
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		DeviceStandIn device = new DeviceStandIn(load());
		device.start();
		System.out.println("IServer device stand-in listening on " + HOST + " ports " + device.services.keySet());
		Thread.currentThread().join();
	}
}
