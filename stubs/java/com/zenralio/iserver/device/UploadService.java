/*
 * Stand-in for the IServer device's upload task service (port 10100), not the device.
 */
package com.zenralio.iserver.device;

import org.json.simple.JSONObject;

public class UploadService implements Service {

	public UploadService(JSONObject data) {
	}

	@Override
	public String answer(String request) {
		return DeviceStandIn.CMD_NOT_FOUND;
	}
}
