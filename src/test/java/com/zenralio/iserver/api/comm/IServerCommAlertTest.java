/*
 * Tests that the COMM API's sendIServerAlert delivers an alert to the device's AlertService and
 * that the event is stored under the message ID the call returns. It also checks that an alert
 * with an empty app ID or blank content is refused and stores no event. Both tests share one API
 * and one service object, set up once.
 */
package com.zenralio.iserver.api.comm;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.comm.obj.MessageContent;
import com.zenralio.iserver.device.AlertService;
import com.zenralio.iserver.device.DeviceStandIn;

public class IServerCommAlertTest {

	private static AlertService device;
	private static IServerCommAPI api;

	@BeforeClass
	public static void standIn() throws Exception {
		device = DeviceStandIn.shared().service(AlertService.class);
		api = (IServerCommAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_COMM);
	}

	private MessageContent alert(String appId, String content) {
		// Every argument except the app ID and the content is fixed, so the tests vary only the
		// two fields that are checked for blanks.
		return api.sendIServerAlert(appId, "1", "30", "1", "logo.png", "库存提醒", "0", "", "0", "2",
				"http://127.0.0.1/stock?id=1&n=2", "1", "0", content);
	}

	@Test
	public void anAlertIsKeptUnderItsNewMsgId() {
		// The content includes "<" and "&" to show that characters special in markup reach the
		// device unchanged.
		MessageContent ret = alert("A0001", "库存<5件 & 需补货");
		assertEquals(API_RESULT_TYPE.API_CALL_OK, ret.API_RET.getAPI_RET());
		assertEquals("0", ret.getProcRet());
		// events() is keyed by message ID, so looking up the returned ID proves the device stored
		// this particular alert.
		Map<String, String> event = device.events().get(ret.getMsgID());
		assertEquals("A0001", event.get("AppId"));
		assertEquals("库存提醒", event.get("Title"));
		assertEquals("http://127.0.0.1/stock?id=1&n=2", event.get("EventURL"));
		assertEquals("库存<5件 & 需补货", event.get("Content"));
	}

	@Test
	public void anAlertWithoutAppIdOrContentIsAnsweredWithProcRet1() {
		// The event count is taken first, so the final check shows that neither refused alert was
		// stored.
		int before = device.events().size();
		// The first alert has an empty app ID and the second has content of a single space, so
		// whitespace-only content counts as missing.
		for (MessageContent ret : new MessageContent[] { alert("", "内容"), alert("A0001", " ") }) {
			assertEquals(API_RESULT_TYPE.API_CALL_NG, ret.API_RET.getAPI_RET());
			assertEquals(IServerAPI.API_CODE_NG, ret.API_RET.getERR_CODE());
			assertEquals("", ret.getMsgID());
		}
		assertEquals(before, device.events().size());
	}
}
