/*
 * Tests the network API's hardware calls against the device's HardwareService (port 10097),
 * comparing replies with the "network" part of the seeded "hardware" data. Most setter tests write
 * a value, read it back, then write the seeded value again so later tests see the original state.
 * withReply swaps one command's reply for a single call and then restores the network commands.
 * The blank-argument and unknown-target tests check which refusals come from the client and which
 * come from the device, using the exact error message.
 */
package com.zenralio.iserver.api.environment;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.base.IServerApiInfoBase;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.environment.info.CommunicationPROGInfo;
import com.zenralio.iserver.api.environment.info.CommunicationUserInfo;
import com.zenralio.iserver.api.environment.info.NetworkCardInfo;
import com.zenralio.iserver.api.environment.info.NetworkCardInfos;
import com.zenralio.iserver.api.environment.info.PPPOEInfo;
import com.zenralio.iserver.api.environment.info.ThreeGInfo;
import com.zenralio.iserver.api.environment.info.ZigbeeInfo;
import com.zenralio.iserver.device.DeviceStandIn;
import com.zenralio.iserver.device.HardwareService;
import com.zenralio.iserver.device.NetworkCommands;
import com.zenralio.iserver.device.SlowService;

/**
 * Network cards, 3G, Zigbee, NFC and the download module through the hardware service (10097).
 */
public class NetworkHardwareTest {

	/**
	 * Shared by all tests and fetched once from the factory at version "1.0".
	 */
	private static IServerNetWorkAPI api;
	/** The "network" part of the stand-in's data file. */
	private static Map<?, ?> data;

	@BeforeClass
	public static void startDevice() throws Exception {
		data = (Map<?, ?>) DeviceStandIn.shared().section("hardware").get("network");
		api = (IServerNetWorkAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_NETWORK);
	}

	/**
	 * String.valueOf turns a missing key into "null", which then fails the comparison instead of
	 * throwing.
	 */
	private static String seed(String part, String key) {
		return String.valueOf(((Map<?, ?>) data.get(part)).get(key));
	}

	public static void assertOk(String value, IServerApiRetInfo ret) {
		assertOk(ret);
		assertEquals(value, ret.getApiItemValue());
	}

	/**
	 * The device's error message is the assertion text, so a failure shows why the call was
	 * refused.
	 */
	public static void assertOk(IServerApiInfoBase ret) {
		assertEquals(ret.API_RET.getERR_MESSAGE(), IServerAPI.API_CODE_OK, ret.API_RET.getERR_CODE());
		assertEquals(IServerAPI.API_RESULT_TYPE.API_CALL_OK, ret.API_RET.getAPI_RET());
	}

	/**
	 * The message must match exactly, which separates a client-side refusal from a device reply
	 * starting with "False:".
	 */
	public static void assertNg(String message, IServerApiInfoBase ret) {
		assertEquals(IServerAPI.API_CODE_NG, ret.API_RET.getERR_CODE());
		assertEquals(IServerAPI.API_RESULT_TYPE.API_CALL_NG, ret.API_RET.getAPI_RET());
		assertEquals(message, ret.API_RET.getERR_MESSAGE());
	}

	/** Calls with the stand-in answering command by reply, then puts its network commands back as seeded (also used by the AP tests). */
	public static <T> T withReply(String command, String reply, Callable<T> call) throws Exception {
		HardwareService hw = DeviceStandIn.shared().service(HardwareService.class);
		// The handler ignores its parameter, so every request for this command gets the same reply
		// until the finally block runs.
		hw.on(command, p -> reply);
		try {
			return call.call();
		} finally {
			// The new NetworkCommands object is not kept; building it over the same service and
			// the seeded hardware section is what restores the commands.
			new NetworkCommands(hw, DeviceStandIn.shared().section("hardware"));
		}
	}

	private static String loopback() throws Exception {
		// The name of the local interface that holds the loopback address;
		// NetworkInterface.getByInetAddress returns null when no interface has it.
		return NetworkInterface.getByInetAddress(InetAddress.getLoopbackAddress()).getName();
	}

	@Test
	public void cardInfoListsThisMachinesCards() throws Exception {
		NetworkCardInfos infos = api.getInternet_NetworkCard_Info();
		assertOk(infos);
		List<String> names = new ArrayList<String>();
		// Names are kept in the order the API returns them, and the loopback card must report
		// "true" for enabled.
		for (NetworkCardInfo card : infos.getLst()) {
			names.add(card.getDeviceName());
			if (card.getDeviceName().equals(loopback())) {
				assertEquals("true", card.getNetEnabled());
			}
		}
		List<String> expected = new ArrayList<String>();
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			expected.add(ni.getName());
		}
		// The list must equal the local interfaces in the order Java enumerates them, so both a
		// missing card and a different order fail.
		assertEquals(expected, names);
	}

	@Test
	public void disabledCardReadsBackUntilEnabledAgain() throws Exception {
		String lo = loopback();
		// Disable and enable are paired so the loopback card ends enabled;
		// replyInPartsAndSilentService expects "Enable" for it.
		assertOk("True", api.setInternet_NetworkCard_Disable(lo));
		assertOk("Disable", api.getInternet_NetworkCard_Status(lo));
		assertOk("True", api.setInternet_NetworkCard_Enable(lo));
		assertOk("Enable", api.getInternet_NetworkCard_Status(lo));
	}

	/** A reply that comes in two parts is read whole; a service that never answers ends in -11. */
	@Test(timeout = 30000)
	public void replyInPartsAndSilentService() throws Exception {
		String lo = loopback();
		try (SlowService s = SlowService.silent(10097)) {
			IServerApiRetInfo ret = api.getInternet_NetworkCard_Status(lo);
			assertEquals(IServerAPI.API_RESULT_TYPE.API_CALL_NG, ret.API_RET.getAPI_RET());
		}
		try (SlowService s = SlowService.inParts(10097)) {
			// Once the two-part reply is read whole, the status is "Enable" as in the normal case.
			assertOk("Enable", api.getInternet_NetworkCard_Status(lo));
		}
	}

	@Test
	public void dialUpChangesThe3GState() {
		PPPOEInfo info = new PPPOEInfo();
		info.setConnectName("WORK");
		info.setConnectNumber("*99#");
		info.setConnectUser("card");
		info.setConnectPwd("card");
		assertOk("Disconnected", api.get3G_State());
		assertOk("True", api.setInternet_Network3G_ConnectPPPOE(info));
		assertOk("Connected:WORK", api.get3G_State());
		assertOk("True", api.setInternet_Network3G_DisConnectPPPOE(info));
		assertOk("Disconnected", api.get3G_State());
		// A null PPPOEInfo connects with the seeded default connection, so the state reads
		// "Connected:" followed by the threeG "defaultConnection" seed.
		assertOk("True", api.setInternet_Network3G_ConnectPPPOE(null));
		assertOk("Connected:" + seed("threeG", "defaultConnection"), api.get3G_State());
		assertOk("True", api.setInternet_Network3G_DisConnectPPPOE(null));
		assertOk("Disconnected", api.get3G_State());
	}

	@Test
	public void threeGReadingsComeFromTheDevice() {
		assertOk(seed("threeG", "ci"), api.getInternet_3G_3GGetCI());
		assertOk(seed("threeG", "fluex"), api.getInternet_3G_3GFluex());
		assertOk(seed("threeG", "flow"), api.getInternet_3G_Flow());
		assertOk(seed("threeG", "csq"), api.get3G_CSQ());
		assertOk(seed("threeG", "info"), api.get3G_Info());
		ThreeGInfo info = api.getInternet_3G_Info();
		assertOk(info);
		assertEquals(seed("threeG", "communityID"), info.getCommunityID());
		assertEquals(seed("threeG", "phoneNumber"), info.getPhoneNumber());
		assertEquals(seed("threeG", "flowInfo"), info.getFlowInfo());
	}

	@Test
	public void sendMsgCarriesNumberAndText() {
		// The stand-in refuses a message without a valid number or a text.
		assertOk("OK", api.getInternet_3G_3GSendMsg("13800010001", "设备巡检完成"));
	}

	@Test
	public void zigbeeRegistryReportsRegisteredApps() {
		ZigbeeInfo info = new ZigbeeInfo();
		info.setAppID("APP-T1");
		info.setZigbeeID("ZB-0009");
		info.setDeviceNormal("3");
		info.setDeviceAbnormal("0");
		assertOk("True", api.setInternet_Zigbee_Register(info));
		// The seeded registry already holds one app. Entries are joined by "|", each as
		// appID,zigbeeID,normal,abnormal, so registering APP-T1 appends "|APP-T1,ZB-0009,3,0".
		String seeded = "APP-ENV01,ZB-0001,12,1";
		assertOk(seeded + "|APP-T1,ZB-0009,3,0", api.getInternet_Zigbee_Data());
		// Unregistering removes only APP-T1 and leaves the seeded entry.
		assertOk("True", api.setInternet_Zigbee_UnRegister(info));
		assertOk(seeded, api.getInternet_Zigbee_Data());
	}

	@Test
	public void nfcReadsWhatWasWritten() {
		assertOk("OK", api.setInternet_NFC_Data("04FFEE0011|余额10.00"));
		assertOk("04FFEE0011|余额10.00", api.getInternet_NFC_Data());
		// The seeded NFC value is written back so the device holds its original data after the
		// test.
		assertOk("OK", api.setInternet_NFC_Data(String.valueOf(data.get("nfc"))));
	}

	@Test
	public void downloadModuleInfoComesFromTheDevice() {
		Map<?, ?> download = (Map<?, ?>) data.get("download");
		CommunicationUserInfo user = api.getInternet_Communication_UserInfo();
		assertOk(user);
		// The getters are gathered into a map, so the comparison with the seeded "user" map does
		// not depend on key order.
		assertEquals(download.get("user"), map("status", user.getStatus(), "uid", user.getUid(), "user", user.getUserName(),
				"passwd", user.getPassword(), "authstate", user.getAuthstate()));
		CommunicationPROGInfo prog = api.getInternet_Communication_PROGInfo();
		assertOk(prog);
		assertEquals(download.get("prog"), map("status", prog.getStatus(), "progid", prog.getProgid(), "progtype",
				prog.getProgtype(), "curproglsver", prog.getCurproglsver(), "dlstatus", prog.getDlstatus(), "dlprognum",
				prog.getDlprognum(), "dlprogress", prog.getDlprogress()));
		List<?> logs = (List<?>) download.get("logs");
		// The seeded "logs" list is expected joined by "|"; only its first two entries are used.
		assertOk(logs.get(0) + "|" + logs.get(1), api.getInternet_Communication_LogInfo());
	}

	/**
	 * Reads alternate arguments as key then value; an odd count throws
	 * ArrayIndexOutOfBoundsException on the last key.
	 */
	private static Map<String, String> map(String... keysAndValues) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			m.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	@Test
	public void edsAddressReadsBackWhatWasSet() {
		assertOk("OK", api.setInternet_Communication_EDSAddr("http://eds2.example.com/eds"));
		assertOk("http://eds2.example.com/eds", api.getInternet_Communication_EDSAddr());
		assertOk("OK", api.setInternet_Communication_EDSAddr(seed("download", "eds")));
	}

	@Test
	public void activeStatusReadsBackWhatWasSet() {
		// The status is set to 0 and then to 1, so the user ends active.
		assertOk("OK", api.setInternet_Communication_ActiveStatus("dluser01", "dl0001", "0"));
		assertOk("0", api.getInternet_Communication_ActiveStatus("dluser01"));
		assertOk("OK", api.setInternet_Communication_ActiveStatus("dluser01", "dl0001", "1"));
		assertOk("1", api.getInternet_Communication_ActiveStatus("dluser01"));
	}

	@Test
	public void downloadDirReadsBackWhatWasSet() {
		assertOk("OK", api.setInternet_Communication_DownLoadDir("/data/dl2"));
		assertOk("/data/dl2", api.getInternet_Communication_DownLoadDir());
		assertOk("OK", api.setInternet_Communication_DownLoadDir(seed("download", "dir")));
	}

	@Test
	public void socketPortReadsBackWhatWasSet() {
		assertOk("OK", api.setInternet_Communication_SocketPort("9700"));
		assertOk("9700", api.getInternet_Communication_SocketPort());
		assertOk("OK", api.setInternet_Communication_SocketPort(seed("download", "port")));
	}

	@Test
	public void hardwareIdReadsBackWhatWasSet() {
		assertOk("OK", api.setInternet_Communication_HardWareID("HW-TEST-0002"));
		assertOk("HW-TEST-0002", api.getInternet_Communication_HardWareID());
		assertOk("OK", api.setInternet_Communication_HardWareID(seed("download", "hwid")));
	}

	@Test
	public void blankArgumentsAreRefusedBeforeSending() {
		// The stand-in answers a blank argument with "False:…", so a plain "失败" means nothing was sent.
		assertNg("失败", api.getInternet_NetworkCard_Status(" "));
		// null, "" and a string of spaces are all treated as blank.
		assertNg("失败", api.setInternet_NetworkCard_Enable(null));
		assertNg("失败", api.setInternet_NetworkCard_Disable(""));
		PPPOEInfo pppoe = new PPPOEInfo();
		pppoe.setConnectName("WORK");
		pppoe.setConnectNumber("*99#");
		pppoe.setConnectUser("card");
		// A single blank PPPOE field is enough to refuse the connect.
		pppoe.setConnectPwd(" ");
		assertNg("失败", api.setInternet_Network3G_ConnectPPPOE(pppoe));
		pppoe.setConnectName("");
		assertNg("失败", api.setInternet_Network3G_DisConnectPPPOE(pppoe));
		ZigbeeInfo zigbee = new ZigbeeInfo();
		zigbee.setAppID("APP-T2");
		zigbee.setZigbeeID("ZB-0010");
		zigbee.setDeviceNormal("1");
		// A blank abnormal count refuses the registration, and a blank app ID the unregistration.
		zigbee.setDeviceAbnormal(" ");
		assertNg("失败", api.setInternet_Zigbee_Register(zigbee));
		zigbee.setAppID(" ");
		assertNg("失败", api.setInternet_Zigbee_UnRegister(zigbee));
		assertNg("失败", api.setInternet_Communication_ActiveStatus("dluser01", "dl0001", ""));
		assertNg("失败", api.setInternet_Communication_DownLoadDir(" "));
		assertNg("失败", api.setInternet_Communication_SocketPort(null));
		assertNg("失败", api.setInternet_Communication_HardWareID(""));
		assertNg("失败", api.setInternet_NFC_Data(" "));
	}

	@Test
	public void unknownCardAppOrUserIsAnsweredFalse() {
		// The device's "False:" reply is passed on whole as the error message.
		assertNg("False:网卡不存在：nosuchcard0", api.getInternet_NetworkCard_Status("nosuchcard0"));
		ZigbeeInfo info = new ZigbeeInfo();
		info.setAppID("APP-NONE");
		assertNg("False:应用未注册：APP-NONE", api.setInternet_Zigbee_UnRegister(info));
		assertNg("False:用户名或密码错误", api.setInternet_Communication_ActiveStatus("dluser01", "wrong", "0"));
	}

	@Test
	public void downloadDirReplyThatIsNotJsonIsAParseFailure() throws Exception {
		// "done" is not JSON, so the call fails with the parse-failure message instead of a device
		// reply.
		assertNg("解析失败", withReply("Slave_CommunicationDownload_CSETDOWNLOADDIR", "done",
				() -> api.setInternet_Communication_DownLoadDir("/data/dl3")));
	}
}
