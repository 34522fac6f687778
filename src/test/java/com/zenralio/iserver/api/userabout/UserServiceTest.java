/*
 * Tests the user-related APIs against the users list of the shared device data. These cover the
 * NFC and about-user list calls, login replies, user type and the user list that IServerAPI.main
 * prints. The expected values assume three users seeded in the data file in a fixed order. One
 * test appends a fourth user to the live list and removes it in a finally block, so the other
 * tests still see three.
 */
package com.zenralio.iserver.api.userabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.nfc.IServerNfcAPI;
import com.zenralio.iserver.api.nfc.obj.UserBaseInfo;
import com.zenralio.iserver.device.DeviceStandIn;

public class UserServiceTest {

	@BeforeClass
	public static void device() throws Exception {
		// Called only so the shared device is listening before the first API call.
		DeviceStandIn.shared();
	}

	private static IServerUserAbout api() {
		return (IServerUserAbout) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_ABOUT_USER);
	}

	@Test
	public void exampleListsTheDeviceUsers() throws Exception {
		List<UserBaseInfo> users = ((IServerNfcAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_NFC)).sendIServerUserList();
		assertEquals(3, users.size());
		assertEquals("U0002", users.get(1).getAccountID());
		assertEquals("lina", users.get(1).getUserName());
		assertEquals("13800010002", users.get(1).getTelePhone());

		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// System.out is replaced so main's output can be captured as UTF-8. The finally block
		// restores it even if main throws.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			IServerAPI.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Expects main to print the third user's account, phone and name on consecutive lines
		// separated by \n.
		assertTrue(buf.toString("UTF-8").contains("U0003\n13800010003\nwangfang"));
	}

	@Test
	public void queryUserList() {
		List<UserBaseInfo> users = api().queryIServerUserList();
		assertEquals(3, users.size());
		assertEquals("zhangwei", users.get(0).getUserName());
	}

	@Test
	public void aNameWithASpaceAndNoPhoneIsKept() throws Exception {
		JSONObject user = new JSONObject();
		user.put("account", "U0004");
		user.put("name", "Li Na");
		user.put("phone", "");
		// list returns the JSONArray stored in the device data itself, not a copy, so adding here
		// changes what the device answers.
		JSONArray users = DeviceStandIn.shared().list("users");
		users.add(user);
		try {
			List<UserBaseInfo> nfc = ((IServerNfcAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_NFC)).sendIServerUserList();
			for (List<UserBaseInfo> list : Arrays.asList(nfc, api().queryIServerUserList())) {
				UserBaseInfo last = list.get(3);
				// Joining with "|" makes the check exact: the name must keep its space ("Li Na"),
				// and the empty phone must come back as "" rather than null or a shifted field.
				assertEquals("U0004|Li Na|", last.getAccountID() + "|" + last.getUserName() + "|" + last.getTelePhone());
			}
		} finally {
			users.remove(user);
		}
	}

	@Test
	public void login() {
		// The reply is "True:" followed by the account ID, or "False:" followed by the reason.
		assertEquals("True:U0001", api().login("13800010001", "pw0001", "1"));
		assertEquals("False:密码错误", api().login("13800010001", "wrong", "1"));
		assertEquals("False:用户不存在", api().login("13900000000", "pw0001", "1"));
	}

	@Test
	public void userType() {
		// The expected type "2" for lina comes from the data file's seeded users.
		assertEquals("2", api().queryIServerUserType("lina"));
	}
}
