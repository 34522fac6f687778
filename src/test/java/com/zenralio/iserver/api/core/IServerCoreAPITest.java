/*
 * Tests the core API's identity readings (serial number, user token, IP and name) against the
 * device's ConfigService. It covers a service on port 10080 that never answers, one that answers
 * in two parts, a token passed in by the caller, and a name read right after an IP read.
 * SlowService objects are closed by try-with-resources, so each later call reaches the normal
 * service again.
 */
package com.zenralio.iserver.api.core;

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

public class IServerCoreAPITest {

	private static ConfigService config;

	@BeforeClass
	public static void device() throws Exception {
		config = DeviceStandIn.shared().service(ConfigService.class);
	}

	private static IServerCoreAPI api() {
		return (IServerCoreAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_CORE);
	}

	/**
	 * Each reading must succeed and carry both the expected item name and the expected value.
	 */
	private static void assertItem(String name, String value, IServerApiRetInfo ret) {
		assertEquals(API_RESULT_TYPE.API_CALL_OK, ret.API_RET.getAPI_RET());
		assertEquals(name, ret.getApiItemName());
		assertEquals(value, ret.getApiItemValue());
	}

	@Test
	public void deviceIdentity() {
		assertIdentity(api());
	}

	private static void assertIdentity(IServerCoreAPI api) {
		assertItem("IServerSN", config.value("IServerSN"), api.getIServerSN());
		assertItem("IServerUserToken", config.value("IServerUserToken"), api.getIServerUserToken());
		// The IP is compared with the loopback address rather than with a config value.
		assertItem("IServerIP", "127.0.0.1", api.getIServerIP());
		assertItem("IServerName", config.value("IServerName"), api.getIServerName());
	}

	/** A reply that comes in two parts is read whole; a service that never answers ends in -11. */
	@Test(timeout = 60000)
	public void replyInPartsAndSilentService() throws Exception {
		IServerCoreAPI api = api();
		// While the silent service holds port 10080, all four readings must fail with
		// API_CODE_CONN_NG, the connection-failure code.
		try (SlowService s = SlowService.silent(10080)) {
			for (IServerApiRetInfo ret : new IServerApiRetInfo[] { api.getIServerSN(), api.getIServerUserToken(),
					api.getIServerIP(), api.getIServerName() }) {
				assertEquals(API_RESULT_TYPE.API_CALL_NG, ret.API_RET.getAPI_RET());
				assertEquals(IServerAPI.API_CODE_CONN_NG, ret.API_RET.getERR_CODE());
			}
		}
		// The same API object is reused after the silent block closes, so a failed call leaves
		// nothing behind that spoils the next reading.
		try (SlowService s = SlowService.inParts(10080)) {
			assertIdentity(api);
		}
	}

	@Test
	public void tokenFromKeyIsNotAsked() {
		// The key passed in comes back as the token value under the name "IServerUserToken".
		assertItem("IServerUserToken", "KEY-1", api().getIServerUserToken("KEY-1"));
	}

	/** getIServerIP starts a new cache holding the IP alone: the name must still be asked. */
	@Test
	public void nameAfterIpIsAskedOfTheDevice() {
		IServerCoreAPI api = api();
		// The order matters: the IP is read first, and the name must still equal the config value
		// after the other readings.
		api.getIServerIP();
		api.getIServerSN();
		assertItem("IServerName", config.value("IServerName"), api.getIServerName());
	}
}
