/*
 * Checks that the provider API's restart and shutdown calls each answer OK with item value "True"
 * and leave the requested power state under "power" in the shared DeviceStandIn's hardware
 * "system" section. The seeded "power" value is read once before the class's tests and written
 * back after them, so later test classes see the data file's state again.
 */
package com.zenralio.iserver.api.system;

import static org.junit.Assert.assertEquals;

import org.json.simple.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.device.DeviceStandIn;

public class IServerProviderAPITest {

	private static JSONObject sys;
	/**
	 * Held as a plain Object so that whatever the data file had, including no value (null), is
	 * written back unchanged.
	 */
	private static Object seeded;
	private final IServerProviderAPI api = (IServerProviderAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_PROVIDER);

	@BeforeClass
	public static void device() throws Exception {
		sys = (JSONObject) DeviceStandIn.shared().section("hardware").get("system");
		seeded = sys.get("power");
	}

	@SuppressWarnings("unchecked")
	@AfterClass
	public static void restore() {
		sys.put("power", seeded);
	}

	private void recorded(IServerApiRetInfo r, String power) {
		assertEquals(r.API_RET.getERR_MESSAGE(), API_RESULT_TYPE.API_CALL_OK, r.API_RET.getAPI_RET());
		assertEquals("True", r.getApiItemValue());
		// sys is the live object from the shared device data, not a copy, so this reads what the
		// device recorded for the call.
		assertEquals(power, sys.get("power"));
	}

	@Test
	public void restartIsRecorded() {
		recorded(api.setIServer_Restart(), "restart");
	}

	@Test
	public void shutdownIsRecorded() {
		recorded(api.setIServer_ShutDown(), "shutdown");
	}
}
