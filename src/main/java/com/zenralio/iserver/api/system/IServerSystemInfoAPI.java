/*
 * Exposes hardware and system queries and settings (status flags, memory, CPU, disks, partitions,
 * audio, graphics, front panel, resolution, audio output) as calls to a remote service. Each
 * public method builds a HardWareInfo with a command name and, for setters, an ordered parameter
 * list. It formats that to XML with IServerXmlDecoder.formatIServerHardWareCommand, sends it with
 * the inherited sendMsgToIServerServices using the same first argument 10097, and checks the reply
 * text. Structured replies are parsed by an IServerXmlEncoder method and copied field by field
 * into a result object; simple replies are stored as text in an IServerApiRetInfo. Failures at
 * each step are written into the result's API_RET fields rather than rethrown.
 */
package com.zenralio.iserver.api.system;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.IServerAPI.API_DISPLAY_SWITCH;
import com.zenralio.iserver.api.IServerAPI.API_RESULT_TYPE;
import com.zenralio.iserver.api.IServerAPI.RESOLUTION_TYPE;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.IServerXmlEncoder;
import com.zenralio.iserver.api.support.obj.ArrayOfHDDInfo;
import com.zenralio.iserver.api.support.obj.ArrayOfIServerDriveInfo;
import com.zenralio.iserver.api.support.obj.GraphicsInfo;
import com.zenralio.iserver.api.support.obj.HDDInfo;
import com.zenralio.iserver.api.support.obj.HardWareInfo;
import com.zenralio.iserver.api.support.obj.IServerDriveInfo;
import com.zenralio.iserver.api.system.info.CpuInfo;
import com.zenralio.iserver.api.system.info.GraphInfo;
import com.zenralio.iserver.api.system.info.HardDiskFriveInfo;
import com.zenralio.iserver.api.system.info.HardDiskFriveInfos;
import com.zenralio.iserver.api.system.info.HardDiskInfo;
import com.zenralio.iserver.api.system.info.HardDiskInfos;
import com.zenralio.iserver.api.system.info.MemoryInfo;
import com.zenralio.iserver.api.system.info.SystemInfoStatus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Methods here do not call one another, and each builds a new result object on every call. Callers
 * must read API_RET to tell success from failure before trusting any other field. Outside the
 * switch statements on enum arguments, every exception from formatting, sending or parsing is
 * caught and turned into an NG result.
 */
public class IServerSystemInfoAPI extends IServerApiBase implements IServerApiIF {

	/**
	 * Shared static logger. Methods log a START line on entry and END lines as they return, each
	 * tagged with an H2-017 id.
	 */
	private static Logger log = Logger.getLogger(IServerSystemInfoAPI.class);

	/**
	 * Only forwards the OAuth version string to IServerApiBase; this class adds no setup of its
	 * own.
	 */
	public IServerSystemInfoAPI(String oAuthVersion) {
		super(oAuthVersion);
	}


	/**
	 * The class keeps no fields besides the static logger, so this IServerApiIF hook has nothing
	 * to release and is empty.
	 */
	@Override
	public void disposeAPI() {

	}
	
///////////////////////////////////////////////////////////////////////////////////////////////////////////////>begin system info	

	/**
	 * 获取 云端基本状态信息 0,可用;1,不可用;2,禁用;3,异常 H2-017-000
	 * 
	 * @return
	 */
	public SystemInfoStatus getIServerSystemInfoAllStatus() {
		// Flow: format the System_Info_Status command, send it, then reject the 'NG', not-found
		// and blank replies in that order. Only after that is the XML parsed and eleven status
		// strings copied.
		log.info("H2-017-000 获取云端基本状态信息 0,可用;1,不可用;2,禁用;3,异常-START");
		
		// Created before any step, so every early return can carry its error in API_RET.
		SystemInfoStatus retVal = new SystemInfoStatus();

		// Parser-side type, fully qualified because its simple name clashes with the imported
		// result type SystemInfoStatus.
		com.zenralio.iserver.api.support.obj.SystemInfoStatus info;
		HardWareInfo objCmd = new HardWareInfo();
		// The status query takes no parameters, so the HardWareInfo carries only the command name.
		objCmd.setHardWareCmd("System_Info_Status");
		
		String cmdXml = "";
		// Formatting runs before any network call, so a formatting error never reaches the
		// service.
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			
			// API_RET is set by three calls: result type NG, code IServerAPI.API_CODE_NG and a
			// message. The message is '失败|' plus the exception message, so an exception with no
			// message yields '失败|null'. The same trio of calls appears on each failure path in the
			// class.
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-000 序列化失败" + e.getMessage());
			log.info("H2-017-000 获取云端基本状态信息 0,可用;1,不可用;2,禁用;3,异常-END");
			
			return retVal;
		}
		
		String content = "";
		
		// Send failures are reported the same way as formatting failures. Nothing is retried.
		try {
			// The first argument, 10097, is identical in every method of this class. The reply is
			// handled purely as a string from here on.
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-000 通信失败" + e.getMessage());
			log.info("H2-017-000 获取云端基本状态信息 0,可用;1,不可用;2,禁用;3,异常-END");
			
			return retVal;
		}

		// StringUtils.equals is null-safe. A null reply fails both literal checks without throwing
		// and is caught by the blank check below.
		if (StringUtils.equals("NG",
				content)) {

			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-000 通信失败 返回值为 NG");
			log.info("H2-017-000 获取云端基本状态信息 0,可用;1,不可用;2,禁用;3,异常-END");
			return retVal;
		}
		// A reply equal to '该命令未找到' is copied into ERR_MESSAGE as-is, which lets callers tell it
		// apart from the generic '失败'.
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-000 通信失败 【该命令未找到】");
			log.info("H2-017-000 获取云端基本状态信息 0,可用;1,不可用;2,禁用;3,异常-END");
			return retVal;
		}
		// isBlank alone already covers null, empty and whitespace-only text. A reply such as '   '
		// therefore counts as a failure and is never parsed.
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {

			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-000 通信失败 返回值为 【null】");
			log.info("H2-017-000 获取云端基本状态信息 0,可用;1,不可用;2,禁用;3,异常-END");
			return retVal;
		} else {

			// Only this branch reaches the parser. Fields are copied one by one from the parser
			// object to the returned object, so a field added to one type must also be copied
			// here.
			try {
				info = IServerXmlEncoder
						.parseIServerSystemInfoStatus(content);
				
				// Status values stay strings. The 0 to 3 codes from the Javadoc are not checked
				// here, so whatever text the parser yields is passed on.
				retVal.setStatelliteStatus(info.getStatelliteStatus());
				retVal.setInternetStatus(info.getInternetStatus());
				retVal.setThreeGStatus(info.getThreeGStatus());
				retVal.setWifiStatus(info.getWifiStatus());
				retVal.setBlueToothStatus(info.getBlueToothStatus());
				retVal.setZigbeeStatus(info.getZigbeeStatus());
				retVal.setNFCStatus(info.getNFCStatus());
				retVal.setCableModelStatus(info.getCableModelStatus());
				retVal.setCMMBStatus(info.getCMMBStatus());
				retVal.setDMBTStatus(info.getDMBTStatus());
				retVal.setCloudPlatFormStatus(info.getCloudPlatFormStatus());
				
			} catch (Exception e) {
				// On a parse failure, all eleven status fields are forced to '3', the abnormal
				// code from the Javadoc. Callers that read fields without checking API_RET still
				// see a defined value, and any fields already copied before the exception are
				// overwritten.
				retVal.setStatelliteStatus("3");
				retVal.setInternetStatus("3");
				retVal.setThreeGStatus("3");
				retVal.setWifiStatus("3");
				retVal.setBlueToothStatus("3");
				retVal.setZigbeeStatus("3");
				retVal.setNFCStatus("3");
				retVal.setCableModelStatus("3");
				retVal.setCMMBStatus("3");
				retVal.setDMBTStatus("3");
				retVal.setCloudPlatFormStatus("3");
				
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
				
				log.info("H2-017-000 通信反序列化失败："+e.getMessage());
				log.info("H2-017-000 获取云端基本状态信息 0,可用;1,不可用;2,禁用;3,异常-END");
				
				return retVal;
			}
			
			// OK is set only after parsing and all eleven copies finished without an exception.
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			
			return retVal;
		}
	}// end

	/**
	 * 获取内存基本信息 H2-017-001
	 * 
	 * @return
	 */
	public MemoryInfo getSystemInfo_Memory_Status() {
		// Same request flow as the status query, using the Mem_GetMemeoryInfo command. The command
		// name is sent verbatim.
		log.info("H2-017-001 获取内存基本信息-START");
		
		MemoryInfo retVal = new MemoryInfo();

		// Parser-side memory type, fully qualified to avoid clashing with the result type
		// MemoryInfo.
		com.zenralio.iserver.api.support.obj.MemoryInfo info;
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Mem_GetMemeoryInfo");
		
		
		
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-001 序列化失败" + e.getMessage());
			log.info("H2-017-001 获取内存基本信息-END");
			
			return retVal;
		}
		
		String content = "";
		
		// The blocking send is the only step that talks to the service. Its exception text is kept
		// in ERR_MESSAGE after '失败|'.
		try {
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-001 通信失败" + e.getMessage());
			log.info("H2-017-001 获取内存基本信息-END");
			
			return retVal;
		}

		// A reply of exactly 'NG' is never passed to the parser. The check is case-sensitive, so
		// 'ng' would fall through to parsing and likely fail there.
		if (StringUtils.equals("NG",
				content)) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-001 通信失败 返回值为 NG");
			log.info("H2-017-001 获取内存基本信息-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-001 通信失败 【该命令未找到】");
			log.info("H2-017-001 获取内存基本信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-001 通信失败 返回值为 【null】");
			log.info("H2-017-001 获取内存基本信息-END");
			return retVal;
		} else {

			try {
				// The eight dw* values are copied unchanged, with no unit conversion or range
				// check.
				info = IServerXmlEncoder
						.parseIServerMemoryInfo(content);
				
				retVal.setDwAvailPageFile(info.getDwAvailPageFile());
				retVal.setDwAvailPhys(info.getDwAvailPhys());
				retVal.setDwAvailVirtual(info.getDwAvailVirtual());
				retVal.setDwLength(info.getDwLength());
				retVal.setDwMemoryLoad(info.getDwMemoryLoad());
				retVal.setDwTotalPageFile(info.getDwTotalPageFile());
				retVal.setDwTotalPhys(info.getDwTotalPhys());
				retVal.setDwTotalVirtual(info.getDwTotalVirtual());
				
			} catch (Exception e) {
				// Unlike the status query, nothing is reset to a marker value on failure. Fields
				// not yet copied keep the defaults of a new MemoryInfo, and only API_RET marks the
				// failure.
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
				
				log.info("H2-017-001 通信反序列化失败："+e.getMessage());
				log.info("H2-017-001 获取内存基本信息-END");
				return retVal;
			}
			
			
			// On success, the full raw XML reply is written to the info log, so long replies
			// produce long log lines.
			log.info("H2-017-001 解析成功：【" + content + "】");
			log.info("H2-017-001 获取内存基本信息-END");
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			return retVal;
			
		}

	}// end

	/**
	 * 获取Cpu使用率 H2-017-002
	 * 
	 * @return
	 */
	public IServerApiRetInfo getSystemInfo_CPU_Use() {
		// The reply text itself is returned as the CPU usage value, with no parsing or numeric
		// check. Any non-blank text other than 'NG' or the not-found text counts as success.
		log.info("H2-017-002 获取Cpu使用率-START");
		
		// Generic result holder: the value travels as a name/value pair in apiItemName and
		// apiItemValue.
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("CPU_GetCupUse");
		
		
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-002 序列化失败"+e.getMessage());
			log.info("H2-017-002 获取Cpu使用率-END");
			return retVal;
		}
		
		String content = "";
		
		try {
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-002 通信失败" + e.getMessage());
			log.info("H2-017-002 获取Cpu使用率-END");
			
			return retVal;
		}

		if (StringUtils.equals("NG",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-002 通信失败 返回值为 NG");
			log.info("H2-017-002 获取Cpu使用率-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-002 通信失败 【该命令未找到】");
			log.info("H2-017-002 获取Cpu使用率-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-002 通信失败 返回值为 【null】");
			log.info("H2-017-002 获取Cpu使用率-END");
			return retVal;
			
		} else {
			// The item name is a fixed label, and the value is the unmodified reply. For example,
			// a reply '37' becomes apiItemValue '37'.
			retVal.setApiItemName("SystemInfo_CPU_Use");
			retVal.setApiItemValue(content);
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			
			log.info("H2-017-002 解析成功：【" + content + "】");
			log.info("H2-017-002 获取Cpu使用率-END");
			return retVal;
		}
	}// end

	/**
	 * 获取Cpu基本信息 H2-017-003
	 * 
	 * @return
	 */
	public CpuInfo getSystemInfo_CPU_Info() {
		// Queries CPU_GetCpuInfo, parses the XML reply into the parser-side CpuInfo and copies
		// eleven fields into the returned CpuInfo.
		log.info("H2-017-003 Cpu基本信息-START");
		
		CpuInfo retVal = new CpuInfo();

		// Fully qualified parser type, distinct from the imported result CpuInfo.
		com.zenralio.iserver.api.support.obj.CpuInfo info;

		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("CPU_GetCpuInfo");
		
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-003 序列化失败" + e.getMessage());
			log.info("H2-017-003 Cpu基本信息-END");
			
			return retVal;
		}
		
		String content = "";
		
		try {
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-003 通信失败" + e.getMessage());
			log.info("H2-017-003 Cpu基本信息-END");
			
			return retVal;
			

		}

		if (StringUtils.equals("NG",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-003 通信失败 返回值为 NG");
			log.info("H2-017-003 Cpu基本信息-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-003 通信失败 【该命令未找到】");
			log.info("H2-017-003 Cpu基本信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-003 通信失败 返回值为 【null】");
			log.info("H2-017-003 Cpu基本信息-END");
			return retVal;
		} else {
			// Here the OK status and the final return sit inside the try. An exception during
			// parsing or any of the copies therefore still produces an NG result with '失败|' and
			// the exception message.
			try {
				info = IServerXmlEncoder
						.parseIServerCpuInfo(content);
				
				// Values are copied exactly as the parser produced them, including the two lp*
				// fields. No conversion happens here.
				retVal.setDwActiveProcessorMask(info.getDwActiveProcessorMask());
				retVal.setDwAllocationGranularity(info.getDwAllocationGranularity());
				retVal.setDwCpuUse(info.getDwCpuUse());
				retVal.setDwNumberOfProcessors(info.getDwNumberOfProcessors());
				retVal.setDwOemId(info.getDwOemId());
				retVal.setDwPageSize(info.getDwPageSize());
				retVal.setDwProcessorLevel(info.getDwProcessorLevel());
				retVal.setDwProcessorRevision(info.getDwProcessorRevision());
				retVal.setDwProcessorType(info.getDwProcessorType());
				retVal.setLpMaximumApplicationAddress(info.getLpMaximumApplicationAddress());
				retVal.setLpMinimumApplicationAddress(info.getLpMinimumApplicationAddress());
				
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
				retVal.API_RET.setERR_MESSAGE("成功");
				
				log.info("H2-017-003 解析成功：【" + content + "】");
				log.info("H2-017-003 Cpu基本信息-END");
				return retVal;
			} catch (Exception e) {
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
				
				log.info("H2-017-003 通信失败"+e.getMessage());
				log.info("H2-017-003 Cpu基本信息-END");
				return retVal;
			}
			
		}
	}// end

	/**
	 * 获取云端硬盘信息(硬盘编号、接口、容量) H2-017-004
	 * 
	 * @return
	 */
	public HardDiskInfos getSystemInfo_HD_Info() {
		// Queries HD_GetHDinfo, parses the reply into an ArrayOfHDDInfo and copies each entry into
		// a new HardDiskInfo.
		log.info("H2-017-004 获取云端硬盘信息-START");
		
		HardDiskInfos retVal = new HardDiskInfos();

		// Holds the parsed list; it is assigned only inside the try below.
		ArrayOfHDDInfo infos;

		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("HD_GetHDinfo");
		
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-004 序列化失败" + e.getMessage());
			log.info("H2-017-004 获取云端硬盘信息-END");
			return retVal;
		}
	
		String content = "";
		
		try {
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-004 通信失败" + e.getMessage());
			log.info("H2-017-004 获取云端硬盘信息-END");
			
			return retVal;
		}

		if (StringUtils.equals("NG",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-004 通信失败 返回值为 NG");
			log.info("H2-017-004 获取云端硬盘信息-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-004 通信失败 【该命令未找到】");
			log.info("H2-017-004 获取云端硬盘信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-004 通信失败 返回值为 【null】");
			log.info("H2-017-004 获取云端硬盘信息-END");
			return retVal;
		} else {
			try {
				infos = IServerXmlEncoder
						.parseIServerHDDInfos(content);
				
				HardDiskInfo hd;
				// A new list is built rather than exposing the parser's list, and its order
				// follows the parsed entries.
				List<HardDiskInfo> lst = new ArrayList<HardDiskInfo>();
				
				// If the parsed list is empty, the loop does nothing and the result carries an
				// empty list with OK status. A null list or null parsed object throws here, and
				// the catch below reports it as NG. For three disks in the reply, lst ends with
				// three HardDiskInfo objects in the same order.
				for (int i = 0; i < infos.getHddInfoLst().size(); i++) {
					
					hd = new HardDiskInfo();
					HDDInfo info = infos.getHddInfoLst().get(i);
					
					// Nine fields are copied per disk. A field added to HDDInfo needs a matching
					// line here.
					hd.setPNPDeviceID(info.getPNPDeviceID());
					hd.setPartitions(info.getPartitions());
					hd.setDeviceID(info.getDeviceID());
					hd.setCaption(info.getCaption());
					hd.setName(info.getName());
					hd.setDescription(info.getDescription());
					hd.setMediaType(info.getMediaType());
					hd.setSize(info.getSize());
					hd.setSerialNumber(info.getSerialNumber());
					
					lst.add(hd);
				}
				
				// The list is attached only after every entry is copied, so a failure mid-loop
				// leaves the result without a list.
				retVal.setLst(lst);
				
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
				retVal.API_RET.setERR_MESSAGE("成功");
				
				log.info("H2-017-004 解析成功：【" + content + "】");
				log.info("H2-017-004 获取云端硬盘信息-END");
				return retVal;
			} catch (Exception e) {
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
				
				log.info("H2-017-004 通信失败" + e.getMessage());
				log.info("H2-017-004 获取云端硬盘信息-END");
				return retVal;
			}
		}

	}// end

	/**
	 * 获取云端硬盘分盘信息(名称、式样、格式、大小) H2-017-005
	 * 
	 * @return
	 */
	public HardDiskFriveInfos getSystemInfo_HD_FriveInfo() {
		// Same pattern as the disk query, using command HD_GetFriveInfo. The reply is parsed into
		// ArrayOfIServerDriveInfo and copied into HardDiskFriveInfo objects.
		log.info("H2-017-005 获取云端硬盘分区信息-START");
		
		HardDiskFriveInfos retVal = new HardDiskFriveInfos();

		ArrayOfIServerDriveInfo infos;

		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("HD_GetFriveInfo");
		
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-005 序列化失败" + e.getMessage());
			log.info("H2-017-005 获取云端硬盘分区信息-END");
			return retVal;
		}
		
		
		String content = "";
		
		try {
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-005 通信失败" + e.getMessage());
			log.info("H2-017-005 获取云端硬盘分区信息-END");
			return retVal;
			
		}

		if (StringUtils.equals("NG",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-005 通信失败 返回值为 NG");
			log.info("H2-017-005 获取云端硬盘分区信息-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-005 通信失败 【该命令未找到】");
			log.info("H2-017-005 获取云端硬盘分区信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-005 通信失败 返回值为 【null】");
			log.info("H2-017-005 获取云端硬盘分区信息-END");
			return retVal;
		} else {
			try {
				infos = IServerXmlEncoder
						.parseIServerIServerDriveInfos(content);
				
				HardDiskFriveInfo hf;
				List<HardDiskFriveInfo> lst = new ArrayList<HardDiskFriveInfo>();
				
				// An empty parsed list yields an empty result list with OK status; a null list
				// throws and is caught as NG. Each IServerDriveInfo maps to exactly one
				// HardDiskFriveInfo, keeping order.
				for (int i = 0; i < infos.getLst().size(); i++) {
					hf = new HardDiskFriveInfo();
					
					IServerDriveInfo info = infos.getLst().get(i);
					
					// Eight fields are copied as-is, including the space figures. No arithmetic is
					// done on sizes.
					hf.setAvailableFreeSpace(info.getAvailableFreeSpace());
					hf.setDriveFormat(info.getDriveFormat());
					hf.setDriveType(info.getDriveType());
					hf.setIsReady(info.getIsReady());
					hf.setName(info.getName());
					hf.setTotalFreeSpace(info.getTotalFreeSpace());
					hf.setTotalSize(info.getTotalSize());
					hf.setVolumeLabel(info.getVolumeLabel());
					
					lst.add(hf);
				}
				
				// Assigned after the loop, so an exception during copying leaves the result's list
				// unset.
				retVal.setLst(lst);
				
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
				retVal.API_RET.setERR_MESSAGE("成功");
				
				log.info("H2-017-005 解析成功：【" + content + "】");
				log.info("H2-017-005 获取云端硬盘分区信息-END");
				return retVal;
			} catch (Exception e) {
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
				
				log.info("H2-017-005 通信失败" + e.getMessage());
				log.info("H2-017-005 获取云端硬盘分区信息-END");
				return retVal;
			}
		}
	}// end

	/**
	 * 获取声卡列表 用|隔开 H2-017-006
	 * 
	 * @return
	 */
	public IServerApiRetInfo getSystemInfo_Audio_List() {
		// Queries Audio_Info and returns the device list as one string, with line breaks turned
		// into '|'.
		log.info("H2-017-006 获取声卡列表 用|隔开-START");
		
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Audio_Info");
		
		
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-006 序列化失败" + e.getMessage());
			log.info("H2-017-006 获取声卡列表 用|隔开-END");
			return retVal;
		}
		
		String content = "";
		
		try {
				
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-006 通信失败" + e.getMessage());
			log.info("H2-017-006 获取声卡列表 用|隔开-END");
			return retVal;
		}

		if (StringUtils.equals("NG",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-006 通信失败 返回值为 NG");
			log.info("H2-017-006 获取声卡列表 用|隔开-END");
			return retVal;
		}

		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-006 通信失败 【该命令未找到】");
			log.info("H2-017-006 获取声卡列表 用|隔开");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-006 通信失败 返回值为 【null】");
			log.info("H2-017-006 获取声卡列表 用|隔开-END");
			return retVal;
		} else {
			
			// replaceAll treats its first argument as a regex; here it is the two characters CR
			// LF, matched literally. For example, 'Card A\r\nCard B\r\n' becomes 'Card A|Card B|',
			// keeping a trailing '|'. A lone '\n' without '\r' is left unchanged.
			content = content.replaceAll("\r\n", "|");
			retVal.setApiItemName("SystemInfo_Audio_List");
			retVal.setApiItemValue(content);
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			
			log.info("H2-017-006 解析成功：【" + content + "】");
			log.info("H2-017-006 获取声卡列表 用|隔开-END");
			return retVal;
		}
	}// end

	/**
	 * 获取声卡音量 H2-017-007
	 * 
	 * @param value
	 * @return
	 */
	public IServerApiRetInfo getSystemInfo_Audio_Volum(String value) {
		// Sends Audio_GetVolum with the caller's value as the only parameter and returns the reply
		// text, unparsed, as the volume.
		log.info("H2-017-007 获取声卡音量-START");
		
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Audio_GetVolum");
		
		// The list holds exactly one entry. value is added without any check, even when null.
		List<String> lst = new ArrayList<String>();
		lst.add(value);
		
		objCmd.setHardWareParams(lst);
		
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-007 序列化失败" + e.getMessage());
			log.info("H2-017-007 获取声卡音量-END");
			return retVal;
		}
		
		String content = "";
		
		try {
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-007 获取声卡音量" + e.getMessage());
			log.info("H2-017-007 获取声卡音量-END");
			return retVal;
		}

		if (StringUtils.equals("NG",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-007 通信失败 返回值为 NG");
			log.info("H2-017-007 获取声卡音量-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-007 通信失败 【该命令未找到】");
			log.info("H2-017-007 获取声卡音量-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-007 通信失败 返回值为 【null】");
			log.info("H2-017-007 获取声卡音量-END");
			return retVal;
		} else {

			// Uses the same item name as the setter below, so both report under
			// SystemInfo_Audio_Volum.
			retVal.setApiItemName("SystemInfo_Audio_Volum");
			retVal.setApiItemValue(content);
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			
			log.info("H2-017-007 解析成功：【" + content + "】");
			log.info("H2-017-007 获取声卡音量-END");
			return retVal;
		}
	}// end

	/**
	 * 设置声卡音量 H2-017-008
	 * 
	 * @param value
	 * @param volum
	 * @return
	 */
	public IServerApiRetInfo setSystemInfo_Audio_Volum(String value, String volum) {
		// Sends Audio_SetVolum with two parameters and returns the reply text as the item value.
		log.info("H2-017-008 设置声卡音量-START");
		
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Audio_SetVolum");
		
		// The list is sent in insertion order, value first and volum second. Neither argument is
		// validated here.
		List<String> lst = new ArrayList<String>();
		lst.add(value);
		lst.add(volum);
		
		objCmd.setHardWareParams(lst);
		
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-008 序列化失败" + e.getMessage());
			log.info("H2-017-008 设置声卡音量-END");
			return retVal;
		}
		
	
		String content = "";
		
		try {
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-008 设置声卡音量"+ e.getMessage());
			log.info("H2-017-008 设置声卡音量-END");
			return retVal;
		}


		if (StringUtils.equals("NG",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-008 通信失败 返回值为 NG");
			log.info("H2-017-008 设置声卡音量-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-008 通信失败 【该命令未找到】");
			log.info("H2-017-008 设置声卡音量-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-008 通信失败 返回值为 【null】");
			log.info("H2-017-008 设置声卡音量-END");
			return retVal;
		} else {

			// On success, the reply text is stored as the value, not the requested volume.
			retVal.setApiItemName("SystemInfo_Audio_Volum");
			retVal.setApiItemValue(content);
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			
			log.info("H2-017-008 解析成功：【" + content + "】");
			log.info("H2-017-008 设置声卡音量-END");
			return retVal;
		}
	}// end

	/**
	 * 获取显卡基本信息 H2-017-009
	 * 
	 * @return
	 */
	public GraphInfo getSystemInfo_Graph_Info() {
		// Queries Graph_GetGraphInfo, parses a GraphicsInfo, and copies its eight scalar fields
		// and its list of modes into GraphInfo.
		log.info("H2-017-009 获取显卡基本信息-START");
		
		GraphInfo retVal = new GraphInfo();

		// GraphicsInfo is the parser-side type; GraphInfo is what callers receive.
		GraphicsInfo info;

		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Graph_GetGraphInfo");
		
		
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-009 序列化失败" + e.getMessage());
			log.info("H2-017-009 获取显卡基本信息-END");
			return retVal;
		}
		
		String content = "";
		
		try {
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-009 通信失败" + e.getMessage());
			log.info("H2-017-009 获取显卡基本信息-END");
			return retVal;
			
		}

		if (StringUtils.equals("NG",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-009 通信失败 返回值为 NG");
			log.info("H2-017-009 设置声卡音量-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-009 通信失败 【该命令未找到】");
			log.info("H2-017-009 获取显卡基本信息-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-009 通信失败 返回值为 【null】");
			log.info("H2-017-009 获取显卡基本信息-END");
			return retVal;
		} else {

			try {
				info = IServerXmlEncoder
						.parseIServerGraphicsInfo(content);
				
				// The eight scalar fields are copied unchanged; their order does not matter.
				retVal.setGrapicslVidMemFree(info.getGrapicslVidMemFree());
				retVal.setDeviceID(info.getDeviceID());
				retVal.setVideoModeDescription(info.getVideoModeDescription());
				retVal.setGraphicsName(info.getGraphicsName());
				retVal.setGraphColor(info.getGraphColor());
				retVal.setRefreshRate(info.getRefreshRate());
				retVal.setGraphicsDescript(info.getGraphicsDescript());
				retVal.setGraphicslVidMemTotal(info.getGraphicslVidMemTotal());
				
				// The mode list is copied into a new ArrayList element by element, so the result
				// does not share the parser's list.
				ArrayList<String> solutionLst = new ArrayList<String>();
				
				// When the parsed list is null or empty, setSolutionLst is not called, and the
				// result keeps whatever default a new GraphInfo has for that field. With three
				// entries, the copy holds the same three strings in order.
				if (info.getSolutionLst()!=null && info.getSolutionLst().size()>0) {
					for (int i = 0; i < info.getSolutionLst().size(); i++) {
						solutionLst.add(info.getSolutionLst().get(i));
					}
					
					retVal.setSolutionLst(solutionLst);
				}
				
				// OK is set inside the try, so any failure while copying still ends in the NG
				// branch below.
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
				retVal.API_RET.setERR_MESSAGE("成功");
				
				log.info("H2-017-008 解析成功：【" + content + "】");
				log.info("H2-017-008 获取显卡基本信息-END");
				return retVal;
			} catch (Exception e) {
				
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
				
				log.info("H2-017-009 反序列化失败："+e.getMessage());
				log.info("H2-017-009 获取显卡基本信息-END");
				return retVal;
			}
		}
	}// end

	/**
	 * 设置显卡(更改分辨率、颜色、刷新率) H2-017-010
	 * 
	 * @param ci
	 * @return
	 */
	public IServerApiRetInfo setSystemInfo_Graph_Info(GraphInfo ci) {
		// Validates three settings taken from a GraphInfo, sends Graph_SetGraphInfo with them, and
		// reports success as the fixed value 'true'.
		log.info("H2-017-010 设置显卡(更改分辨率、颜色、刷新率)-START");
		
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		// A null argument is rejected before any field is read. The result is NG with the plain
		// '失败' message.
		if (ci == null) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-017-010 参数为空");
			log.info("H2-017-010 设置显卡(更改分辨率、颜色、刷新率)-END");
			return retVal;
		}
		
		// Checks run resolution, then color, then refresh rate, stopping at the first blank one.
		// All three report the same '失败' message, so only the log tells which field was blank.
		if (StringUtils.isEmpty(ci.getVideoModeDescription()) || StringUtils.isBlank(ci.getVideoModeDescription())) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-017-010 分辨率参数为空");
			log.info("H2-017-010 设置显卡(更改分辨率、颜色、刷新率)-END");
			return retVal;
		}
		
		if (StringUtils.isEmpty(ci.getGraphColor()) || StringUtils.isBlank(ci.getGraphColor())) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-017-010 颜色参数为空");
			log.info("H2-017-010 设置显卡(更改分辨率、颜色、刷新率)-END");
			return retVal;
		}
		
		if (StringUtils.isEmpty(ci.getRefreshRate()) || StringUtils.isBlank(ci.getRefreshRate())) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			
			log.info("H2-017-010 刷新率参数为空");
			log.info("H2-017-010 设置显卡(更改分辨率、颜色、刷新率)-END");
			return retVal;
		}
		
		// The command object is built only after all three checks pass.
		HardWareInfo objCmd = new HardWareInfo();
		
		// Parameters go out in the order resolution text, color, refresh rate. Other GraphInfo
		// fields are ignored.
		List<String> lst = new ArrayList<String>();
		lst.add(ci.getVideoModeDescription());
		lst.add(ci.getGraphColor());
		lst.add(ci.getRefreshRate());
		
		objCmd.setHardWareCmd("Graph_SetGraphInfo");
		objCmd.setHardWareParams(lst);
		
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-010 序列化失败" + e.getMessage());
			log.info("H2-017-010 设置显卡(更改分辨率、颜色、刷新率)-END");
			return retVal;
		}
		
		String content = "";
		
		try {
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-010 通信失败" + e.getMessage());
			log.info("H2-017-010 设置显卡(更改分辨率、颜色、刷新率)-END");
			return retVal;
			
		}

		if (StringUtils.equals("NG",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-010 通信失败 返回值为 NG");
			log.info("H2-017-010 设置显卡(更改分辨率、颜色、刷新率)-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-010 通信失败 【该命令未找到】");
			log.info("H2-017-010 设置显卡(更改分辨率、颜色、刷新率)-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-010 通信失败 返回值为 【null】");
			log.info("H2-017-010 设置显卡(更改分辨率、颜色、刷新率)-END");
			return retVal;
		} else {
			
			// Any non-blank reply other than 'NG' or the not-found text counts as success, and the
			// value is set to 'true' whatever the reply said. The reply itself only reaches the
			// log.
			retVal.setApiItemName("SystemInfo_Graph_Info");
			retVal.setApiItemValue("true");
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
			retVal.API_RET.setERR_MESSAGE("成功");
			
			log.info("H2-017-010 解析成功：【" + content + "】");
			log.info("H2-017-010 设置显卡(更改分辨率、颜色、刷新率)-END");
			return retVal;
		}
	}// end
	
	/**
	 * 前面板切换显示 H2-017-011
	 * 
	 * @param type
	 * @return
	 */
	public IServerApiRetInfo Display_switch(API_DISPLAY_SWITCH type){
		
		// Maps the display target to a parameter string, sends The_Front_Panel_Switch, and
		// succeeds only on an exact 'OK' reply.
		log.info("H2-017-011 前面板切换显示-START");
		
		String tempCmd = "";
		// Each handled constant is sent as its own name; for example, HDMI_Input becomes
		// 'HDMI_Input'. A constant without a case falls to default and sends an empty string.
		// Switching on the enum dereferences type, so a null type throws here.
		switch (type) {
		case Slave_Modules:
			tempCmd = "Slave_Modules";
			break;
		case HDMI_Input:
			tempCmd = "HDMI_Input";
			break;
		case Cloud_Terminal:
			tempCmd = "Cloud_Terminal";
			break;
		case Default:
			tempCmd = "Default";
			break;
		default:
			tempCmd = "";
			break;
		}
		
		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("The_Front_Panel_Switch");
		
		List<String> lst = new ArrayList<String>();
		// A one-element list, so a parameter is always sent, even when it is empty.
		lst.add(tempCmd);
		
		objCmd.setHardWareParams(lst);
		
		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-011 前面板切换显示" + e.getMessage());
			log.info("H2-017-011 前面板切换显示-END");
			return retVal;
			
		}
		
		String content = "";
		
		try {
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {
			
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());
			
			log.info("H2-017-011 通信失败" + e.getMessage());
			log.info("H2-017-011 前面板切换显示-END");
			return retVal;
			
		}
		
		if (StringUtils.equals("NG",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-011 通信失败 返回值为 NG");
			log.info("H2-017-011 前面板切换显示-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到", content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-011 通信失败 【该命令未找到】");
			log.info("H2-017-011 前面板切换显示-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-011 通信失败 返回值为 【null】");
			log.info("H2-017-011 前面板切换显示-END");
			return retVal;
		} else {
			
			// Unlike the query methods, the reply must equal 'OK' exactly. 'ok', or 'OK' with a
			// trailing space, is reported as NG with message '失败'.
			if (StringUtils.equals(content, "OK")) {
				
				log.info("H2-017-011 解析成功：【" + content + "】");
				log.info("H2-017-011 前面板切换显示-END");
				
				// apiItemName stays unset here; only the value carries 'OK'.
				retVal.setApiItemValue("OK");
				
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
				retVal.API_RET.setERR_MESSAGE("成功");
				return retVal;
			} else {
				
				log.info("H2-017-011 解析失败：【" + content + "】");
				log.info("H2-017-011 前面板切换显示-END");
				
				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败");
				return retVal;
			}
		}
	}//end
	
	/**
	 * 更改分辨率
	 * 
	 * @param type
	 *            RESOLUTION_TYPE
	 * 
	 */
	public IServerApiRetInfo Change_Display(RESOLUTION_TYPE type){

		// Sends Change_Display with one mode string derived from the RESOLUTION_TYPE constant, and
		// succeeds only on an exact 'OK' reply.
		log.info("H2-017-012 更改分辨率-START");

		String tempCmd = "";
		// Each handled constant becomes the four numbers of its name joined by '*'; for example,
		// RESOLUTION_1024_768_16_60 gives '1024*768*16*60'. Any other constant sends an empty
		// string, and a null type throws from the switch.
		switch (type) {
		case RESOLUTION_1024_768_32_60:
			tempCmd = "1024*768*32*60";
			break;
		case RESOLUTION_1024_768_16_60:
			tempCmd = "1024*768*16*60";
			break;
		default:
			tempCmd = "";
			break;
		}

		IServerApiRetInfo retVal = new IServerApiRetInfo();

		HardWareInfo objCmd = new HardWareInfo();
		// The mode string is the only parameter of this command.
		objCmd.setHardWareCmd("Change_Display");

		List<String> lst = new ArrayList<String>();
		lst.add(tempCmd);

		objCmd.setHardWareParams(lst);

		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {

			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());

			log.info("H2-017-012 更改分辨率" + e.getMessage());
			log.info("H2-017-012 更改分辨率-END");
			return retVal;

		}

		String content = "";

		try {
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {

			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());

			log.info("H2-017-012 通信失败" + e.getMessage());
			log.info("H2-017-012 更改分辨率-END");
			return retVal;

		}

		if (StringUtils.equals("NG",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-012 通信失败 返回值为 NG");
			log.info("H2-017-012 更改分辨率-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-012 通信失败 【该命令未找到】");
			log.info("H2-017-012 更改分辨率-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-012 通信失败 返回值为 【null】");
			log.info("H2-017-012 更改分辨率-END");
			return retVal;
		} else {

			// Same exact 'OK' rule as the front-panel switch: any other non-blank text is NG.
			if (StringUtils.equals(content, "OK")) {

				log.info("H2-017-012 解析成功：【" + content + "】");
				log.info("H2-017-012 更改分辨率-END");

				retVal.setApiItemValue("OK");

				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
				retVal.API_RET.setERR_MESSAGE("成功");
				return retVal;
			} else {

				log.info("H2-017-012 解析失败：【" + content + "】");
				log.info("H2-017-012 更改分辨率-END");

				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败");
				return retVal;
			}
		}
	}// end
	
	/**
	 * 设置声音输出
	 * 
	 * @param type
	 *            输出类型, 负数视为失败
	 * 
	 */
	public IServerApiRetInfo Audio_SetDefault(int type){
		
		// Rejects negative types, then sends Audio_SetDefault with the output type as decimal
		// text, and succeeds only on an exact 'OK' reply.
		log.info("H2-017-011 设置声音输出-START");

		IServerApiRetInfo retVal = new IServerApiRetInfo();
		
		// Zero and positive values pass. A negative type returns NG before any command is built or
		// sent.
		if (type<0) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-011 设置声音输出");
			log.info("H2-017-011 设置声音输出-END");
			return retVal;
		}

		HardWareInfo objCmd = new HardWareInfo();
		objCmd.setHardWareCmd("Audio_SetDefault");

		List<String> lst = new ArrayList<String>();
		// String.valueOf turns the int into plain decimal text; for example, 2 becomes '2'. No
		// upper bound is checked here.
		lst.add(String.valueOf(type));

		objCmd.setHardWareParams(lst);

		String cmdXml = "";
		try {
			cmdXml = IServerXmlDecoder
					.formatIServerHardWareCommand(objCmd);
		} catch (Exception e) {

			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());

			log.info("H2-017-011 设置声音输出" + e.getMessage());
			log.info("H2-017-011 设置声音输出-END");
			return retVal;

		}

		String content = "";

		try {
			content = sendMsgToIServerServices(10097,
					cmdXml);
		} catch (Exception e) {

			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败|" + e.getMessage());

			log.info("H2-017-011 通信失败" + e.getMessage());
			log.info("H2-017-011 设置声音输出-END");
			return retVal;

		}

		if (StringUtils.equals("NG",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-011 通信失败 返回值为 NG");
			log.info("H2-017-011 设置声音输出-END");
			return retVal;
		}
		if (StringUtils.equals("该命令未找到",
				content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("该命令未找到");

			log.info("H2-017-011 通信失败 【该命令未找到】");
			log.info("H2-017-011 设置声音输出-END");
			return retVal;
		}
		if (StringUtils.isEmpty(content) || StringUtils.isBlank(content)) {
			retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");

			log.info("H2-017-011 通信失败 返回值为 【null】");
			log.info("H2-017-011 设置声音输出-END");
			return retVal;
		} else {

			// The reply must be exactly 'OK'; the 'NG', not-found and blank cases were already
			// handled above.
			if (StringUtils.equals(content, "OK")) {

				log.info("H2-017-011 解析成功：【" + content + "】");
				log.info("H2-017-011 设置声音输出-END");

				retVal.setApiItemValue("OK");

				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_OK);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
				retVal.API_RET.setERR_MESSAGE("成功");
				return retVal;
			} else {

				log.info("H2-017-011 解析失败：【" + content + "】");
				log.info("H2-017-011 设置声音输出-END");

				retVal.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
				retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
				retVal.API_RET.setERR_MESSAGE("失败");
				return retVal;
			}
		}
	}// end
	

///////////////////////////////////////////////////////////////////////////////////////////////////////////////<end system info	
}
