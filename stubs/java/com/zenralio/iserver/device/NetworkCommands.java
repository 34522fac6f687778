/*
 * Stand-in for the IServer device (not the device): the network cards, 3G, Zigbee, NFC, download module and AP router commands of its hardware service
 * (port 10097). The network cards are this machine's (java.net.NetworkInterface), with the enabled state kept here; the rest is
 * kept here, seeded from the "network" part of the "hardware" section of stubs/device.json.
 */
package com.zenralio.iserver.device;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.ArrayOfNetWorkInfo;
import com.zenralio.iserver.api.support.obj.NetWorkInfo;
import com.zenralio.iserver.api.support.obj.ThreeGInfo;

public class NetworkCommands {

	private static final String DL = "Slave_CommunicationDownload_";
	private static final String DL_OK = "{\"status\":\"ok\"}";
	private static final String IP = "((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)";

	/** Enabled state of the cards set here; a card not set is enabled when it is up. */
	private final Map<String, Boolean> enabled = new HashMap<String, Boolean>();
	/** The dialled 3G connection, or null. */
	private String dialed;
	/** The 3G messages sent: number, text. */
	private final List<String[]> messages = new ArrayList<String[]>();
	/** Zigbee devices by app ID: zigbee ID, normal count, abnormal count. */
	private final Map<String, String[]> zigbee = new LinkedHashMap<String, String[]>();
	private String nfc;
	/** Download module settings: eds, dir, port, hwid, active. */
	private final Map<String, Object> download = new HashMap<String, Object>();
	private final Map<String, Object> ap = new LinkedHashMap<String, Object>();

	@SuppressWarnings("unchecked")
	public NetworkCommands(HardwareService hw, JSONObject data) {
		JSONObject net = DeviceStandIn.object(data, "network");
		JSONObject g = DeviceStandIn.object(net, "threeG");
		JSONObject dl = DeviceStandIn.object(net, "download");
		JSONObject user = DeviceStandIn.object(dl, "user");
		JSONObject apSeed = DeviceStandIn.object(net, "ap");
		for (Object o : (List<Object>) net.getOrDefault("zigbee", new ArrayList<Object>())) {
			Map<?, ?> z = (Map<?, ?>) o;
			zigbee.put(String.valueOf(z.get("appID")), new String[] { String.valueOf(z.get("zigbeeID")),
					String.valueOf(z.get("normal")), String.valueOf(z.get("abnormal")) });
		}
		nfc = (String) net.get("nfc");
		for (String key : new String[] { "eds", "dir", "port", "hwid", "active" }) {
			download.put(key, dl.get(key));
		}
		ap.putAll(apSeed);

		// network cards
		hw.on("Net_GetInfo", p -> {
			ArrayOfNetWorkInfo infos = new ArrayOfNetWorkInfo();
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				NetWorkInfo i = new NetWorkInfo();
				i.setDeviceID(String.valueOf(ni.getIndex()));
				i.setDeviceName(ni.getName());
				i.setNetConnectionID(ni.getName());
				i.setDescription(ni.getDisplayName());
				i.setProductName(ni.getDisplayName());
				i.setMACAddress(mac(ni.getHardwareAddress()));
				i.setPhysicalAdapter(String.valueOf(!ni.isLoopback() && !ni.isVirtual()));
				i.setNetConnectionStatus(ni.isUp() ? "Connected" : "Disconnected");
				i.setNetEnabled(String.valueOf(enabled(ni)));
				infos.getLst().add(i);
			}
			return IServerXmlDecoder.formatIServerNetWorkInfos(infos);
		});
		hw.on("Net_Status", p -> enabled(card(p)) ? "Enable" : "Disable");
		hw.on("Net_Enable", p -> {
			enabled.put(card(p).getName(), true);
			return "True";
		});
		hw.on("Net_Disable", p -> {
			enabled.put(card(p).getName(), false);
			return "True";
		});

		// 3G
		hw.on("ConnectPPPOE", p -> {
			if (p == null || p.isEmpty()) {
				dialed = (String) g.get("defaultConnection");
			} else {
				arg(p, 1);
				arg(p, 2);
				arg(p, 3);
				dialed = arg(p, 0);
			}
			return "True";
		});
		hw.on("DisConnectPPPOE", p -> {
			if (dialed == null || (p != null && !p.isEmpty() && !arg(p, 0).equals(dialed))) {
				throw new Exception("连接未建立");
			}
			dialed = null;
			return "True";
		});
		hw.on("_3G_State", p -> dialed == null ? "Disconnected" : "Connected:" + dialed);
		hw.on("_3GGetCI", p -> (String) g.get("ci"));
		hw.on("_3GFluex", p -> (String) g.get("fluex"));
		hw.on("_3GFlow", p -> (String) g.get("flow"));
		hw.on("_3G_CSQ", p -> (String) g.get("csq"));
		hw.on("_3G_INFO", p -> (String) g.get("info"));
		hw.on("_3GInfo", p -> {
			ThreeGInfo info = new ThreeGInfo();
			info.setCommunityID((String) g.get("communityID"));
			info.setPhoneNumber((String) g.get("phoneNumber"));
			info.setFlowInfo((String) g.get("flowInfo"));
			return IServerXmlDecoder.formatIServerThreeGInfo(info);
		});
		hw.on("_3GSendMsg", p -> {
			if (!arg(p, 0).matches("\\+?\\d{3,20}")) {
				throw new Exception("号码无效：" + p.get(0));
			}
			messages.add(new String[] { p.get(0), arg(p, 1) });
			return "True";
		});

		// Zigbee
		hw.on("ZigbeeRegister", p -> {
			zigbee.put(arg(p, 0), new String[] { arg(p, 1), arg(p, 2), arg(p, 3) });
			return "True";
		});
		hw.on("ZigbeeUnRegister", p -> {
			if (zigbee.remove(arg(p, 0)) == null) {
				throw new Exception("应用未注册：" + p.get(0));
			}
			return "True";
		});
		hw.on("ZigbeeGetData", p -> {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String[]> e : zigbee.entrySet()) {
				sb.append(sb.length() == 0 ? "" : "|").append(e.getKey()).append(',').append(String.join(",", e.getValue()));
			}
			return sb.toString();
		});

		// NFC
		hw.on("NFC_Write", p -> {
			nfc = arg(p, 0);
			return "True";
		});
		hw.on("NFC_Read", p -> {
			if (nfc == null || nfc.isEmpty()) {
				throw new Exception("未检测到卡片");
			}
			return nfc;
		});

		// download module
		hw.on(DL + "SGETUSERINFO", p -> JSONObject.toJSONString(user));
		hw.on(DL + "SGETPROGINFO", p -> JSONObject.toJSONString(DeviceStandIn.object(dl, "prog")));
		hw.on(DL + "SGETLOG", p -> json("logs", String.join("$", (List<String>) dl.get("logs"))));
		hw.on(DL + "SGETSYSINFO", p -> json("status", "ok", "eds", download.get("eds"), "dir", download.get("dir"), "port",
				download.get("port")));
		hw.on(DL + "CGETACTIVESTATUS", p -> json("status", download.get("active")));
		hw.on(DL + "CGETHWIDProg", p -> json("status", "ok", "HWID", download.get("hwid")));
		hw.on(DL + "CSETEDSADDR", p -> {
			download.put("eds", arg(p, 0));
			return DL_OK;
		});
		hw.on(DL + "CSETACTIVESTATUS", p -> {
			if (!arg(p, 0).equals(user.get("user")) || !arg(p, 1).equals(user.get("passwd"))) {
				throw new Exception("用户名或密码错误");
			}
			if (!arg(p, 2).matches("[01]")) {
				throw new Exception("激活状态无效：" + p.get(2));
			}
			download.put("active", p.get(2));
			return DL_OK;
		});
		hw.on(DL + "CSETDOWNLOADDIR", p -> {
			download.put("dir", arg(p, 0));
			return DL_OK;
		});
		hw.on(DL + "CSETSOCKPORT", p -> {
			if (!arg(p, 0).matches("\\d{1,5}") || Integer.parseInt(p.get(0)) < 1 || Integer.parseInt(p.get(0)) > 65535) {
				throw new Exception("端口无效：" + p.get(0));
			}
			download.put("port", p.get(0));
			return DL_OK;
		});
		hw.on(DL + "CSETHWIDProg", p -> {
			download.put("hwid", arg(p, 0));
			return DL_OK;
		});

		// AP router
		hw.on("AP_Get_SSID", p -> (String) ap.get("ssid"));
		hw.on("AP_Info", p -> JSONObject.toJSONString(ap));
		hw.on("AP_Restart", p -> "OK");
		hw.on("AP_Restore", p -> {
			ap.clear();
			ap.putAll(apSeed);
			return "OK";
		});
		hw.on("AP_SetDHCP", p -> wan("DHCP", (String) ap.get("dhcpAddress")));
		hw.on("AP_SetStaticIP", p -> {
			ap.put("netmaskwan", ip(p, 1));
			ap.put("gatewaywan", ip(p, 2));
			ap.put("dns1wan", ip(p, 3));
			return wan("STATIC", ip(p, 0));
		});
		hw.on("AP_SetPPPOE", p -> {
			ap.put("pppoename", arg(p, 0));
			ap.put("pppoepassword", arg(p, 1));
			ap.put("specialdial", arg(p, 2));
			return wan("PPPOE", (String) ap.get("pppoeAddress"));
		});
		hw.on("AP_SetDMZ", p -> {
			if (!arg(p, 0).matches("[01]")) {
				throw new Exception("Enable无效：" + p.get(0));
			}
			ap.put("dmzenable", p.get(0));
			ap.put("dmzhost", ip(p, 1));
			return "OK";
		});
	}

	private String wan(String type, String address) {
		ap.put("connectionTypewan", type);
		ap.put("ipaddresswan", address);
		return "OK";
	}

	private boolean enabled(NetworkInterface ni) throws Exception {
		Boolean e = enabled.get(ni.getName());
		return e != null ? e : ni.isUp();
	}

	private NetworkInterface card(List<String> p) throws Exception {
		NetworkInterface ni = NetworkInterface.getByName(arg(p, 0));
		if (ni == null) {
			throw new Exception("网卡不存在：" + p.get(0));
		}
		return ni;
	}

	/** Parameter i, which must be given and not blank. */
	private static String arg(List<String> p, int i) throws Exception {
		String v = p != null && p.size() > i ? p.get(i) : null;
		if (v == null || v.trim().isEmpty()) {
			throw new Exception("参数" + (i + 1) + "为空");
		}
		return v;
	}

	/** Parameter i, which must be an IPv4 address. */
	private static String ip(List<String> p, int i) throws Exception {
		if (!arg(p, i).matches(IP)) {
			throw new Exception("IP地址无效：" + p.get(i));
		}
		return p.get(i);
	}

	/** A JSON object of the given keys and values. */
	@SuppressWarnings("unchecked")
	private static String json(Object... keysAndValues) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			o.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return o.toJSONString();
	}

	private static String mac(byte[] mac) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; mac != null && i < mac.length; i++) {
			sb.append(i == 0 ? "" : ":").append(String.format("%02X", mac[i]));
		}
		return sb.toString();
	}
}
