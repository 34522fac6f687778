/*
 * Stand-in for the IServer device's alert event service (port 10500), not the device.
 */
package com.zenralio.iserver.device;

public class AlertService implements Service {

	@Override
	public String answer(String request) {
		return DeviceStandIn.CMD_NOT_FOUND;
	}
}
