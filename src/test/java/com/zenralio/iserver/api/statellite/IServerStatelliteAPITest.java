/*
 * Checks the satellite card and satellite receiver calls against the HardwareService of
 * DeviceStandIn. Before and after every test, a new SatelliteCommands is built from that service
 * and the "hardware" section, which reseeds device state and drops hooks set through answer.
 * Setters are checked by reading values back through the matching getter. Failure cases expect
 * API_CALL_NG with a given message, and for refused input they also expect that no hooked command
 * was sent.
 */
package com.zenralio.iserver.api.statellite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.base.IServerApiInfoBase;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.statellite.info.ChannelInfo;
import com.zenralio.iserver.api.statellite.info.DownloadStatus;
import com.zenralio.iserver.api.statellite.info.NetWorkInfo;
import com.zenralio.iserver.api.statellite.info.SLUpdateInfo;
import com.zenralio.iserver.api.statellite.info.StatelliteHardWareInfo;
import com.zenralio.iserver.api.statellite.info.StatelliteSoftInfo;
import com.zenralio.iserver.api.statellite.info.TunerInfo;
import com.zenralio.iserver.api.statellite.info.TunerStatus;
import com.zenralio.iserver.device.DeviceStandIn;
import com.zenralio.iserver.device.HardwareService;
import com.zenralio.iserver.device.SatelliteCommands;

public class IServerStatelliteAPITest {

	/**
	 * Shared by the whole class; per-test state lives in sat and sent.
	 */
	private static HardwareService hw;
	private final IServerStatelliteAPI api = (IServerStatelliteAPI) IServerAPI.getIServerAPI("1.0", API_TYPE.API_TYPE_STATELLITE);
	/** Satellite state seeded afresh for each test; also undoes the hooks a test set. */
	private SatelliteCommands sat;
	/** The hooked commands that were sent. */
	private final List<String> sent = new ArrayList<String>();

	@BeforeClass
	public static void device() throws Exception {
		hw = DeviceStandIn.shared().service(HardwareService.class);
	}

	@Before
	@After
	public void seed() throws Exception {
		sat = new SatelliteCommands(hw, DeviceStandIn.shared().section("hardware"));
	}

	/** Makes the stand-in answer reply to the given commands and note that they were sent. */
	private void answer(String reply, String... commands) {
		for (String c : commands) {
			// c is a fresh variable on each loop pass, so every hook records its own command name.
			hw.on(c, p -> {
				sent.add(c);
				return reply;
			});
		}
	}

	private static void ok(IServerApiInfoBase r) {
		// The call's error message serves as the assertion message, so a failed check shows why
		// the call failed.
		assertEquals(r.API_RET.getERR_MESSAGE(), API_RESULT_TYPE.API_CALL_OK, r.API_RET.getAPI_RET());
	}

	private static void ng(String message, IServerApiInfoBase r) {
		assertEquals(API_RESULT_TYPE.API_CALL_NG, r.API_RET.getAPI_RET());
		assertEquals(message, r.API_RET.getERR_MESSAGE());
	}

	private static TunerInfo tuner(String localFreq, String freq, String symbolRate, String polarization, String modulation, String demod) {
		TunerInfo t = new TunerInfo();
		t.setLocal_freq(localFreq);
		t.setFreq(freq);
		t.setSymbol_rate(symbolRate);
		t.setPolarization(polarization);
		t.setModulAtion(modulation);
		t.setDemod_type(demod);
		return t;
	}

	private static NetWorkInfo network(String ip, String nm, String gw, String dns1, String dns2) {
		NetWorkInfo n = new NetWorkInfo();
		n.setIp(ip);
		n.setNm(nm);
		n.setGw(gw);
		n.setDns1(dns1);
		n.setDns2(dns2);
		return n;
	}

	private static SLUpdateInfo updateServer(String addr, String user, String password, String enable) {
		SLUpdateInfo u = new SLUpdateInfo();
		u.setServer_Addr(addr);
		u.setUserName(user);
		u.setPassword(password);
		u.setEnable(enable);
		return u;
	}

	/**
	 * Builds six slots: slot i gets channel 10+i, table id "0x9"+i, and pid "0x2"+i or empty. For
	 * i=1 that gives "11", "0x21" and "0x91", the values read back in channelSetIsReadBack.
	 */
	private static ChannelInfo channels(boolean withPids) throws Exception {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 1; i <= 6; i++) {
			m.put("ch" + i, String.valueOf(10 + i));
			m.put("pid" + i, withPids ? "0x2" + i : "");
			m.put("table_id" + i, "0x9" + i);
		}
		return DeviceStandIn.fill(new ChannelInfo(), m);
	}

	@Test
	public void cardSystemInfo() {
		StatelliteHardWareInfo info = api.getSatellite_SystemInfo();
		ok(info);
		assertEquals("ok", info.getStatus());
		assertEquals("2.3.1", info.getSw_Version());
		assertEquals("AC-5F01-000123", info.getHw_Id());
		assertEquals("3.10.14", info.getKer_Ver());
	}

	@Test
	public void tunerSetIsReadBackAndLocksTheTuner() {
		// The seeded tuner starts unlocked; setting parameters is expected to lock it.
		assertEquals("0", api.getSatellite_Tuner_Status().getLocked());
		IServerApiRetInfo set = api.setSatellite_Tuner_Param(tuner("5150", "3840", "27500", "H", "QPSK", "DVBS2"));
		ok(set);
		assertEquals("OK", set.getApiItemValue());
		TunerInfo back = api.getSatellite_Tuner_Param();
		ok(back);
		assertEquals("ok", back.getStatus());
		assertEquals("5150|3840|27500|H|QPSK|DVBS2", back.getLocal_freq() + "|" + back.getFreq() + "|" + back.getSymbol_rate() + "|"
				+ back.getPolarization() + "|" + back.getModulAtion() + "|" + back.getDemod_type());
		TunerStatus status = api.getSatellite_Tuner_Status();
		ok(status);
		// The status echoes the frequency, symbol rate, polarization and demod type just set, plus
		// a power of -45 supplied by the device.
		assertEquals("1|3840|27500|H|DVBS2|-45", status.getLocked() + "|" + status.getFrequency() + "|" + status.getSymbol_rate() + "|"
				+ status.getPolarization() + "|" + status.getType() + "|" + status.getPower());
	}

	@Test
	public void dvbcTunerSetNeedsOnlyFrequencySymbolRateAndModulation() {
		// Local frequency, polarization and demod type are null, yet the DVB-C setter succeeds;
		// the DVB-S setter refuses such gaps.
		ok(api.setSatellite_Tuner_Param_DVBC(tuner(null, "474000", "6875", null, "QAM64", null)));
		TunerInfo back = api.getSatellite_Tuner_Param();
		assertEquals("474000|6875|QAM64", back.getFreq() + "|" + back.getSymbol_rate() + "|" + back.getModulAtion());
	}

	@Test
	public void cardNetworkSetAnswersAndIsReadBack() {
		NetWorkInfo set = api.setStatellite_NetWork_Param(network("10.0.0.9", "255.255.0.0", "10.0.0.1", "223.5.5.5", "223.6.6.6"));
		ok(set);
		// The request carries no MAC; this one comes from the device in the set reply.
		assertEquals("00:1C:2D:3E:4F:50", set.getMac());
		assertEquals("10.0.0.9", set.getIp());
		NetWorkInfo back = api.getStatellite_NetWork_Param();
		ok(back);
		assertEquals("10.0.0.9|255.255.0.0|10.0.0.1|223.5.5.5|223.6.6.6",
				back.getIp() + "|" + back.getNm() + "|" + back.getGw() + "|" + back.getDns1() + "|" + back.getDns2());
	}

	@Test
	public void updateServerSetIsReadBack() {
		// Double quotes inside the address check that the value is carried whole and is not cut at
		// the first quote.
		SLUpdateInfo set = api.setStatellite_UpdateServer(updateServer("upd.\"zone\".example.com", "op", "s3cret", "false"));
		ok(set);
		assertEquals("ok", set.getStatus());
		SLUpdateInfo back = api.getStatellite_UpdateServer();
		ok(back);
		assertEquals("upd.\"zone\".example.com|op|s3cret|false",
				back.getServer_Addr() + "|" + back.getUserName() + "|" + back.getPassword() + "|" + back.getEnable());
	}

	@Test
	public void channelSetIsReadBack() throws Exception {
		// channels(true) gives every slot a pid; the refusal case in
		// cardRefusalAndFailStatusAreFailures passes channels(false).
		ChannelInfo set = api.setStatellite_Channel_Param(channels(true));
		ok(set);
		assertEquals("OK", set.getStatus());
		ChannelInfo back = api.getStatellite_Channel_Param();
		ok(back);
		assertEquals("11|0x21|0x91|16|0x26|0x96",
				back.getCh1() + "|" + back.getPid1() + "|" + back.getTable_id1() + "|" + back.getCh6() + "|" + back.getPid6() + "|" + back.getTable_id6());
	}

	@Test
	public void rebootReachesTheCard() {
		IServerApiRetInfo r = api.setStatellite_PowerReboot();
		ok(r);
		assertEquals("ok", r.getApiItemValue());
		// sat counts reboot commands the device received, so each call must add exactly one.
		assertEquals(1, sat.reboots());
	}

	@Test
	public void receiverSystemInfo() {
		StatelliteSoftInfo info = api.getStatelliteReceiver_SystemInfo();
		ok(info);
		assertEquals("1.4.2", info.getVersion());
		assertEquals("SCRU-0001", info.getTerminalID());
	}

	@Test
	public void receiverDownloadStatusListsTheItems() {
		DownloadStatus st = api.getStatelliteReceiver_Download_Status();
		ok(st);
		// The seeded download list holds two items; the first is checked field by field.
		assertEquals(2, st.getItems().size());
		com.zenralio.iserver.api.statellite.info.item first = st.getItems().get(0);
		assertEquals("1|政策宣传片|/data/scru/download/policy.mp4|下载中|52428800|262144|45|0", first.getId() + "|" + first.getName() + "|"
				+ first.getFile() + "|" + first.getStatus() + "|" + first.getSize() + "|" + first.getSpeed() + "|" + first.getProgress() + "|" + first.getLost());
	}

	@Test
	public void receiverSettingsAreSetAndReadBack() {
		assertEquals("/data/scru/download", api.getStatelliteReceiver_Download_Dir().getApiItemValue());
		// A path with non-ASCII characters is stored and read back unchanged.
		assertEquals("ok", api.setStatelliteReceiver_Download_Dir("/mnt/sd/节目").getApiItemValue());
		assertEquals("/mnt/sd/节目", api.getStatelliteReceiver_Download_Dir().getApiItemValue());
		ok(api.setStatelliteReceiver_Socket_Port("9200"));
		assertEquals("9200", api.getStatelliteReceiver_Socket_Port().getApiItemValue());
		ok(api.setStatelliteReceiver_Active_Status("0"));
		assertEquals("0", api.getStatelliteReceiver_Active_Status().getApiItemValue());
		ok(api.setStatelliteReceiver_HardWare_ID("SCRU-HW-99"));
		IServerApiRetInfo hwid = api.getStatelliteReceiver_HardWare_ID();
		ok(hwid);
		assertEquals("SCRU-HW-99", hwid.getApiItemValue());
	}

	@Test
	public void receiverLogEntriesComeBarSeparated() {
		IServerApiRetInfo log = api.getStatelliteReceiver_LogInfo();
		ok(log);
		// The log entries come back joined with "|" in a single value.
		assertEquals("2026-12-17 08:00:01 接收机启动|2026-12-17 08:00:05 锁定卫星信号|2026-12-17 08:10:00 开始接收节目单", log.getApiItemValue());
	}

	@Test
	public void nullOrIncompleteSettingsAreRefusedBeforeSending() {
		// These hooks record any of the three setters that is sent, so the check at the end proves
		// every refused call stopped before sending.
		answer("{\"status\":\"ok\"}", "Slave_AcceptanceCard_SetTunerParam", "Slave_AcceptanceCard_SetIPParam", "Slave_AcceptanceCard_SetUpdateServer");
		ng("失败", api.setSatellite_Tuner_Param(null));
		// A demod type of one space counts as missing.
		ng("失败", api.setSatellite_Tuner_Param(tuner("5150", "3840", "27500", "H", "QPSK", " ")));
		ng("失败", api.setSatellite_Tuner_Param_DVBC(null));
		// An empty symbol rate is enough to refuse the DVB-C setter, even with every other field
		// filled.
		ng("失败", api.setSatellite_Tuner_Param_DVBC(tuner("5150", "474000", "", "H", "QAM64", "DVBC")));
		ng("失败", api.setStatellite_NetWork_Param(null));
		// A single null DNS field is enough to refuse the network setting.
		ng("失败", api.setStatellite_NetWork_Param(network("10.0.0.9", "255.255.0.0", "10.0.0.1", "223.5.5.5", null)));
		ng("失败", api.setStatellite_UpdateServer(null));
		ng("失败", api.setStatellite_UpdateServer(updateServer("upd.example.com", "", "pw", "true")));
		// Enable goes into the JSON unquoted: a bare word is not a JSON literal
		ng("失败", api.setStatellite_UpdateServer(updateServer("upd.example.com", "op", "pw", "on")));
		assertTrue(sent.toString(), sent.isEmpty());
	}

	@Test
	public void cardRefusalAndFailStatusAreFailures() throws Exception {
		// With empty pids the device refuses with a message starting "False:" and keeps its
		// earlier pid1 "0x1FF0".
		IServerApiInfoBase refused = api.setStatellite_Channel_Param(channels(false));
		assertEquals(API_RESULT_TYPE.API_CALL_NG, refused.API_RET.getAPI_RET());
		assertTrue(refused.API_RET.getERR_MESSAGE(), refused.API_RET.getERR_MESSAGE().startsWith("False:"));
		assertEquals("0x1FF0", api.getStatellite_Channel_Param().getPid1());

		// A reply that parses but has status "fail" must still give NG, for setters, getters and
		// the reboot alike.
		answer("{\"status\":\"fail\"}", "Slave_AcceptanceCard_SetTunerParam", "Slave_AcceptanceCard_GetTunerParam",
				"Slave_AcceptanceCard_GetIPParam", "Slave_AcceptanceCare_PowerReboot");
		ng("失败", api.setSatellite_Tuner_Param(tuner("5150", "3840", "27500", "H", "QPSK", "DVBS2")));
		ng("失败", api.setSatellite_Tuner_Param_DVBC(tuner(null, "474000", "6875", null, "QAM64", null)));
		ng("失败", api.getSatellite_Tuner_Param());
		ng("失败", api.getStatellite_NetWork_Param());
		ng("失败", api.setStatellite_PowerReboot());
	}

	@Test
	public void receiverSetAnsweredOtherThanOkFails() {
		// These hooks reply with upper-case "OK", while the receiver setters earlier in the class
		// read back lower-case "ok", and both setters treat this reply as a failure.
		answer("OK", "Slave_SatelliteReceiver_CSETHWID", "Slave_SatelliteReceiver_CSETSOCKETPORT");
		ng("失败", api.setStatelliteReceiver_HardWare_ID("SCRU-HW-99"));
		ng("失败", api.setStatelliteReceiver_Socket_Port("9200"));
	}
}
