/*
 * Stand-in for the IServer device's client application service (port 10098), not the device.
 */
package com.zenralio.iserver.device;

import org.json.simple.JSONObject;

public class ClientAppService implements Service {

	public ClientAppService(JSONObject data) {
	}

	@Override
	public String answer(String request) {
		return DeviceStandIn.CMD_NOT_FOUND;
	}
}
