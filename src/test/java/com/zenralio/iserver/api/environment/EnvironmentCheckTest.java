/*
 * Tests the network API's four environment checks and its net status against the same-named items
 * in the device's ConfigService. It covers a service on port 10080 that never answers, one that
 * answers in two parts, and a check made right after a hardware call. The expected value is always
 * read from config under the item name the call must report.
 */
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
import com.zenralio.iserver.device.SlowService;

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
		// Name and value are checked together, so a check that reported another item's value would
		// fail here.
		assertEquals(config.value(name), ret.getApiItemValue());
	}

	/** Each check reads its own item, whatever was checked before it (the seeds differ). */
	@Test
	public void eachCheckReadsItsOwnItem() {
		assertChecks(api());
	}

	private static void assertChecks(IServerNetWorkAPI api) {
		assertItem("IServerEnvInternet", api.chkEnvInternet());
		assertItem("IServerEnv3G", api.chkEnv3G());
		assertItem("IServerEnvBluetooth", api.chkEnvBluetooth());
		assertItem("IServerEnvSatellite", api.chkEnvSatellite());
		assertItem("IServerNetStatus", api.getIServerNetStatus());
	}

	/** A reply that comes in two parts is read whole; a service that never answers ends in NG. */
	@Test(timeout = 60000)
	public void replyInPartsAndSilentService() throws Exception {
		IServerNetWorkAPI api = api();
		// Every reading must end in API_CALL_NG while nothing answers on port 10080.
		try (SlowService s = SlowService.silent(10080)) {
			for (IServerApiRetInfo ret : new IServerApiRetInfo[] { api.chkEnvInternet(), api.chkEnv3G(),
					api.chkEnvBluetooth(), api.chkEnvSatellite(), api.getIServerNetStatus() }) {
				assertEquals(API_RESULT_TYPE.API_CALL_NG, ret.API_RET.getAPI_RET());
			}
		}
		// The same API object is reused after the silent block, so one failed exchange must not
		// spoil the later ones.
		try (SlowService s = SlowService.inParts(10080)) {
			assertChecks(api);
		}
	}

	@Test
	public void checkAfterHardwareCallStillAsksConfigService() {
		IServerNetWorkAPI api = api();
		// The hardware call runs first and its result is ignored; only the following environment
		// check is asserted.
		api.getInternet_NetworkCard_Info();
		assertItem("IServerEnvInternet", api.chkEnvInternet());
	}
}
