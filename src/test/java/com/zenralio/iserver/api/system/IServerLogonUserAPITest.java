/*
 * Saves, reads and clears the logon user held in ConfigService through the login API. read calls
 * the thirteen logon getters in the same order as the values array in saveReadClear, so joining
 * both with "|" compares every field in one assertion. Saving and clearing take a second argument:
 * "*****" is accepted and "admin" is refused. The device is shared, so saveReadClear leaves the
 * user cleared for whatever runs after it.
 */
package com.zenralio.iserver.api.system;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.user.info.ISUserInfo;
import com.zenralio.iserver.device.ConfigService;
import com.zenralio.iserver.device.DeviceStandIn;

public class IServerLogonUserAPITest {

	private static ConfigService config;

	@BeforeClass
	public static void device() throws Exception {
		config = DeviceStandIn.shared().service(ConfigService.class);
	}

	private static IServerLogonUserAPI api() {
		// Each test takes its own instance from the factory for version "1.0" and the login type.
		return (IServerLogonUserAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_LOGIN);
	}

	private static String[] read(IServerLogonUserAPI api) {
		// The order matters: index 2 is the real name used in saveReadClear, index 10 comes from
		// getIServerLogonKey and matches setAccountKey, and index 12 comes from
		// getIServerLogonModel and matches setLogonModel.
		return new String[] { api.getIServerLogonUserID().getApiItemValue(), api.getIServerLogonUserName().getApiItemValue(),
				api.getIServerLogonUserRealName().getApiItemValue(), api.getIServerLogonUserSex().getApiItemValue(),
				api.getIServerLogonMobileNumber().getApiItemValue(), api.getIServerLogonEmail().getApiItemValue(),
				api.getIServerLogonAddress().getApiItemValue(), api.getIServerLogonPost().getApiItemValue(),
				api.getIServerLogonUserType().getApiItemValue(), api.getIServerLogonMobile().getApiItemValue(),
				api.getIServerLogonKey().getApiItemValue(), api.getIServerLogonPassword().getApiItemValue(),
				api.getIServerLogonModel().getApiItemValue() };
	}

	@Test
	public void saveReadClear() {
		IServerLogonUserAPI api = api();
		String[] seeded = read(api);
		// The seeded real name equals ConfigService's value under the same key, which ties this
		// getter to that key.
		assertEquals(config.value("IServerLogonUserRealName"), seeded[2]);
		ISUserInfo user = new ISUserInfo();
		String[] values = { "U0009", "lisi", "李四", "0", "13800010009", "lisi@example.com", "上海市", "200000", "2",
				"13800010019", "AK-9", "pw9", "2" };
		user.setUserID(values[0]);
		user.setUserName(values[1]);
		user.setRealName(values[2]);
		user.setUserSex(values[3]);
		user.setMobileNumber(values[4]);
		user.setEmail(values[5]);
		user.setAddress(values[6]);
		user.setPost(values[7]);
		user.setUserType(values[8]);
		user.setMobile(values[9]);
		user.setAccountKey(values[10]);
		user.setPassword(values[11]);
		user.setLogonModel(values[12]);
		assertEquals(API_RESULT_TYPE.API_CALL_OK, api.saveIServerLogonUser(user, "*****").API_RET.getAPI_RET());
		assertEquals(String.join("|", values), String.join("|", read(api)));

		assertEquals(API_RESULT_TYPE.API_CALL_OK, api.clearIServerLogonUser("*****").API_RET.getAPI_RET());
		// Clearing empties all thirteen fields, leaving twelve separators and no text.
		assertEquals("||||||||||||", String.join("|", read(api)));
	}

	@Test
	public void wrongAdminValueOrNoUserIsRefusedBeforeSending() {
		IServerLogonUserAPI api = api();
		String before = api.getIServerLogonUserID().getApiItemValue();
		ISUserInfo user = new ISUserInfo();
		user.setUserID("NOT-SAVED");
		// The wrong second argument is refused even though the user object is valid.
		assertEquals(API_RESULT_TYPE.API_CALL_NG, api.saveIServerLogonUser(user, "admin").API_RET.getAPI_RET());
		assertEquals(API_RESULT_TYPE.API_CALL_NG, api.saveIServerLogonUser(null, "*****").API_RET.getAPI_RET());
		assertEquals(API_RESULT_TYPE.API_CALL_NG, api.clearIServerLogonUser("admin").API_RET.getAPI_RET());
		// An unchanged user ID shows that none of the three refused calls wrote anything.
		assertEquals(before, api.getIServerLogonUserID().getApiItemValue());
	}
}
