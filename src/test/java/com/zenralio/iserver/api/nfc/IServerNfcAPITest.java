/*
 * Exercises the NFC API against the device started by DeviceStandIn: a ReadCard alert returns OK
 * with card data in the reply list, a parameter with markup characters still succeeds, and an
 * unknown command fails with empty result fields.
 */
package com.zenralio.iserver.api.nfc;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.nfc.obj.paramList;
import com.zenralio.iserver.api.nfc.obj.peripheralManageResponse;
import com.zenralio.iserver.device.DeviceStandIn;

public class IServerNfcAPITest {

	/**
	 * Each test gets its own instance for version "1.0" and the NFC type.
	 */
	private IServerNfcAPI api = (IServerNfcAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_NFC);

	@BeforeClass
	public static void device() throws Exception {
		// Runs once before any test so the device answers the first alert.
		DeviceStandIn.shared();
	}

	@Test
	public void readsTheCardOnTheNfcReader() {
		peripheralManageResponse resp = api.sendIServerAlert("ReadCard", new paramList());
		assertEquals("OK", resp.getResponseResult());
		assertEquals("04A224C2B15E80", resp.getRetList().getRetVale1());
		assertEquals("张伟", resp.getRetList().getRetVale4());
	}

	@Test
	public void markupInAParamIsSentAsText() {
		paramList params = new paramList();
		params.setParam1("Tom & Jerry");
		// An OK result shows the ampersand did not stop the request from being built and answered.
		assertEquals("OK", api.sendIServerAlert("ReadCard", params).getResponseResult());
	}

	@Test
	public void unknownCommandIsAServerFailure() {
		peripheralManageResponse resp = api.sendIServerAlert("Beep", new paramList());
		// On failure the result is empty, not null, and the message carries the failure text.
		assertEquals("", resp.getResponseResult());
		assertEquals("服务端返回失败！", resp.getResponseMsg());
		assertEquals("", resp.getRetList().getRetVale1());
	}
}
