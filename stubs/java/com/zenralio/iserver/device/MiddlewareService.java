/*
 * Stand-in for the IServer device's middleware service (port 10096), not the device.
 */
package com.zenralio.iserver.device;

import org.json.simple.JSONObject;

public class MiddlewareService implements Service {

	public MiddlewareService(JSONObject data) {
	}

	@Override
	public String answer(String request) {
		return DeviceStandIn.CMD_NOT_FOUND;
	}
}
