/*
 * Stand-in for the IServer device's log service (the port of config item CTLogRepoter_mgrport), not the device.
 */
package com.zenralio.iserver.device;

public class LogService implements Service {

	@Override
	public String answer(String request) {
		return DeviceStandIn.CMD_NOT_FOUND;
	}
}
