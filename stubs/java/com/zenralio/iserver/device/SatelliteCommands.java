/*
 * Stand-in for the IServer device (not the device): the satellite card and satellite receiver commands of its hardware service
 * (port 10097). The card's and the receiver's state is seeded from the "satellite" object of the
 * "hardware" section of stubs/device.json and kept in memory.
 */
package com.zenralio.iserver.device;

import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.SystemInfo;
import com.zenralio.iserver.api.support.obj.item;
import com.zenralio.iserver.api.support.obj.root;

public class SatelliteCommands {

	private static final String CARD = "Slave_AcceptanceCard_";
	private static final String RECEIVER = "Slave_SatelliteReceiver_";

	/** The card's settings, each kept as the JSON fields its getter answers. */
	private final JSONObject tuner, ip, update, channels;
	/** The receiver's settings, named by their command suffix (DOWNLOADDIR, SOCKETPORT, ACTIVESTATUS, HWID). */
	private final JSONObject settings;
	private volatile int reboots;

	public SatelliteCommands(HardwareService hw, JSONObject data) {
		JSONObject card = part(part(data, "satellite"), "card");
		JSONObject receiver = part(part(data, "satellite"), "receiver");
		JSONObject system = part(card, "system");
		JSONObject signal = part(card, "signal");
		tuner = part(card, "tuner");
		ip = part(card, "ip");
		update = part(card, "update");
		channels = part(card, "channels");
		settings = part(receiver, "settings");

		hw.on(CARD + "SystemInfo", p -> ok(system));
		hw.on(CARD + "GetTunerParam", p -> ok(tuner));
		hw.on(CARD + "SetTunerParam", p -> set(tuner, p, "freq", "symbol_rate", "modulation"));
		hw.on(CARD + "GetTunerStatus", p -> {
			JSONObject s = new JSONObject(signal);
			s.put("locked", String.valueOf(tuner.get("freq")).trim().isEmpty() ? 0 : 1);
			s.put("frequency", tuner.get("freq"));
			s.put("symbol_rate", tuner.get("symbol_rate"));
			s.put("polarization", tuner.get("polarization"));
			s.put("type", tuner.get("demod_type"));
			return ok(s);
		});
		hw.on(CARD + "GetIPParam", p -> ok(ip));
		hw.on(CARD + "SetIPParam", p -> {
			set(ip, p, "ip", "nm", "gw", "dns1", "dns2");
			return ok(ip);
		});
		hw.on(CARD + "GetUpdateServer", p -> ok(update));
		hw.on(CARD + "SetUpdateServer", p -> set(update, p, "server_addr", "user", "passwd", "enable"));
		hw.on(CARD + "GetChannelParam", p -> ok(channels));
		hw.on(CARD + "SetChannelParam", p -> set(channels, p, (String[]) channels.keySet().toArray(new String[0])));
		hw.on("Slave_AcceptanceCare_PowerReboot", p -> {
			reboots++;
			return ok(new JSONObject());
		});

		hw.on(RECEIVER + "SGETSYSTEMINFO", p -> IServerXmlDecoder.formatIServerSystemInfo(
				DeviceStandIn.fill(new SystemInfo(), part(receiver, "system"))));
		hw.on(RECEIVER + "SGETDOWNLOADSTATUS", p -> {
			root r = new root();
			for (Object d : list(receiver, "downloads")) {
				r.getItems().add(DeviceStandIn.fill(new item(), (Map<?, ?>) d));
			}
			return IServerXmlDecoder.formatIServerroot(r);
		});
		for (Object key : settings.keySet()) {
			hw.on(RECEIVER + "CGET" + key, p -> String.valueOf(settings.get(key)));
			hw.on(RECEIVER + "CSET" + key, p -> {
				if (p == null || p.isEmpty() || p.get(0) == null || p.get(0).trim().isEmpty()) {
					throw new Exception("缺少参数");
				}
				settings.put(key, p.get(0));
				return "ok";
			});
		}
		hw.on(RECEIVER + "SGETLOG", p -> String.join("$", list(receiver, "log")));
	}

	/** How many times the card was told to reboot. */
	public int reboots() {
		return reboots;
	}

	/** A copy of the object named key in data (an empty one where there is none). */
	private static JSONObject part(JSONObject data, String key) {
		return new JSONObject(DeviceStandIn.object(data, key));
	}

	@SuppressWarnings("unchecked")
	private static List<String> list(JSONObject data, String key) {
		return DeviceStandIn.array(data, key);
	}

	/** The card's reply: the fields with "status":"ok". */
	@SuppressWarnings("unchecked")
	private static String ok(Map<?, ?> fields) {
		JSONObject o = new JSONObject(fields);
		o.put("status", "ok");
		return o.toJSONString();
	}

	/**
	 * Stores the JSON object that is the command's one parameter into state; each of the needed
	 * keys must be there and not blank, else the set is refused.
	 */
	@SuppressWarnings("unchecked")
	private static String set(JSONObject state, List<String> p, String... needed) throws Exception {
		Object o = null;
		try {
			o = new JSONParser().parse(p.get(0));
		} catch (Exception e) {
			// no parameter, or not JSON
		}
		if (!(o instanceof JSONObject)) {
			throw new Exception("参数不是JSON对象");
		}
		JSONObject given = (JSONObject) o;
		for (String key : needed) {
			if (given.get(key) == null || String.valueOf(given.get(key)).trim().isEmpty()) {
				throw new Exception("缺少参数 " + key);
			}
		}
		state.putAll(given);
		return ok(new JSONObject());
	}
}
