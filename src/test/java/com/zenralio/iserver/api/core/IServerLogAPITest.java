/*
 * Tests the log API by checking the records that the device's LogService holds after each call. It
 * covers the fields of one record, a log-port lookup that fails and is asked again, and the record
 * written by IServerLogAPI.main. The device serial number, read once from ConfigService, is
 * expected as every record's equipment ID.
 */
package com.zenralio.iserver.api.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.core.IServerLogAPI.API_LOG_LV;
import com.zenralio.iserver.api.core.IServerLogAPI.API_LOG_TYPE;
import com.zenralio.iserver.device.ConfigService;
import com.zenralio.iserver.device.DeviceStandIn;
import com.zenralio.iserver.device.LogService;
import com.zenralio.iserver.device.SlowService;

public class IServerLogAPITest {

	private static LogService device;
	private static String sn;

	@BeforeClass
	public static void standIn() throws Exception {
		device = DeviceStandIn.shared().service(LogService.class);
		sn = DeviceStandIn.shared().service(ConfigService.class).value("IServerSN");
	}

	/**
	 * Records are appended in order, so the newest is last; with no records, get(-1) throws
	 * IndexOutOfBoundsException.
	 */
	private static Map<String, String> last() {
		List<Map<String, String>> records = device.records();
		return records.get(records.size() - 1);
	}

	@Test
	public void aLogRecordReachesTheDevice() {
		IServerLogAPI api = (IServerLogAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_LOG);
		IServerApiRetInfo ret = api.addIServerLog("A0001", API_LOG_TYPE.API_LOG_DOWNLOAD, API_LOG_LV.API_LOG_WARNING,
				"下载完成", "zhangwei");
		assertEquals(IServerAPI.API_RESULT_TYPE.API_CALL_OK, ret.API_RET.getAPI_RET());
		assertEquals("成功", ret.getApiItemValue());
		Map<String, String> record = last();
		assertEquals(sn, record.get("EQUIPID"));
		assertEquals("A0001", record.get("APPID"));
		// the codes IServerLogAPI puts in for API_LOG_DOWNLOAD and API_LOG_WARNING
		assertEquals("022", record.get("LOGTYPE"));
		assertEquals("4", record.get("LOGLV"));
		assertEquals("zhangwei", record.get("CREATEMAN"));
		// LOGMSG is built as "OPERATETIME | type code | level code | message", so it is compared
		// with the record's own time rather than a time fixed in the test.
		assertEquals(record.get("OPERATETIME") + " | 022 | 4 | 下载完成", record.get("LOGMSG"));
	}

	/** A log port lookup that failed is asked again by the next log call. */
	@Test(timeout = 30000)
	public void failedPortLookupIsNotKept() throws Exception {
		// The cached log port is a static field, so it is cleared by reflection with a null
		// target; this makes the next log call look the port up.
		Field port = IServerLogAPI.class.getDeclaredField("IServerLogPort");
		port.setAccessible(true);
		port.set(null, null);
		IServerLogAPI api = (IServerLogAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_LOG);
		int before = device.records().size();
		// Only the "CTLogRepoter_mgrport" lookup goes unanswered, so the call fails at the lookup
		// and no record is added.
		try (SlowService s = SlowService.silentOn(10080, "CTLogRepoter_mgrport")) {
			api.addIServerLog("A0002", API_LOG_TYPE.API_LOG_VOD, API_LOG_LV.API_LOG_INFO, "播放", "zhangwei");
		}
		assertEquals(before, device.records().size());
		// After the silent service closes, the same call must add exactly one record, which shows
		// the failed lookup was not cached.
		api.addIServerLog("A0002", API_LOG_TYPE.API_LOG_VOD, API_LOG_LV.API_LOG_INFO, "播放", "zhangwei");
		assertEquals(before + 1, device.records().size());
	}

	@Test
	public void mainWritesItsExampleRecord() {
		int before = device.records().size();
		// main with no arguments writes one record with fixed app ID, creator, type code 033 and
		// level code 1.
		IServerLogAPI.main(new String[0]);
		assertEquals(before + 1, device.records().size());
		Map<String, String> record = last();
		assertEquals("11111", record.get("APPID"));
		assertEquals("isadmin", record.get("CREATEMAN"));
		assertEquals(sn, record.get("EQUIPID"));
		assertTrue(record.get("LOGMSG").endsWith(" | 033 | 1 | 示例内容"));
	}
}
