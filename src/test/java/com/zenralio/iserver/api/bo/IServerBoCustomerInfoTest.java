/*
 * Checks that the BO API's customer lookup succeeds and returns every field stored in the
 * "customer" section of the shared DeviceStandIn data unchanged, read through the matching
 * Customer getter.
 */
package com.zenralio.iserver.api.bo;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.json.simple.JSONObject;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.bo.info.Customer;
import com.zenralio.iserver.device.DeviceStandIn;

public class IServerBoCustomerInfoTest {

	@Test
	public void theStoredCustomerComesBackFieldByField() throws Exception {
		JSONObject stored = DeviceStandIn.shared().section("customer");
		Customer c = ((IServerBoAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_BO)).getCustomerInfo();
		assertEquals(IServerAPI.API_RESULT_TYPE.API_CALL_OK, c.API_RET.getAPI_RET());
		for (Object o : stored.entrySet()) {
			Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
			String key = String.valueOf(e.getKey());
			// Each stored key becomes a bean getter name by capitalising its first letter, so key
			// "name" gives "getName". A key with no such getter fails the test with
			// NoSuchMethodException.
			String getter = "get" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
			assertEquals(key, e.getValue(), Customer.class.getMethod(getter).invoke(c));
		}
	}
}
