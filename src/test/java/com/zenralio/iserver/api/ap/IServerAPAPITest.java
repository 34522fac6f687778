/*
 * Exercises the AP router API against the shared DeviceStandIn: expected values come from its "ap"
 * seed data, and results are checked through assertOk, assertNg and withReply from
 * NetworkHardwareTest. Setter tests change the router's WAN type and address, so
 * restoreSeededSettings runs after each test to return it to the seeded state. Further tests check
 * that bad arguments are refused before anything is sent, that setters accept only an exact "OK"
 * reply, and that a non-JSON parameters reply is reported as a parse failure.
 */
package com.zenralio.iserver.api.ap;

import static com.zenralio.iserver.api.environment.NetworkHardwareTest.assertNg;
import static com.zenralio.iserver.api.environment.NetworkHardwareTest.assertOk;
import static com.zenralio.iserver.api.environment.NetworkHardwareTest.withReply;
import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.ap.info.APInfo;
import com.zenralio.iserver.api.ap.info.APParams;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.device.DeviceStandIn;

/**
 * The AP router through the hardware service (10097).
 */
public class IServerAPAPITest {

	private static IServerAPAPI api;
	/** The "ap" part of the stand-in's data file. */
	private static Map<?, ?> seed;

	@BeforeClass
	public static void startDevice() throws Exception {
		// Reads hardware, then network, then ap from the shared data; each cast assumes that level
		// is a Map, and a missing level makes the next get throw NullPointerException, failing the
		// whole class before any test runs.
		seed = (Map<?, ?>) ((Map<?, ?>) DeviceStandIn.shared().section("hardware").get("network")).get("ap");
		api = (IServerAPAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_AP);
	}

	@After
	public void restoreSeededSettings() {
		// Runs after every test so a static IP, PPPoE or DHCP setting made by one test cannot leak
		// into the WAN values another test expects from the seed.
		api.setAP_Restore();
	}

	/**
	 * Fetches the current parameters and checks WAN type and address; address is an Object so seed
	 * values can be passed straight from seed.get and compared with equals.
	 */
	private static void assertWan(String type, Object address) {
		APParams params = api.getAPParams();
		assertOk(params);
		assertEquals(type, params.getConnectionTypewan());
		assertEquals(address, params.getIpaddresswan());
	}

	/**
	 * Builds a complete static IP configuration; tests that need an invalid one start from this
	 * and change a single field.
	 */
	private static APInfo staticIp() {
		APInfo info = new APInfo();
		info.setIp("10.1.2.3");
		info.setNetmask("255.255.255.0");
		info.setDefaultgw("10.1.2.1");
		info.setDns1("10.1.2.1");
		return info;
	}

	@Test
	public void ssidComesFromTheRouter() {
		// String.valueOf is needed because seed values are Objects; a missing ssid key becomes the
		// text "null", which a real reply would not match.
		assertOk(String.valueOf(seed.get("ssid")), api.getSSID());
	}

	@Test
	public void paramsComeFromTheRouter() {
		APParams params = api.getAPParams();
		assertOk(params);
		assertEquals(seed.get("modelname"), params.getModelname());
		assertEquals(seed.get("modelnumber"), params.getModelnumber());
		assertEquals(seed.get("serialnumber"), params.getSerialnumber());
		assertEquals(seed.get("Firmwareversion"), params.getFirmwareversion());
		assertEquals(seed.get("connectionTypewan"), params.getConnectionTypewan());
		assertEquals(seed.get("ipaddresslan"), params.getIpaddresslan());
		assertEquals(seed.get("ipaddresswan"), params.getIpaddresswan());
		assertEquals(seed.get("deviceipaddress"), params.getDeviceipaddress());
	}

	@Test
	public void rebootIsAccepted() {
		assertOk("OK", api.setAP_Reboot());
	}

	@Test
	public void staticIpIsReportedUntilRestored() {
		assertOk("OK", api.setAP_StaticIP(staticIp()));
		assertWan("STATIC", "10.1.2.3");
		assertOk("OK", api.setAP_Restore());
		assertWan(String.valueOf(seed.get("connectionTypewan")), seed.get("ipaddresswan"));
	}

	@Test
	public void pppoeIsReported() {
		APInfo info = new APInfo();
		info.setName("adsl0001");
		info.setPassword("pw");
		info.setSpecialdial("0");
		assertOk("OK", api.setAP_PPPOE(info));
		assertWan("PPPOE", seed.get("pppoeAddress"));
	}

	@Test
	public void dhcpIsReported() {
		// Static IP is set first so the DHCP call is seen replacing a different WAN mode rather
		// than leaving an unchanged setting in place.
		assertOk("OK", api.setAP_StaticIP(staticIp()));
		assertOk("OK", api.setAP_DHCP());
		assertWan("DHCP", seed.get("dhcpAddress"));
	}

	@Test
	public void dmzIsAccepted() {
		APInfo info = new APInfo();
		info.setEnable("1");
		info.setIpaddress("192.168.1.100");
		assertOk("OK", api.setAP_DMZ(info));
	}

	@Test
	public void blankOrWrongArgumentsAreRefusedBeforeSending() {
		// The stand-in answers a blank argument with "False:…", so a plain "失败" means nothing was sent.
		APInfo info = staticIp();
		// A blank dns1 makes the static IP call fail; the same info object is reused, so the PPPoE
		// and DMZ calls receive every field set so far plus their own.
		info.setDns1(" ");
		assertNg("失败", api.setAP_StaticIP(info));
		info.setName("adsl0001");
		info.setPassword("pw");
		assertNg("失败", api.setAP_PPPOE(info));
		info.setEnable("2");
		info.setIpaddress("192.168.1.100");
		assertNg("失败", api.setAP_DMZ(info));
	}

	@Test
	public void settersAcceptOnlyAnExactOk() throws Exception {
		// withReply makes the router answer a lower-case "ok"; the API must treat that as failure
		// and record "NG" as the item value.
		IServerApiRetInfo ret = withReply("AP_SetDHCP", "ok", () -> api.setAP_DHCP());
		assertNg("失败", ret);
		assertEquals("NG", ret.getApiItemValue());
	}

	@Test
	public void paramsReplyThatIsNotJsonIsAParseFailure() throws Exception {
		// A key=value reply instead of JSON must give the "解析失败" result from getAPParams.
		assertNg("解析失败", withReply("AP_Info", "modelname=IServer AP", () -> api.getAPParams()));
	}
}
