/*
 * Stand-in for the IServer device (not the device): the system information, audio, display, restart and shutdown commands of its hardware service
 * (port 10097).
 */
package com.zenralio.iserver.device;

import org.json.simple.JSONObject;

public class SystemCommands {

	public SystemCommands(HardwareService hw, JSONObject data) {
	}
}
