/*
 * Stand-in for the IServer device's peripheral manager (port 10180), not the device.
 */
package com.zenralio.iserver.device;

import org.json.simple.JSONObject;

public class PeripheralService implements Service {

	public PeripheralService(JSONObject data) {
	}

	@Override
	public String answer(String request) {
		return DeviceStandIn.CMD_NOT_FOUND;
	}
}
