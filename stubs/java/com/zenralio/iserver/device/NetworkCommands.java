/*
 * Stand-in for the IServer device (not the device): the network cards, 3G, Zigbee, NFC, download module and AP router commands of its hardware service
 * (port 10097).
 */
package com.zenralio.iserver.device;

import org.json.simple.JSONObject;

public class NetworkCommands {

	public NetworkCommands(HardwareService hw, JSONObject data) {
	}
}
