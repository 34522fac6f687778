/*
 * Stand-in for the IServer device's app store service (port 10190), not the device.
 */
package com.zenralio.iserver.device;

import org.json.simple.JSONObject;

public class AppStoreService implements Service {

	public AppStoreService(JSONObject data) {
	}

	@Override
	public String answer(String request) {
		return DeviceStandIn.CMD_NOT_FOUND;
	}
}
