/*
 * Turns XML text from the IServer side back into data objects using XStream. Each parse method
 * gets an XStream from IServerConfigXmlEncoder.createXStream(), adds the element aliases for its
 * target type, calls fromXML and casts the result to that type. The aliases and the implicit lst
 * collections match the ones IServerXmlDecoder registers when writing, so a string produced by one
 * of its format methods can be passed to the parse method for the same type. The list variant
 * reads a <TaskList> of <TaskId> strings, and the root variant reads a <root> element holding
 * <item> entries.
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
 * Every method follows the same three steps, in this order: get an XStream, register aliases, then
 * parse. The aliases must be in place before fromXML runs, or the short element names cannot be
 * resolved to classes.
 */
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
		// Whatever IServerConfigXmlEncoder.createXStream() configures applies to every parse
		// method here, and the alias below is added on top of it.
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("HardWareInfo", HardWareInfo.class);
		// If the top element maps to a class other than HardWareInfo, fromXML may still succeed,
		// but this cast then throws ClassCastException.
		return (HardWareInfo) xstream.fromXML(xmlContent);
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
		// The cast fixes the result type, so XML for a different type fails here rather than
		// returning the wrong object.
		return (SystemInfoStatus) xstream.fromXML(xmlContent);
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
		return (MemoryInfo) xstream.fromXML(xmlContent);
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
		return (CpuInfo) xstream.fromXML(xmlContent);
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
		// Without this alias, <HDDInfo> children could not be resolved to the HDDInfo class.
		xstream.alias("HDDInfo", HDDInfo.class);
		// Declaring lst implicit makes each <HDDInfo> found directly under <ArrayOfHDDInfo> an
		// entry of lst; two such children yield a two-entry lst. This matches what
		// formatIServerHDDInfos writes.
		xstream.addImplicitCollection(ArrayOfHDDInfo.class, "lst");
		return (ArrayOfHDDInfo) xstream.fromXML(xmlContent);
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
		// Here each <IServerDriveInfo> child directly under the top element is collected into lst
		// in document order.
		xstream.addImplicitCollection(ArrayOfIServerDriveInfo.class, "lst");
		return (ArrayOfIServerDriveInfo) xstream
				.fromXML(xmlContent);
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
		// Here each <NetWorkInfo> child directly under <ArrayOfNetWorkInfo> is collected into lst
		// in document order.
		xstream.addImplicitCollection(ArrayOfNetWorkInfo.class, "lst");
		return (ArrayOfNetWorkInfo) xstream
				.fromXML(xmlContent);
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
		return (GraphicsInfo) xstream.fromXML(xmlContent);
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
		return (SystemInfo) xstream.fromXML(xmlContent);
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
		return (DownloadStatus) xstream.fromXML(xmlContent);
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
		return (ThreeGInfo) xstream.fromXML(xmlContent);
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
		return (MiddleWareBasicInfo) xstream
				.fromXML(xmlContent);
	}

	/**
	 * root
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static root parseIServerroot(String xmlContent) throws Exception {
		// This is the parser that main in IServerXmlDecoder uses for its sample status document.
		XStream xstream = IServerConfigXmlEncoder.createXStream();
		xstream.alias("root", root.class);
		// This alias maps each <item> inside <items> to the item class. In the sample, that gives
		// four item objects, one per named entry.
		xstream.alias("item", item.class);
		return (root) xstream.fromXML(xmlContent);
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
		// Only the top element is aliased here; any nested objects must be mapped by the XStream
		// that createXStream supplies.
		xstream.alias("UploadCommand", UploadCommand.class);
		return (UploadCommand) xstream.fromXML(xmlContent);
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
		return (TaskInfo) xstream.fromXML(xmlContent);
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
		return (CommandResponse) xstream.fromXML(xmlContent);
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
		return (TaskStatus) xstream.fromXML(xmlContent);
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
		// This alias lets a <TaskList> top element be read into a java.util.List.
		xstream.alias("TaskList", List.class);
		// Because of this alias, each <TaskId> child is read as a String, so
		// <TaskList><TaskId>7</TaskId></TaskList> gives a one-entry list holding "7".
		xstream.alias("TaskId", String.class);
		// The raw List return gives no compile-time check on entry types, so callers must cast
		// each entry themselves.
		return (List) xstream.fromXML(xmlContent);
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
		// Like the other single-object parsers, this succeeds only when the top element is
		// <CustomerInfo> or another name the XStream already resolves to CustomerInfo.
		return (CustomerInfo) xstream.fromXML(xmlContent);
	}
}
