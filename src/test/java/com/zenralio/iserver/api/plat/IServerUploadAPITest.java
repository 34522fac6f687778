/*
 * Drives the upload-task API against the UploadService held by DeviceStandIn and compares what the
 * device stored with what the API reports. The device and API instance are shared by every test in
 * the class, so a task added in one test must be deleted there or it will appear in later
 * QueryAllUploadTask lists. The device also holds task "1001" for app "A0001", which no test
 * removes. Blank or null arguments are expected to fail with API_CODE_NG without creating a task.
 */
package com.zenralio.iserver.api.plat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.IServerAPI.PRIORITY_TASK;
import com.zenralio.iserver.api.plat.info.CmdResponse;
import com.zenralio.iserver.device.DeviceStandIn;
import com.zenralio.iserver.device.UploadService;

public class IServerUploadAPITest {

	/**
	 * This app id must own no tasks at class start, because the list assertions expect exactly the
	 * tasks a test made.
	 */
	private static final String APP = "A0009";
	private static UploadService device;
	private static IServerUploadAPI api;

	@BeforeClass
	public static void standIn() throws Exception {
		device = DeviceStandIn.shared().service(UploadService.class);
		api = (IServerUploadAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_PLAT);
	}

	/**
	 * Fixes every task field except the host, so a test can vary just that one; PRIORITY_TWO is
	 * expected to be stored as "2".
	 */
	private CmdResponse add(String host) {
		return api.AddUploadTask(APP, "1", "/data/report.zip", host, "ftpuser", "pw", "report.zip", "21", "/in",
				PRIORITY_TASK.PRIORITY_TWO);
	}

	@Test
	public void addQueryListAndDeleteATask() {
		CmdResponse added = add("upload.example.com");
		assertEquals(API_RESULT_TYPE.API_CALL_OK, added.API_RET.getAPI_RET());
		String id = added.getTaskID();
		// Reads the task straight from the device, so both the add request and the later query
		// reply are checked against stored state.
		UploadService.Task held = device.task(id);
		assertEquals(APP, held.appId);
		assertEquals("1", held.info.getUploadProtocol());
		assertEquals("/data/report.zip", held.info.getSourceFile());
		assertEquals("upload.example.com", held.info.getHostName());
		assertEquals("2", held.info.getPriority());
		assertEquals("/in", held.info.getPath());

		CmdResponse status = api.QueryUploadTask(APP, id);
		assertEquals(API_RESULT_TYPE.API_CALL_OK, status.API_RET.getAPI_RET());
		assertEquals(held.status.getUploadStatus(), status.getUploadStatus());
		assertEquals(held.status.getUploadPercent(), status.getUploadPercent());
		assertEquals(held.status.getStartTime(), status.getStartTime());
		// Equality alone would pass if both start times were empty, so this also requires the
		// device to have set one.
		assertTrue(status.getStartTime().length() > 0);

		assertEquals(Collections.singletonList(id), api.QueryAllUploadTask(APP).getLst());
		// Task "1001" of app "A0001" is already on the device, which shows the list is filtered by
		// app.
		assertEquals(Arrays.asList("1001"), api.QueryAllUploadTask("A0001").getLst());

		assertEquals(API_RESULT_TYPE.API_CALL_OK, api.DeleteUploadTask(APP, id).API_RET.getAPI_RET());
		assertNull(device.task(id));
		assertEquals(Collections.emptyList(), api.QueryAllUploadTask(APP).getLst());
	}

	@Test
	public void blankArgumentsAreRefusedBeforeSending() {
		// A single space counts as blank, so the add fails and, as the next line checks, no task
		// is created.
		CmdResponse r = add(" ");
		assertEquals(API_RESULT_TYPE.API_CALL_NG, r.API_RET.getAPI_RET());
		assertEquals(IServerAPI.API_CODE_NG, r.API_RET.getERR_CODE());
		assertEquals(Collections.emptyList(), api.QueryAllUploadTask(APP).getLst());
		assertEquals(API_RESULT_TYPE.API_CALL_NG, api.DeleteUploadTask(APP, "").API_RET.getAPI_RET());
		assertEquals(API_RESULT_TYPE.API_CALL_NG, api.QueryUploadTask(APP, null).API_RET.getAPI_RET());
		// A tab counts as a blank app id; the failed call still returns an empty list, not null.
		CmdResponse all = api.QueryAllUploadTask("\t");
		assertEquals(API_RESULT_TYPE.API_CALL_NG, all.API_RET.getAPI_RET());
		assertEquals(Collections.emptyList(), all.getLst());
	}

	@Test
	public void anUnknownTaskIdFails() {
		CmdResponse deleted = api.DeleteUploadTask(APP, "9999");
		assertEquals(API_RESULT_TYPE.API_CALL_NG, deleted.API_RET.getAPI_RET());
		assertEquals("失败", deleted.API_RET.getERR_MESSAGE());
		// a task of another app is not this app's task
		assertEquals(API_RESULT_TYPE.API_CALL_NG, api.QueryUploadTask(APP, "1001").API_RET.getAPI_RET());
		// The failed query on another app's task left that task's status at "2".
		assertEquals("2", device.task("1001").status.getUploadStatus());
	}
}
