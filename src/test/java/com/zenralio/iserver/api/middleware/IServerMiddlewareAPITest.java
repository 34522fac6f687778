/*
 * Tests the middleware API's system-service, Tomcat-site, MySQL and client-app calls against the
 * device's MiddlewareService. Results are checked through the returned codes and through the
 * service's own state (site list, grants, databases). Most tests change state and then undo it, so
 * the seeded sites and users stay as they were for other tests. The last tests cover arguments
 * refused before sending, refusals from the device, and log output under the API's own class
 * logger.
 */
package com.zenralio.iserver.api.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.json.simple.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.middleware.info.MySQLInfo;
import com.zenralio.iserver.device.DeviceStandIn;
import com.zenralio.iserver.device.MiddlewareService;

public class IServerMiddlewareAPITest {

	/**
	 * Tomcat admin password shared by every site call; calls with any other password are refused
	 * by the device.
	 */
	private static final String TOMCAT_PWD = "tomcat@2026";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static IServerMiddlewareAPI api;
	private static MiddlewareService device;

	@BeforeClass
	public static void startDevice() throws Exception {
		device = DeviceStandIn.shared().service(MiddlewareService.class);
		api = (IServerMiddlewareAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_MIDDLEWARE);
	}

	/**
	 * Only the code is checked; the error message is the assertion text so a failure shows the
	 * reason.
	 */
	private static void ok(IServerApiRetInfo r) {
		assertEquals(r.API_RET.getERR_MESSAGE(), IServerAPI.API_CODE_OK, r.API_RET.getERR_CODE());
	}

	private static void refused(IServerApiRetInfo r, String message) {
		assertEquals(IServerAPI.API_CODE_NG, r.API_RET.getERR_CODE());
		// A prefix match is used because the device's refusal text after "False:" varies.
		assertTrue(r.API_RET.getERR_MESSAGE(), r.API_RET.getERR_MESSAGE().startsWith(message));
	}

	private static MySQLInfo admin(String pwd) {
		MySQLInfo info = new MySQLInfo();
		info.setAdminUser("root");
		info.setAdminPwd(pwd);
		return info;
	}

	private static String sites() {
		IServerApiRetInfo r = api.getMiddleware_Tomcat_AppList();
		ok(r);
		// A "|" is put in front so the first listed site can also match a pattern that starts with
		// "|".
		return "|" + r.getApiItemValue();
	}

	@Test
	public void serviceStopAndStartShowInStatus() {
		// Stopping and then starting leaves the service running.
		ok(api.setMiddleware_Service_Stop("W32Time"));
		assertEquals("Stopped", api.getMiddleware_Service_Status("W32Time").getApiItemValue());
		ok(api.setMiddleware_Service_Start("W32Time"));
		assertEquals("Running", api.getMiddleware_Service_Status("W32Time").getApiItemValue());
	}

	@Test
	public void tomcatSiteAddedListedAndDeleted() throws Exception {
		// An empty file from the temporary folder, deleted after the test, is enough to add a
		// site.
		File war = tmp.newFile("mall.war");
		ok(api.setMiddleware_Tomcat_AddApp(war.getPath(), "admin", TOMCAT_PWD));
		assertTrue(sites().contains("|mall:running|"));
		ok(api.setMiddleware_Tomcat_DelApp("mall", "admin", TOMCAT_PWD));
		// "|mall:" matches the site in any state, so this proves it is gone rather than just
		// stopped.
		assertFalse(sites().contains("|mall:"));
	}

	@Test
	public void tomcatSiteStoppedAndStarted() {
		// Stop comes before start, so the site ends running, as
		// wrongAdminPasswordOrUnknownServiceIsAnsweredFalse expects.
		ok(api.setMiddleware_Tomcat_StopApp("shop", "admin", TOMCAT_PWD));
		assertTrue(sites().contains("|shop:stopped|"));
		ok(api.setMiddleware_Tomcat_StartApp("shop", "admin", TOMCAT_PWD));
		assertTrue(sites().contains("|shop:running|"));
	}

	@Test
	public void mysqlUserAddedAndDeleted() {
		MySQLInfo info = admin("mysql@2026");
		info.setAddUser("report");
		info.setAddPwd("report@1");
		ok(api.setMiddleware_MySQL_AddUser(info));
		assertNotNull(device.grants("report"));
		// The password is cleared before deleting, since deleting a user succeeds without it.
		info.setAddPwd("");
		ok(api.setMiddleware_MySQL_DelUser(info));
		assertNull(device.grants("report"));
	}

	@Test
	public void mysqlGrantAndRevoke() {
		MySQLInfo info = admin("mysql@2026");
		info.setAddUser("shopapp");
		info.setDbTable("crm.*");
		info.setPermissions("SELECT,INSERT");
		ok(api.setMiddleware_MySQL_GrantUser(info));
		// Grants are kept per table pattern as a list of privileges, in the order given.
		assertEquals(Arrays.asList("SELECT", "INSERT"), device.grants("shopapp").get("crm.*"));
		ok(api.setMiddleware_MySQL_RevokeUser(info));
		assertNull(device.grants("shopapp").get("crm.*"));
	}

	@Test
	public void databaseBackedUpToFileAndRestored() throws Exception {
		MySQLInfo info = admin("mysql@2026");
		info.setDbName("shop");
		info.setBackUpPath(new File(tmp.getRoot(), "shop.bak").getPath());
		ok(api.setMiddleware_MySQL_DBBackUp(info));
		assertTrue(new File(info.getBackUpPath()).length() > 0);
		// The database is replaced with an empty object and put returns the old one, so restoring
		// must bring back an equal value.
		Object shop = device.databases().put("shop", new JSONObject());
		ok(api.setMiddleware_MySQL_DBRestore(info));
		assertEquals(shop, device.databases().get("shop"));
	}

	@Test
	public void allDatabasesBackedUpAndRestored() {
		MySQLInfo info = admin("mysql@2026");
		// "--all-databases" is passed as the database name to back up every database into one
		// file.
		info.setDbName("--all-databases");
		info.setBackUpPath(new File(tmp.getRoot(), "all.bak").getPath());
		ok(api.setMiddleware_MySQL_DBBackUp(info));
		Object crm = device.databases().remove("crm");
		// The whole-server restore is called with an empty database name and must bring back the
		// removed database.
		info.setDbName("");
		ok(api.setMiddleware_MySQL_Restore(info));
		assertEquals(crm, device.databases().get("crm"));
	}

	@Test
	public void clientAppStartedAndStoppedOnlyFromTheOtherState() {
		ok(api.setMiddleware_APP_StartApp("CA0002"));
		// A second start of an app that is already running is refused with item value "NG"; the
		// stop afterwards leaves it stopped again.
		IServerApiRetInfo again = api.setMiddleware_APP_StartApp("CA0002");
		refused(again, "失败");
		assertEquals("NG", again.getApiItemValue());
		ok(api.setMiddleware_APP_StopApp("CA0002"));
	}

	@Test
	public void unknownClientAppIsNotOK() {
		IServerApiRetInfo r = api.setMiddleware_APP_StopApp("CA9999");
		refused(r, "失败");
		assertEquals("NG", r.getApiItemValue());
	}

	@Test
	public void blankArgumentsAreRefusedBeforeSending() throws Exception {
		// sent, each of these would be answered False: by the device
		IServerApiRetInfo[] rs = { api.setMiddleware_Service_Start(" "), api.getMiddleware_Service_Status(""),
				api.setMiddleware_Tomcat_AddApp(tmp.newFile("x.war").getPath(), "admin", ""),
				api.setMiddleware_MySQL_AddUser(admin(" ")), api.setMiddleware_APP_StartApp(" ") };
		for (IServerApiRetInfo r : rs) {
			// Each refusal carries exactly the plain failure message and an empty item value.
			assertEquals("失败", r.API_RET.getERR_MESSAGE());
			assertEquals("", r.getApiItemValue());
		}
	}

	@Test
	public void wrongAdminPasswordOrUnknownServiceIsAnsweredFalse() {
		refused(api.setMiddleware_Tomcat_StopApp("shop", "admin", "wrong"), "False:");
		// a password of spaces is not refused by the client, but by the device
		refused(api.setMiddleware_Tomcat_StopApp("shop", "admin", "  "), "False:");
		// Both refused stops left the site running.
		assertTrue(sites().contains("|shop:running|"));
		MySQLInfo info = admin("wrong");
		info.setAddUser("intruder");
		info.setAddPwd("x");
		refused(api.setMiddleware_MySQL_AddUser(info), "False:");
		// No grants exist for the user, so the refused call added nothing.
		assertNull(device.grants("intruder"));
		IServerApiRetInfo status = api.getMiddleware_Service_Status("NoSuchService");
		refused(status, "False:");
		assertEquals("", status.getApiItemValue());
	}

	@Test
	public void logsUnderItsOwnClass() {
		final List<String> seen = new ArrayList<String>();
		// A minimal appender that keeps each message as text; no layout is needed because only the
		// raw message is read.
		AppenderSkeleton appender = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent e) {
				seen.add(String.valueOf(e.getMessage()));
			}

			@Override
			public void close() {
			}

			@Override
			public boolean requiresLayout() {
				return false;
			}
		};
		Logger logger = Logger.getLogger(IServerMiddlewareAPI.class);
		logger.addAppender(appender);
		try {
			// The call has a blank argument, so it shows that the start entry is logged before the
			// argument is refused.
			api.setMiddleware_Service_Start("");
		} finally {
			// The appender is removed in finally so it does not collect messages from later tests.
			logger.removeAppender(appender);
		}
		assertTrue(seen.toString(), seen.contains("H2-016-01 启动系统服务-START"));
	}
}
