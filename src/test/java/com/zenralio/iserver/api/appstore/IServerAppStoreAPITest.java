/*
 * Tests operateApp against the AppStoreService of the shared DeviceStandIn, whose payment gate
 * decides whether a charge succeeds. The store starts with one app installed, so each test checks
 * the full installed list, and after every test the gate is set back to DECLINE so a paid state
 * cannot carry over.
 */
package com.zenralio.iserver.api.appstore;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.appstore.obj.AppStoreResponse;
import com.zenralio.iserver.device.AppStoreService;
import com.zenralio.iserver.device.DeviceStandIn;
import com.zenralio.iserver.device.PaymentGate;

public class IServerAppStoreAPITest {

	private static final List<String> APPS = Arrays.asList("com.zenralio.weather", "com.zenralio.epay");
	/**
	 * This field is an instance field, so JUnit, which builds a new test object per test method,
	 * fetches a fresh api for each test, while the store stays static and shared.
	 */
	private IServerAppStoreAPI api = (IServerAppStoreAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_APPSTORE);
	private static AppStoreService store;

	@BeforeClass
	public static void device() throws Exception {
		store = DeviceStandIn.shared().service(AppStoreService.class);
	}

	@After
	public void unpaidAgain() {
		store.paymentGate(PaymentGate.DECLINE);
	}

	@Test
	public void paidStoreInstallsAndRemovesApps() {
		store.paymentGate(charge -> true);
		assertEquals("OK", api.operateApp("Install", APPS).getResResult());
		assertEquals("[com.zenralio.notice, com.zenralio.weather, com.zenralio.epay]", store.installed().toString());
		assertEquals("OK", api.operateApp("Uninstall", APPS).getResResult());
		assertEquals("[com.zenralio.notice]", store.installed().toString());
	}

	@Test
	public void unpaidStoreFailsWithItsCodeAndMessage() {
		AppStoreResponse resp = api.operateApp("Install", APPS);
		assertEquals("NG", resp.getResResult());
		assertEquals("1001", resp.getResCode());
		assertEquals("应用商店服务未付费", resp.getResMsg());
		assertEquals("[com.zenralio.notice]", store.installed().toString());
	}

	@Test
	public void replyThatDoesNotParse() {
		// A gate that throws leaves the client unable to read the reply, which it reports as
		// "反序列化失败！" with an empty resResult instead of "NG".
		store.paymentGate(charge -> {
			throw new IllegalStateException("计费故障");
		});
		AppStoreResponse resp = api.operateApp("Install", APPS);
		assertEquals("反序列化失败！", resp.getResMsg());
		assertEquals("", resp.getResResult());
	}
}
