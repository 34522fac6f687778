/*
 * Checks the system-info API against the shared DeviceStandIn and this machine. Memory, CPU, disk
 * and file-store readings are compared with this JVM's management beans and Linux's /proc and
 * /sys, so the class needs a Linux host. Status, audio, graphics and panel values are compared
 * with the device's hardware "system" JSON. Each test gets a new API object, and tests that
 * replace a device command through hw.on rely on the per-test restore. The NG tests expect the
 * message 失败 for refused input, and the device's not-found text passed through for an unknown
 * command.
 */
package com.zenralio.iserver.api.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.management.OperatingSystemMXBean;
import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_DISPLAY_SWITCH;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.IServerAPI.RESOLUTION_TYPE;
import com.zenralio.iserver.api.base.IServerApiInfoBase;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.system.info.CpuInfo;
import com.zenralio.iserver.api.system.info.GraphInfo;
import com.zenralio.iserver.api.system.info.HardDiskFriveInfo;
import com.zenralio.iserver.api.system.info.HardDiskFriveInfos;
import com.zenralio.iserver.api.system.info.HardDiskInfo;
import com.zenralio.iserver.api.system.info.HardDiskInfos;
import com.zenralio.iserver.api.system.info.MemoryInfo;
import com.zenralio.iserver.api.system.info.SystemInfoStatus;
import com.zenralio.iserver.device.ConfigService;
import com.zenralio.iserver.device.DeviceStandIn;
import com.zenralio.iserver.device.HardwareService;
import com.zenralio.iserver.device.SystemCommands;

public class IServerSystemInfoAPITest {

	/** Readings that change between two looks at the machine may differ by this much. */
	private static final long TOLERANCE = 256L << 20;

	/**
	 * The shared hardware service; tests register replacement command handlers on it with on(name,
	 * handler).
	 */
	private static HardwareService hw;
	private static JSONObject sys;
	/**
	 * Kept as JSON text rather than as a reference, so later in-place changes to sys cannot alter
	 * the snapshot, and each restore parses a fresh copy.
	 */
	private static String seeded;
	private IServerSystemInfoAPI api;

	@BeforeClass
	public static void device() throws Exception {
		hw = DeviceStandIn.shared().service(HardwareService.class);
		sys = (JSONObject) DeviceStandIn.shared().section("hardware").get("system");
		seeded = sys.toJSONString();
	}

	@Before
	public void api() {
		api = (IServerSystemInfoAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_SYSTEMINFO);
	}

	/** Puts back the seeded state and the stand-in's own commands (after a test's hooks). */
	@SuppressWarnings("unchecked")
	@After
	public void restore() throws Exception {
		// sys is emptied and refilled in place instead of being reassigned, because it is the same
		// object the hardware section holds. A new object would change only this field and leave
		// the device's data as the test left it.
		sys.clear();
		sys.putAll((JSONObject) new JSONParser().parse(seeded));
		// The new object is discarded and only its constructor's work on hw and the hardware
		// section matters here.
		new SystemCommands(hw, DeviceStandIn.shared().section("hardware"));
	}

	private static void ok(IServerApiInfoBase r) {
		// The device's error message is used as the assertion message, so a failing call shows why
		// it failed.
		assertEquals(r.API_RET.getERR_MESSAGE(), API_RESULT_TYPE.API_CALL_OK, r.API_RET.getAPI_RET());
	}

	private static void ng(IServerApiInfoBase r, String message) {
		assertEquals(API_RESULT_TYPE.API_CALL_NG, r.API_RET.getAPI_RET());
		assertEquals(IServerAPI.API_CODE_NG, r.API_RET.getERR_CODE());
		assertEquals(message, r.API_RET.getERR_MESSAGE());
	}

	/**
	 * The com.sun.management bean is needed for getTotalMemorySize and getFreeMemorySize, which
	 * the java.lang.management interface lacks.
	 */
	private static OperatingSystemMXBean os() {
		return (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
	}

	private static void near(long expected, String actual) {
		// Passes when the difference is below 256 MiB (256L << 20 = 268,435,456 bytes). For
		// example, expected 1,000,000,000 against "1,200,000,000" differs by 200,000,000 and
		// passes. A reply that is not a number throws NumberFormatException and errors the test.
		assertTrue(actual + " vs " + expected, Math.abs(expected - Long.parseLong(actual)) < TOLERANCE);
	}

	@Test
	public void statusComesFromTheConfigItemsAndTheDeviceState() throws Exception {
		SystemInfoStatus s = api.getIServerSystemInfoAllStatus();
		ok(s);
		ConfigService config = DeviceStandIn.shared().service(ConfigService.class);
		Map<String, String> env = new HashMap<String, String>();
		for (String item : new String[] { "IServerEnvInternet", "IServerEnv3G", "IServerEnvBluetooth", "IServerEnvSatellite" }) {
			// A config value of exactly "true" means status "0", and anything else, including a
			// missing item (null), means "1". For example, IServerEnv3G = "false" gives the
			// expected value "1".
			env.put(item, "true".equals(config.value(item)) ? "0" : "1");
		}
		assertEquals(env.get("IServerEnvInternet"), s.getInternetStatus());
		assertEquals(env.get("IServerEnv3G"), s.getThreeGStatus());
		assertEquals(env.get("IServerEnvBluetooth"), s.getBlueToothStatus());
		assertEquals(env.get("IServerEnvSatellite"), s.getStatelliteStatus());
		// The remaining three statuses are expected to be copied unchanged from
		// hardware.system.status.
		JSONObject status = (JSONObject) sys.get("status");
		assertEquals(status.get("wifiStatus"), s.getWifiStatus());
		assertEquals(status.get("nFCStatus"), s.getNFCStatus());
		assertEquals(status.get("cloudPlatFormStatus"), s.getCloudPlatFormStatus());
	}

	@Test
	public void memoryIsThisMachines() {
		MemoryInfo m = api.getSystemInfo_Memory_Status();
		ok(m);
		// Total memory does not change between the two looks, so it must match exactly. Free
		// memory does change, so it only has to be near.
		assertEquals(String.valueOf(os().getTotalMemorySize()), m.getDwTotalPhys());
		near(os().getFreeMemorySize(), m.getDwAvailPhys());
		int load = Integer.parseInt(m.getDwMemoryLoad());
		assertTrue(load >= 0 && load <= 100);
		// dwTotalVirtual is expected to be the JVM's maximum heap, not an operating-system figure.
		assertEquals(String.valueOf(Runtime.getRuntime().maxMemory()), m.getDwTotalVirtual());
	}

	@Test
	public void cpuUseIsAPercentage() {
		IServerApiRetInfo r = api.getSystemInfo_CPU_Use();
		ok(r);
		int use = Integer.parseInt(r.getApiItemValue());
		assertTrue(use >= 0 && use <= 100);
	}

	@Test
	public void cpuInfoIsThisMachines() throws Exception {
		CpuInfo c = api.getSystemInfo_CPU_Info();
		ok(c);
		assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), c.getDwNumberOfProcessors());
		String model = "";
		// Takes the first "model name" line. The split limit of 2 keeps any further colons inside
		// the model text. With no such line, the expected model stays "".
		for (String line : Files.readAllLines(Paths.get("/proc/cpuinfo"))) {
			if (line.startsWith("model name")) {
				model = line.split(":", 2)[1].trim();
				break;
			}
		}
		assertEquals(model, c.getDwProcessorType());
	}

	private static long sectors(String disk) throws Exception {
		// /sys/block/<disk>/size holds the size in 512-byte sectors, which is why the size check
		// multiplies by 512.
		return Long.parseLong(Files.readAllLines(Paths.get("/sys/block", disk, "size")).get(0).trim());
	}

	@Test
	public void disksAreThisMachines() throws Exception {
		HardDiskInfos d = api.getSystemInfo_HD_Info();
		ok(d);
		Set<String> expected = new HashSet<String>();
		for (String disk : new File("/sys/block").list()) {
			// Block devices that report zero sectors are left out of the expected set.
			if (sectors(disk) > 0) {
				expected.add(disk);
			}
		}
		Set<String> seen = new HashSet<String>();
		for (HardDiskInfo h : d.getLst()) {
			seen.add(h.getName());
			// For example, 1,000,215,216 sectors must be reported as "512110190592".
			assertEquals(String.valueOf(sectors(h.getName()) * 512), h.getSize());
		}
		// The sets must be equal: every non-empty block device is listed, none is extra, and order
		// does not matter.
		assertEquals(expected, seen);
	}

	@Test
	public void fileStoresAreThisMachines() throws Exception {
		HardDiskFriveInfos d = api.getSystemInfo_HD_FriveInfo();
		ok(d);
		boolean root = false;
		for (HardDiskFriveInfo f : d.getLst()) {
			// Each entry's name is used as its mount path. Total space must match exactly, while
			// usable space only has to be near.
			File mount = new File(f.getName());
			assertEquals(String.valueOf(mount.getTotalSpace()), f.getTotalSize());
			near(mount.getUsableSpace(), f.getAvailableFreeSpace());
			if (f.getName().equals("/")) {
				root = true;
				assertEquals(Files.getFileStore(Paths.get("/")).type(), f.getDriveFormat());
			}
		}
		// The root file system must be among the entries.
		assertTrue(root);
	}

	@Test
	public void audioListIsTheDevicesCards() {
		IServerApiRetInfo r = api.getSystemInfo_Audio_List();
		ok(r);
		StringBuilder names = new StringBuilder();
		for (Object card : (JSONArray) sys.get("audio")) {
			// Names are joined with "|" and no leading separator. For example, cards A and B give
			// "A|B", and no cards give "".
			names.append(names.length() == 0 ? "" : "|").append(((JSONObject) card).get("name"));
		}
		assertEquals(names.toString(), r.getApiItemValue());
	}

	@Test
	public void volumeSetIsReadBack() {
		// Uses the second audio card, so the data file must list at least two cards, or get(1)
		// throws IndexOutOfBoundsException.
		String card = (String) ((JSONObject) ((JSONArray) sys.get("audio")).get(1)).get("name");
		IServerApiRetInfo r = api.setSystemInfo_Audio_Volum(card, "35");
		ok(r);
		assertEquals("35", r.getApiItemValue());
		r = api.getSystemInfo_Audio_Volum(card);
		ok(r);
		assertEquals("35", r.getApiItemValue());
	}

	@Test
	public void defaultAudioIsRecorded() {
		IServerApiRetInfo r = api.Audio_SetDefault(1);
		ok(r);
		assertEquals("OK", r.getApiItemValue());
		// The index passed to Audio_SetDefault is expected to be stored as the string "1".
		assertEquals("1", sys.get("audioDefault"));
	}

	@Test
	public void graphicsModeSetIsReadBack() {
		GraphInfo set = new GraphInfo();
		set.setVideoModeDescription("1920*1080");
		set.setGraphColor("16");
		set.setRefreshRate("75");
		IServerApiRetInfo r = api.setSystemInfo_Graph_Info(set);
		ok(r);
		GraphInfo g = api.getSystemInfo_Graph_Info();
		ok(g);
		assertEquals("1920*1080", g.getVideoModeDescription());
		assertEquals("16", g.getGraphColor());
		assertEquals("75", g.getRefreshRate());
		// The resolution list and graphics name come from the device data, not from the values
		// just set.
		assertEquals(sys.get("resolutions"), g.getSolutionLst());
		assertEquals(((JSONObject) sys.get("graphics")).get("graphicsName"), g.getGraphicsName());
	}

	@Test
	public void frontPanelInputIsRecorded() {
		IServerApiRetInfo r = api.Display_switch(API_DISPLAY_SWITCH.HDMI_Input);
		ok(r);
		assertEquals("HDMI_Input", sys.get("panel"));
	}

	@Test
	public void changeDisplaySendsTheChosenColourDepth() {
		// The enum name gives width, height, colour depth and rate. The second call checks that
		// the depth really follows the choice (16, then 32) rather than being fixed.
		ok(api.Change_Display(RESOLUTION_TYPE.RESOLUTION_1024_768_16_60));
		GraphInfo g = api.getSystemInfo_Graph_Info();
		assertEquals("1024*768", g.getVideoModeDescription());
		assertEquals("16", g.getGraphColor());
		ok(api.Change_Display(RESOLUTION_TYPE.RESOLUTION_1024_768_32_60));
		assertEquals("32", api.getSystemInfo_Graph_Info().getGraphColor());
	}

	@Test
	public void negativeAudioTypeAndBlankModeAreRefusedBeforeSending() {
		// A one-element array serves as the counter because lambdas may only capture effectively
		// final locals. It stays 0 only if neither hooked command reached the device.
		int[] sent = { 0 };
		hw.on("Audio_SetDefault", p -> {
			sent[0]++;
			return "OK";
		});
		hw.on("Graph_SetGraphInfo", p -> {
			sent[0]++;
			return "True";
		});
		// A negative audio index and a blank (whitespace-only) mode must be refused by the API
		// before anything is sent.
		ng(api.Audio_SetDefault(-1), "失败");
		GraphInfo set = new GraphInfo();
		set.setVideoModeDescription(" ");
		set.setGraphColor("32");
		set.setRefreshRate("60");
		ng(api.setSystemInfo_Graph_Info(set), "失败");
		assertEquals(0, sent[0]);
	}

	@Test
	public void exactOkSettersRefuseAnyOtherReply() {
		// An index equal to the card count is one past the last card. The refusal must leave
		// audioDefault at the data file's "0", which the per-test restore has put back.
		ng(api.Audio_SetDefault(((JSONArray) sys.get("audio")).size()), "失败");
		assertEquals("0", sys.get("audioDefault"));
		// Replies "ok" and "OK\r\n" differ from the exact "OK", so both setters must answer NG.
		// The API neither ignores case nor trims the reply.
		hw.on("The_Front_Panel_Switch", p -> "ok");
		hw.on("Change_Display", p -> "OK\r\n");
		ng(api.Display_switch(API_DISPLAY_SWITCH.Cloud_Terminal), "失败");
		ng(api.Change_Display(RESOLUTION_TYPE.RESOLUTION_1024_768_32_60), "失败");
	}

	@Test
	public void unknownCommandIsNotTakenForAReading() {
		// The hook answers with the device's not-found text. The API must report NG with that text
		// as the message and leave the item value "" instead of reading it as a CPU percentage.
		hw.on("CPU_GetCupUse", p -> DeviceStandIn.CMD_NOT_FOUND);
		IServerApiRetInfo r = api.getSystemInfo_CPU_Use();
		ng(r, "该命令未找到");
		assertEquals("", r.getApiItemValue());
	}
}
