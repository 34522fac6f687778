/*
 * Tests payments and balance queries through the POS API against the shared PeripheralService,
 * whose payment gate decides whether a charge goes through. After every test the gate is reset to
 * PaymentGate.DECLINE, so a test that needs a paid charge installs its own gate. The balance
 * persists across tests, and only a paid charge lowers it.
 */
package com.zenralio.iserver.api.pos;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.idcard.obj.PeripheralManageResponse;
import com.zenralio.iserver.device.DeviceStandIn;
import com.zenralio.iserver.device.PaymentGate;
import com.zenralio.iserver.device.PeripheralService;

public class IServerPosAPITest {

	private IServerPosAPI api = (IServerPosAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_POS);
	private static PeripheralService pos;

	@BeforeClass
	public static void device() throws Exception {
		pos = DeviceStandIn.shared().service(PeripheralService.class);
	}

	@After
	public void unpaidAgain() {
		pos.paymentGate(PaymentGate.DECLINE);
	}

	@Test
	public void paidPaymentIsDeductedFromTheBalance() {
		assertEquals("000000052000", api.queryBalanceByPosCsyh().getRetList().getRetVale1());
		List<String> charges = new ArrayList<String>();
		pos.paymentGate(charge -> charges.add(charge));
		PeripheralManageResponse resp = api.payByPosCsyh("1500");
		assertEquals("OK", resp.getResponseResult());
		// The gate receives the amount padded to twelve digits: "1500" becomes 000000001500.
		assertEquals("[POS_CSYH Payment 000000001500]", charges.toString());
		// 52000 minus 1500 leaves 50500, which appears in both the pay reply and the next balance
		// query.
		assertEquals("000000050500", resp.getRetList().getRetVale2());
		assertEquals("000000050500", api.queryBalanceByPosCsyh().getRetList().getRetVale1());
	}

	@Test
	public void unpaidPaymentFailsAndTakesNothing() {
		String before = api.queryBalanceByPosCsyh().getRetList().getRetVale1();
		PeripheralManageResponse resp = api.payByPosCsyh("100");
		assertEquals("", resp.getResponseResult());
		assertEquals("服务端返回失败！", resp.getResponseMsg());
		assertEquals(before, api.queryBalanceByPosCsyh().getRetList().getRetVale1());
	}

	@Test
	public void replyThatDoesNotParse() {
		pos.paymentGate(charge -> {
			throw new IllegalStateException("终端故障");
		});
		// A gate that throws gives this message instead of the generic failure message.
		assertEquals("反序列化失败！", api.payByPosCsyh("100").getResponseMsg());
	}
}
