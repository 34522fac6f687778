/*
 * Round-trips each support-layer object through a pair of XML helpers: a format method in
 * IServerXmlDecoder or IServerConfigXmlDecoder writes the object as a string, and the matching
 * parse method in IServerXmlEncoder or IServerConfigXmlEncoder reads it back. Each check sets one
 * or two fields and asserts they come back, so a field dropped by either side of a pair shows up
 * as a mismatch. The tests share no state and need no device.
 */
package com.zenralio.iserver.api.support;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.zenralio.iserver.api.support.obj.ArrayOfHDDInfo;
import com.zenralio.iserver.api.support.obj.ArrayOfIServerDriveInfo;
import com.zenralio.iserver.api.support.obj.ArrayOfNetWorkInfo;
import com.zenralio.iserver.api.support.obj.CommandResponse;
import com.zenralio.iserver.api.support.obj.CpuInfo;
import com.zenralio.iserver.api.support.obj.CustomerInfo;
import com.zenralio.iserver.api.support.obj.GraphicsInfo;
import com.zenralio.iserver.api.support.obj.HDDInfo;
import com.zenralio.iserver.api.support.obj.HardWareInfo;
import com.zenralio.iserver.api.support.obj.IServerConfigCommand;
import com.zenralio.iserver.api.support.obj.IServerConfigResponse;
import com.zenralio.iserver.api.support.obj.IServerDriveInfo;
import com.zenralio.iserver.api.support.obj.MemoryInfo;
import com.zenralio.iserver.api.support.obj.MiddleWareBasicInfo;
import com.zenralio.iserver.api.support.obj.NetWorkInfo;
import com.zenralio.iserver.api.support.obj.SystemInfo;
import com.zenralio.iserver.api.support.obj.SystemInfoStatus;
import com.zenralio.iserver.api.support.obj.TaskInfo;
import com.zenralio.iserver.api.support.obj.TaskStatus;
import com.zenralio.iserver.api.support.obj.ThreeGInfo;
import com.zenralio.iserver.api.support.obj.UploadCommand;
import com.zenralio.iserver.api.support.obj.item;
import com.zenralio.iserver.api.support.obj.root;

/**
 * Each reply form written by the support layer parses back with its twin.
 */
public class SupportXmlRoundTripTest {

	@Test
	public void configCommandAndResponse() throws Exception {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("IServerName");
		// getConfigItem and getResultObj are filled in place, so a fresh command or response must
		// already hold these nested objects.
		cmd.getConfigItem().setItemValue("一号机");
		IServerConfigCommand back = IServerConfigXmlEncoder.parseIServerConfigCommand(
				IServerConfigXmlDecoder.formatIServerConfigCommand(cmd));
		assertEquals("3", back.getCommandType());
		assertEquals("一号机", back.getConfigItem().getItemValue());

		IServerConfigResponse resp = new IServerConfigResponse();
		resp.setResultCode("OK");
		resp.getResultObj().setItemValue("SN-1");
		assertEquals("SN-1", IServerConfigXmlEncoder.parseIServerConfigResponse(
				IServerConfigXmlDecoder.formatIServerConfigResponse(resp)).getResultObj().getItemValue());
	}

	@Test
	public void hardwareReplies() throws Exception {
		HardWareInfo hw = new HardWareInfo();
		hw.setHardWareCmd("Net_Status");
		hw.getHardWareParams().add("eth0");
		// Only hardware params are compared as a whole list, so their order and count must come
		// back exactly.
		HardWareInfo hwBack = IServerXmlEncoder.parseIServerHardWareCommand(IServerXmlDecoder.formatIServerHardWareCommand(hw));
		assertEquals("Net_Status", hwBack.getHardWareCmd());
		assertEquals(Arrays.asList("eth0"), hwBack.getHardWareParams());

		SystemInfoStatus st = new SystemInfoStatus();
		st.setInternetStatus("ON");
		assertEquals("ON", IServerXmlEncoder.parseIServerSystemInfoStatus(IServerXmlDecoder.formatIServerSystemInfoStatus(st)).getInternetStatus());

		MemoryInfo mem = new MemoryInfo();
		mem.setDwTotalPhys("1024");
		assertEquals("1024", IServerXmlEncoder.parseIServerMemoryInfo(IServerXmlDecoder.formatIServerMemoryInfo(mem)).getDwTotalPhys());

		CpuInfo cpu = new CpuInfo();
		cpu.setDwNumberOfProcessors("4");
		assertEquals("4", IServerXmlEncoder.parseIServerCpuInfo(IServerXmlDecoder.formatIServerCpuInfo(cpu)).getDwNumberOfProcessors());

		ArrayOfHDDInfo hdds = new ArrayOfHDDInfo();
		HDDInfo hdd = new HDDInfo();
		hdd.setSize("500");
		// A one-element list checks that the wrapper and each HDDInfo inside it are both written
		// and read.
		hdds.getHddInfoLst().add(hdd);
		assertEquals("500", IServerXmlEncoder.parseIServerHDDInfos(IServerXmlDecoder.formatIServerHDDInfos(hdds)).getHddInfoLst().get(0).getSize());

		ArrayOfIServerDriveInfo drives = new ArrayOfIServerDriveInfo();
		IServerDriveInfo drive = new IServerDriveInfo();
		drive.setName("/");
		drives.getLst().add(drive);
		// The drive and network lists use getLst rather than a typed name, but they round-trip the
		// same way.
		assertEquals("/", IServerXmlEncoder.parseIServerIServerDriveInfos(IServerXmlDecoder.formatIServerIServerDriveInfos(drives)).getLst().get(0).getName());

		ArrayOfNetWorkInfo nets = new ArrayOfNetWorkInfo();
		NetWorkInfo net = new NetWorkInfo();
		net.setMACAddress("00:11:22:33:44:55");
		nets.getLst().add(net);
		assertEquals("00:11:22:33:44:55", IServerXmlEncoder.parseIServerNetWorkInfos(IServerXmlDecoder.formatIServerNetWorkInfos(nets)).getLst().get(0).getMACAddress());

		GraphicsInfo graph = new GraphicsInfo();
		graph.setRefreshRate("60");
		assertEquals("60", IServerXmlEncoder.parseIServerGraphicsInfo(IServerXmlDecoder.formatIServerGraphicsInfo(graph)).getRefreshRate());

		ThreeGInfo threeG = new ThreeGInfo();
		threeG.setPhoneNumber("13800000000");
		assertEquals("13800000000", IServerXmlEncoder.parseIServerThreeGInfo(IServerXmlDecoder.formatIServerThreeGInfo(threeG)).getPhoneNumber());
	}

	@Test
	public void satelliteReceiverReplies() throws Exception {
		SystemInfo info = new SystemInfo();
		info.setTerminalID("T-1");
		assertEquals("T-1", IServerXmlEncoder.parseIServerSystemInfo(IServerXmlDecoder.formatIServerSystemInfo(info)).getTerminalID());

		root r = new root();
		item it = new item();
		it.setName("文件频道");
		it.setProgress("50.00%");
		r.getItems().add(it);
		String xml = IServerXmlDecoder.formatIServerroot(r);
		// The root's list is expected under an items element in the written XML.
		assertEquals(true, xml.contains("<items>"));
		item back = (item) IServerXmlEncoder.parseIServerroot(xml).getItems().get(0);
		assertEquals("文件频道", back.getName());
		// The percent sign and decimal point come back as part of the text, not as a number.
		assertEquals("50.00%", back.getProgress());
	}

	@Test
	public void serviceCommandsAndTaskReplies() throws Exception {
		MiddleWareBasicInfo mw = new MiddleWareBasicInfo();
		mw.setCmd("Start");
		// Params are passed in a mutable list, but only the command is checked on the way back.
		mw.setParams(new ArrayList<String>(Arrays.asList("mysql")));
		assertEquals("Start", IServerXmlEncoder.parseIServerMiddleWareBasicInfo(IServerXmlDecoder.formatIServerMiddleWareBasicInfo(mw)).getCmd());

		UploadCommand up = new UploadCommand();
		up.setCommandType("1");
		assertEquals("1", IServerXmlEncoder.parseIServerUploadCommand(IServerXmlDecoder.formatIServerUploadCommand(up)).getCommandType());

		TaskInfo task = new TaskInfo();
		task.setHostName("localhost");
		assertEquals("localhost", IServerXmlEncoder.parseIServerTaskInfo(IServerXmlDecoder.formatIServerTaskInfo(task)).getHostName());

		CommandResponse cr = new CommandResponse();
		cr.setTaskID("7");
		assertEquals("7", IServerXmlEncoder.parseIServerCommandResponse(IServerXmlDecoder.formatIServerCommandResponse(cr)).getTaskID());

		TaskStatus ts = new TaskStatus();
		ts.setUploadPercent("30");
		assertEquals("30", IServerXmlEncoder.parseIServerTaskStatus(IServerXmlDecoder.formatIServerTaskStatus(ts)).getUploadPercent());

		List<String> ids = new ArrayList<String>(Arrays.asList("1", "2"));
		// A bare list of ids must parse back equal, which includes its order.
		assertEquals(ids, IServerXmlEncoder.parseIServerList(IServerXmlDecoder.formatIServerList(ids)));

		CustomerInfo customer = new CustomerInfo();
		customer.setPrivilegeWay("折扣");
		// A non-ASCII value is used again, this time on the customer reply.
		assertEquals("折扣", IServerXmlEncoder.parseIServerCustomerInfo(IServerXmlDecoder.formatIServerCustomerInfo(customer)).getPrivilegeWay());
	}
}
