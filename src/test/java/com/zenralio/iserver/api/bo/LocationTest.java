package com.zenralio.iserver.api.bo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.device.ConfigService;
import com.zenralio.iserver.device.DeviceStandIn;

public class LocationTest {

	@Test
	public void longitudeAndLatitude() throws Exception {
		String[] location = DeviceStandIn.shared().service(ConfigService.class).value("IServerLocationFromPlat").split(",");
		IServerBoAPI api = (IServerBoAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_BO);
		assertEquals(location[0], api.getIServerLongitude().getApiItemValue());
		assertEquals(location[1], api.getIServerLatitude().getApiItemValue());
	}
}
