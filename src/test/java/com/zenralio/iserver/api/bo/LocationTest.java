/*
 * Tests the BO API's longitude and latitude readings against the device's
 * "IServerLocationFromPlat" config item. One test reads the item as stored. The other deletes the
 * item through a config command, expects both readings to fail, then adds the original value back.
 */
package com.zenralio.iserver.api.bo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.support.IServerConfigXmlDecoder;
import com.zenralio.iserver.api.support.obj.IServerConfigCommand;
import com.zenralio.iserver.device.ConfigService;
import com.zenralio.iserver.device.DeviceStandIn;

public class LocationTest {

	@Test
	public void longitudeAndLatitude() throws Exception {
		// The item holds "longitude,latitude", so index 0 is compared with the longitude and index
		// 1 with the latitude.
		String[] location = DeviceStandIn.shared().service(ConfigService.class).value("IServerLocationFromPlat").split(",");
		IServerBoAPI api = (IServerBoAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_BO);
		assertEquals(location[0], api.getIServerLongitude().getApiItemValue());
		assertEquals(location[1], api.getIServerLatitude().getApiItemValue());
	}

	@Test
	public void noLocationOnTheDeviceIsAFailure() throws Exception {
		String location = DeviceStandIn.shared().service(ConfigService.class).value("IServerLocationFromPlat");
		// The value is kept before deletion so the finally block can restore exactly what was
		// seeded.
		config("2", location);
		try {
			IServerBoAPI api = (IServerBoAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_BO);
			assertEquals(IServerAPI.API_RESULT_TYPE.API_CALL_NG, api.getIServerLongitude().API_RET.getAPI_RET());
			assertEquals(IServerAPI.API_RESULT_TYPE.API_CALL_NG, api.getIServerLatitude().API_RET.getAPI_RET());
		} finally {
			// Without this restore, longitudeAndLatitude and any later test that reads the
			// location would find the item missing.
			config("1", location);
		}
	}

	/** Deletes (2) or adds (1) the location item on the device's config service. */
	private static void config(String commandType, String location) throws Exception {
		// The command is encoded to XML with IServerConfigXmlDecoder.formatIServerConfigCommand
		// and passed to the config service's answer method, so the change goes through the same
		// command format the API itself uses.
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType(commandType);
		cmd.getConfigItem().setItemName("IServerLocationFromPlat");
		cmd.getConfigItem().setItemValue(location);
		DeviceStandIn.shared().service(ConfigService.class).answer(IServerConfigXmlDecoder.formatIServerConfigCommand(cmd));
	}
}
