/*
 * Tests the ID-card API's readIDCard against the card data the shared DeviceStandIn holds: a
 * "ReadCard" command returns the stored fields, and an unknown command is reported as a server
 * failure.
 */
package com.zenralio.iserver.api.idcard;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.idcard.obj.ParamList;
import com.zenralio.iserver.api.idcard.obj.PeripheralManageResponse;
import com.zenralio.iserver.device.DeviceStandIn;

public class IServerIDCardAPITest {

	/**
	 * JUnit creates a new test instance for each method, so this factory call runs once per test.
	 */
	private IServerIDCardAPI api = (IServerIDCardAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_IDCARD);

	@BeforeClass
	public static void device() throws Exception {
		// Called only so the shared device is running before any test sends a command.
		DeviceStandIn.shared();
	}

	@Test
	public void readsTheIdCardOnTheReader() {
		// An empty ParamList is enough for a read; the fields are checked by their position in the
		// returned list.
		PeripheralManageResponse resp = api.readIDCard("ReadCard", new ParamList());
		assertEquals("OK", resp.getResponseResult());
		assertEquals("张伟", resp.getRetList().getRetVale1());
		assertEquals("110101198001010011", resp.getRetList().getRetVale6());
		assertEquals("20150301-20350301", resp.getRetList().getRetVale8());
	}

	@Test
	public void unknownCommandIsAServerFailure() {
		PeripheralManageResponse resp = api.readIDCard("Eject", new ParamList());
		// An unknown command gives an empty result, with the failure shown only in the response
		// message.
		assertEquals("", resp.getResponseResult());
		assertEquals("服务端返回失败！", resp.getResponseMsg());
	}
}
