/*
 * Converts the IServer data objects into XML text with the XStream library. Each format method
 * builds its own XStream instance, registers short element names for the classes involved, and
 * returns toXML of the given object. The array types also mark their lst field as an implicit
 * collection, so list entries sit directly under the top element. The element names set here match
 * the ones IServerXmlEncoder registers when it reads the same types back. main runs a sample root
 * document through IServerXmlEncoder.parseIServerroot and prints the result.
 */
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

/**
 * No state is shared between calls because every method creates a new XStream, so an alias added
 * in one method never affects the output of another.
 */
public class IServerXmlDecoder {
	/**
	 * HardWareInfo
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerHardWareCommand(HardWareInfo obj)
			throws Exception {
		// Without the alias, XStream would name the top element after the fully qualified class
		// name; with it, the object is written as <HardWareInfo>…</HardWareInfo>.
		XStream xstream = new XStream();
		xstream.alias("HardWareInfo", HardWareInfo.class);
		return xstream.toXML(obj);
	}

	/**
	 * SystemInfoStatus
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerSystemInfoStatus(SystemInfoStatus obj)
			throws Exception {
		XStream xstream = new XStream();
		xstream.alias("SystemInfoStatus", SystemInfoStatus.class);
		return xstream.toXML(obj);
	}

	/**
	 * MemoryInfo
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerMemoryInfo(MemoryInfo obj)
			throws Exception {
		XStream xstream = new XStream();
		xstream.alias("MemoryInfo", MemoryInfo.class);
		return xstream.toXML(obj);
	}

	/**
	 * CpuInfo
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerCpuInfo(CpuInfo obj) throws Exception {
		XStream xstream = new XStream();
		xstream.alias("CpuInfo", CpuInfo.class);
		return xstream.toXML(obj);
	}

	/**
	 * ArrayOfHDDInfo
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerHDDInfos(ArrayOfHDDInfo obj)
			throws Exception {
		// Three settings are needed here: one alias for the array wrapper, one for its entries,
		// and the implicit-collection mapping for lst.
		XStream xstream = new XStream();
		xstream.alias("ArrayOfHDDInfo", ArrayOfHDDInfo.class);
		// Without this alias, each list entry would be written under its qualified class name
		// instead of <HDDInfo>.
		xstream.alias("HDDInfo", HDDInfo.class);
		// Marking lst as implicit drops the wrapping <lst> element, so two disks come out as
		// <ArrayOfHDDInfo><HDDInfo>…</HDDInfo><HDDInfo>…</HDDInfo></ArrayOfHDDInfo>.
		// parseIServerHDDInfos registers the same mapping so that this shape can be read back.
		xstream.addImplicitCollection(ArrayOfHDDInfo.class, "lst");
		return xstream.toXML(obj);
	}

	/**
	 * ArrayOfIServerDriveInfo
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerIServerDriveInfos(
			ArrayOfIServerDriveInfo obj) throws Exception {
		XStream xstream = new XStream();
		xstream.alias("ArrayOfIServerDriveInfo", ArrayOfIServerDriveInfo.class);
		xstream.alias("IServerDriveInfo", IServerDriveInfo.class);
		// The same implicit-list layout as the HDD array applies here: each drive becomes an
		// <IServerDriveInfo> child directly under the top element.
		xstream.addImplicitCollection(ArrayOfIServerDriveInfo.class, "lst");
		return xstream.toXML(obj);
	}

	/**
	 * ArrayOfNetWorkInfo
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerNetWorkInfos(ArrayOfNetWorkInfo obj)
			throws Exception {
		XStream xstream = new XStream();
		xstream.alias("ArrayOfNetWorkInfo", ArrayOfNetWorkInfo.class);
		xstream.alias("NetWorkInfo", NetWorkInfo.class);
		// The same implicit-list layout applies here: each entry becomes a <NetWorkInfo> child
		// directly under <ArrayOfNetWorkInfo>.
		xstream.addImplicitCollection(ArrayOfNetWorkInfo.class, "lst");
		return xstream.toXML(obj);
	}

	/**
	 * GraphicsInfo
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerGraphicsInfo(GraphicsInfo obj)
			throws Exception {
		XStream xstream = new XStream();
		xstream.alias("GraphicsInfo", GraphicsInfo.class);
		return xstream.toXML(obj);
	}

	/**
	 * SystemInfo
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerSystemInfo(SystemInfo obj)
			throws Exception {
		XStream xstream = new XStream();
		xstream.alias("SystemInfo", SystemInfo.class);
		return xstream.toXML(obj);
	}

	/**
	 * DownloadStatus
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerDownloadStatus(DownloadStatus obj)
			throws Exception {
		XStream xstream = new XStream();
		xstream.alias("DownloadStatus", DownloadStatus.class);
		return xstream.toXML(obj);
	}

	/**
	 * ThreeGInfo
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerThreeGInfo(ThreeGInfo obj)
			throws Exception {
		XStream xstream = new XStream();
		xstream.alias("ThreeGInfo", ThreeGInfo.class);
		return xstream.toXML(obj);
	}

	/**
	 * MiddleWareBasicInfo
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerMiddleWareBasicInfo(
			MiddleWareBasicInfo obj) throws Exception {
		XStream xstream = new XStream();
		xstream.alias("MiddleWareBasicInfo", MiddleWareBasicInfo.class);
		return xstream.toXML(obj);
	}

	/**
	 * root
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerroot(root obj) throws Exception {
		XStream xstream = new XStream();
		// The root alias alone would still leave nested entries under their qualified class name.
		xstream.alias("root", root.class);
		// The item alias lets nested entries appear as <item>, the element name used inside
		// <items> in the sample document in main.
		xstream.alias("item", item.class);
		return xstream.toXML(obj);
	}

	/**
	 * UploadCommand
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerUploadCommand(UploadCommand obj)
			throws Exception {
		XStream xstream = new XStream();
		xstream.alias("UploadCommand", UploadCommand.class);
		return xstream.toXML(obj);
	}

	/**
	 * TaskInfo
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerTaskInfo(TaskInfo obj) throws Exception {
		XStream xstream = new XStream();
		xstream.alias("TaskInfo", TaskInfo.class);
		return xstream.toXML(obj);
	}

	/**
	 * CommandResponse
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerCommandResponse(CommandResponse obj)
			throws Exception {
		XStream xstream = new XStream();
		xstream.alias("CommandResponse", CommandResponse.class);
		return xstream.toXML(obj);
	}

	/**
	 * TaskStatus
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerTaskStatus(TaskStatus obj)
			throws Exception {
		XStream xstream = new XStream();
		xstream.alias("TaskStatus", TaskStatus.class);
		return xstream.toXML(obj);
	}

	/**
	 * List<String> - List
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerList(List obj) throws Exception {
		XStream xstream = new XStream();
		// These are the same TaskList and TaskId names that parseIServerList registers for
		// reading.
		xstream.alias("TaskList", List.class);
		// Any String written by this instance, including each task id in the list, is emitted as a
		// <TaskId> element instead of XStream's default <string>.
		xstream.alias("TaskId", String.class);
		return xstream.toXML(obj);
	}

	/**
	 * CustomerInfo
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public static String formatIServerCustomerInfo(CustomerInfo obj)
			throws Exception {
		XStream xstream = new XStream();
		// Like the other single-object formatters, this needs only the one alias for the top
		// element.
		xstream.alias("CustomerInfo", CustomerInfo.class);
		return xstream.toXML(obj);
	}

	/**
	 * test
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// The sample below goes the other way, from XML to objects, so it calls the parser class
		// rather than a format method of this class.
		try {
			String xmlContent = "<?xml version=\"1.0\" encoding=\"gb2312\"?><root><items><item><name>农村党员课件频道</name><status>等待</status>< file>< /file><id>0</id><size>0</size><speed>0</speed><progress>0.00%</progress><lost>0.00%</lost></item><item><name>文化共享工程文件频道</name><status>等待</status>< file>< /file><id>0</id><size>0</size><speed>0</speed><progress>0.00%</progress><lost>+0.00%</lost></item><item><name>文件频道</name><status>等待</status>< file>< /file><id>0</id><size>0</size><speed>0</speed><progress>0.00%</progress><lost>0.00%</lost></item><item><name>软件升级频道</name><status>等待</status>< file>< /file><id>0</id><size>0</size><speed>0</speed><progress>0.00%</progress><lost>0.00%</lost></item></items></root>";
			// The sample has four <item> entries, each with a name, status, id, size, speed,
			// progress and lost value, and all of them are read through the root and item aliases.
			root obj = IServerXmlEncoder.parseIServerroot(xmlContent);
			System.out.println(obj);
		} catch (Exception e) {
			// A parse failure is only printed; main still returns normally.
			e.printStackTrace();
		}
	}
}
