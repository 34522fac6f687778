package com.zenralio.iserver.api.environment;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.device.ConfigService;
import com.zenralio.iserver.device.DeviceStandIn;

public class EnvironmentCheckTest {

	private static ConfigService config;

	@BeforeClass
	public static void device() throws Exception {
		config = DeviceStandIn.shared().service(ConfigService.class);
	}

	private static IServerNetWorkAPI api() {
		return (IServerNetWorkAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_NETWORK);
	}

	private static void assertItem(String name, IServerApiRetInfo ret) {
		assertEquals(API_RESULT_TYPE.API_CALL_OK, ret.API_RET.getAPI_RET());
		assertEquals(name, ret.getApiItemName());
		assertEquals(config.value(name), ret.getApiItemValue());
	}

	/** Each check reads its own item, whatever was checked before it (the seeds differ). */
	@Test
	public void eachCheckReadsItsOwnItem() {
		IServerNetWorkAPI api = api();
		assertItem("IServerEnvInternet", api.chkEnvInternet());
		assertItem("IServerEnv3G", api.chkEnv3G());
		assertItem("IServerEnvBluetooth", api.chkEnvBluetooth());
		assertItem("IServerEnvSatellite", api.chkEnvSatellite());
		assertItem("IServerNetStatus", api.getIServerNetStatus());
	}

	@Test
	public void checkAfterHardwareCallStillAsksConfigService() {
		IServerNetWorkAPI api = api();
		api.getInternet_NetworkCard_Info();
		assertItem("IServerEnvInternet", api.chkEnvInternet());
	}
}
