/*
 * Stand-in for the IServer device's client application service (port 10098, JSON), not the
 * device: the applications and their running state come from the "apps" part of
 * stubs/device.json (appid -> {"name", "running"}); startapp / stopapp change that state.
 */
package com.zenralio.iserver.device;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class ClientAppService implements Service {

	private final JSONObject apps;

	public ClientAppService(JSONObject data) {
		this.apps = data;
	}

	@SuppressWarnings("unchecked")
	@Override
	public synchronized String answer(String request) {
		JSONObject req;
		try {
			req = (JSONObject) new JSONParser().parse(request);
		} catch (Exception e) {
			return DeviceStandIn.CMD_NOT_FOUND;
		}
		Object cmd = req.get("request");
		if (!"startapp".equals(cmd) && !"stopapp".equals(cmd)) {
			return DeviceStandIn.CMD_NOT_FOUND;
		}
		Boolean start = "startapp".equals(cmd);
		JSONObject app = (JSONObject) apps.get(req.get("appid"));
		boolean ok = app != null && !start.equals(app.get("running"));
		if (ok) {
			app.put("running", start);
		}
		return "{\"IsOK\":" + ok + "}";
	}
}
