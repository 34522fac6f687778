/*
 * Tests the COMM API's custom-key lookup and its five administrative-area readings against values
 * held by the device's ConfigService. It also checks that a config read made after sending an
 * alert still returns the config value. Expected values are always read from the config service
 * rather than written into the test.
 */
package com.zenralio.iserver.api.comm;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.device.ConfigService;
import com.zenralio.iserver.device.DeviceStandIn;

public class ConfigKeyAndAreaTest {

	private static ConfigService config;

	@BeforeClass
	public static void device() throws Exception {
		config = DeviceStandIn.shared().service(ConfigService.class);
	}

	/**
	 * Each call asks the IServerAPI factory for the COMM API at version "1.0".
	 */
	private static IServerCommAPI api() {
		return (IServerCommAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_COMM);
	}

	@Test
	public void customKey() {
		IServerApiRetInfo ret = api().getIServerCustomKey("IServerName");
		assertEquals(API_RESULT_TYPE.API_CALL_OK, ret.API_RET.getAPI_RET());
		assertEquals(config.value("IServerName"), ret.getApiItemValue());
		// the config service answers an unknown item NG, which the method passes on as the value
		assertEquals("NG", api().getIServerCustomKey("NoSuchItem").getApiItemValue());
	}

	@Test
	public void administrativeArea() {
		// The item is split on "|", escaped because split takes a regex and a bare "|" would match
		// the empty string. levels[0] is skipped: levels[1] to levels[5] are "code,name" pairs for
		// province, city, county, towns and village, in that order.
		String[] levels = config.value("AdministrativeAreaFromPlat").split("\\|");
		IServerCommAPI api = api();
		IServerApiRetInfo[] got = { api.getIServerProvince(), api.getIServerCity(), api.getIServerCounty(),
				api.getIServerTowns(), api.getIServerVillage() };
		for (int i = 0; i < got.length; i++) {
			// For i = 0 (province) this reads levels[1]; its part before the comma must be the
			// returned value and its part after the comma the returned name.
			String[] codeName = levels[i + 1].split(",");
			assertEquals(codeName[0], got[i].getApiItemValue());
			assertEquals(codeName[1], got[i].getApiItemName());
		}
	}

	@Test
	public void configCallAfterAlertStaysOnConfigService() {
		IServerCommAPI api = api();
		// An alert is sent first on the same API object, so the following key lookup proves that
		// the preceding alert does not change where the config read is answered.
		api.sendIServerAlert("APP1", "1", "10", "0", "", "标题", "0", "", "0", "1", "", "1", "0", "内容");
		assertEquals(config.value("IServerSN"), api.getIServerCustomKey("IServerSN").getApiItemValue());
	}
}
