/*
 * Stand-in for the IServer device (not the device): the satellite card and satellite receiver commands of its hardware service
 * (port 10097).
 */
package com.zenralio.iserver.device;

import org.json.simple.JSONObject;

public class SatelliteCommands {

	public SatelliteCommands(HardwareService hw, JSONObject data) {
	}
}
