package com.zenralio.iserver.api.support;

import com.zenralio.iserver.api.support.obj.ArrayOfHDDInfo;
import com.zenralio.iserver.api.support.obj.ArrayOfIServerDriveInfo;
import com.zenralio.iserver.api.support.obj.ArrayOfNetWorkInfo;
import com.zenralio.iserver.api.support.obj.CommandResponse;
import com.zenralio.iserver.api.support.obj.CpuInfo;
import com.zenralio.iserver.api.support.obj.CustomerInfo;
import com.zenralio.iserver.api.support.obj.DownloadStatus;
import com.zenralio.iserver.api.support.obj.GraphicsInfo;
import com.zenralio.iserver.api.support.obj.HDDInfo;
import com.zenralio.iserver.api.support.obj.HardWareInfo;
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
import com.thoughtworks.xstream.XStream;

import java.util.List;

public class IServerXmlEncoder {
	/**
	 * HardWareInfo
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static HardWareInfo parseIServerHardWareCommand(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("HardWareInfo", HardWareInfo.class);
		HardWareInfo obj = (HardWareInfo) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * SystemInfoStatus
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static SystemInfoStatus parseIServerSystemInfoStatus(
			String xmlContent) throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("SystemInfoStatus", SystemInfoStatus.class);
		SystemInfoStatus obj = (SystemInfoStatus) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * MemoryInfo
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static MemoryInfo parseIServerMemoryInfo(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("MemoryInfo", MemoryInfo.class);
		MemoryInfo obj = (MemoryInfo) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * CpuInfo
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static CpuInfo parseIServerCpuInfo(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("CpuInfo", CpuInfo.class);
		CpuInfo obj = (CpuInfo) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * ArrayOfHDDInfo
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static ArrayOfHDDInfo parseIServerHDDInfos(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("ArrayOfHDDInfo", ArrayOfHDDInfo.class);
		xstream.alias("HDDInfo", HDDInfo.class);
		xstream.addImplicitCollection(ArrayOfHDDInfo.class, "lst");
		ArrayOfHDDInfo obj = (ArrayOfHDDInfo) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * ArrayOfIServerDriveInfo
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static ArrayOfIServerDriveInfo parseIServerIServerDriveInfos(
			String xmlContent) throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("ArrayOfIServerDriveInfo", ArrayOfIServerDriveInfo.class);
		xstream.alias("IServerDriveInfo", IServerDriveInfo.class);
		xstream.addImplicitCollection(ArrayOfIServerDriveInfo.class, "lst");
		ArrayOfIServerDriveInfo obj = (ArrayOfIServerDriveInfo) xstream
				.fromXML(xmlContent);
		return obj;
	}

	/**
	 * ArrayOfNetWorkInfo
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static ArrayOfNetWorkInfo parseIServerNetWorkInfos(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("ArrayOfNetWorkInfo", ArrayOfNetWorkInfo.class);
		xstream.alias("NetWorkInfo", NetWorkInfo.class);
		xstream.addImplicitCollection(ArrayOfNetWorkInfo.class, "lst");
		ArrayOfNetWorkInfo obj = (ArrayOfNetWorkInfo) xstream
				.fromXML(xmlContent);
		return obj;
	}

	/**
	 * GraphicsInfo
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static GraphicsInfo parseIServerGraphicsInfo(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("GraphicsInfo", GraphicsInfo.class);
		GraphicsInfo obj = (GraphicsInfo) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * SystemInfo
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static SystemInfo parseIServerSystemInfo(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("SystemInfo", SystemInfo.class);
		SystemInfo obj = (SystemInfo) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * DownloadStatus
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static DownloadStatus parseIServerDownloadStatus(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("DownloadStatus", DownloadStatus.class);
		DownloadStatus obj = (DownloadStatus) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * ThreeGInfo
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static ThreeGInfo parseIServerThreeGInfo(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("ThreeGInfo", ThreeGInfo.class);
		ThreeGInfo obj = (ThreeGInfo) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * MiddleWareBasicInfo
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static MiddleWareBasicInfo parseIServerMiddleWareBasicInfo(
			String xmlContent) throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("MiddleWareBasicInfo", MiddleWareBasicInfo.class);
		MiddleWareBasicInfo obj = (MiddleWareBasicInfo) xstream
				.fromXML(xmlContent);
		return obj;
	}

	/**
	 * root
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static root parseIServerroot(String xmlContent) throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("root", root.class);
		xstream.alias("item", item.class);
		root obj = (root) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * UploadCommand
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static UploadCommand parseIServerUploadCommand(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("UploadCommand", UploadCommand.class);
		UploadCommand obj = (UploadCommand) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * TaskInfo
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static TaskInfo parseIServerTaskInfo(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("TaskInfo", TaskInfo.class);
		TaskInfo obj = (TaskInfo) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * CommandResponse
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static CommandResponse parseIServerCommandResponse(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("CommandResponse", CommandResponse.class);
		CommandResponse obj = (CommandResponse) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * TaskStatus
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static TaskStatus parseIServerTaskStatus(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("TaskStatus", TaskStatus.class);
		TaskStatus obj = (TaskStatus) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * List<String> - List
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static List parseIServerList(String xmlContent) throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("TaskList", List.class);
		xstream.alias("TaskId", String.class);
		List obj = (List) xstream.fromXML(xmlContent);
		return obj;
	}

	/**
	 * CustomerInfo
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static CustomerInfo parseIServerCustomerInfo(String xmlContent)
			throws Exception {
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("CustomerInfo", CustomerInfo.class);
		CustomerInfo obj = (CustomerInfo) xstream.fromXML(xmlContent);
		return obj;
	}
}
