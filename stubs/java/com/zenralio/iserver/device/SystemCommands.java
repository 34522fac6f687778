/*
 * Stand-in for the IServer device (not the device): the system information, audio, display, restart and shutdown commands of its hardware service
 * (port 10097). Memory, CPU, disks and file stores are read from this machine; the component
 * statuses, sound cards, display, front panel and power state are kept in the "system" object of
 * the "hardware" section of stubs/device.json, which the set commands change in place.
 */
package com.zenralio.iserver.device;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import com.sun.management.OperatingSystemMXBean;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.ArrayOfHDDInfo;
import com.zenralio.iserver.api.support.obj.ArrayOfIServerDriveInfo;
import com.zenralio.iserver.api.support.obj.CpuInfo;
import com.zenralio.iserver.api.support.obj.GraphicsInfo;
import com.zenralio.iserver.api.support.obj.HDDInfo;
import com.zenralio.iserver.api.support.obj.IServerDriveInfo;
import com.zenralio.iserver.api.support.obj.MemoryInfo;
import com.zenralio.iserver.api.support.obj.SystemInfoStatus;

public class SystemCommands {

	private static final List<String> PANEL_INPUTS = Arrays.asList("Slave_Modules", "HDMI_Input", "Cloud_Terminal", "Default");

	private final OperatingSystemMXBean os = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();

	@SuppressWarnings("unchecked")
	public SystemCommands(HardwareService hw, JSONObject data) {
		JSONObject sys = (JSONObject) data.get("system");
		os.getCpuLoad(); // the load is measured over the span since the last reading
		hw.on("System_Info_Status", p -> {
			SystemInfoStatus s = DeviceStandIn.fill(new SystemInfoStatus(), (JSONObject) sys.get("status"));
			ConfigService config = hw.device().service(ConfigService.class);
			s.setInternetStatus(env(config, "IServerEnvInternet"));
			s.setThreeGStatus(env(config, "IServerEnv3G"));
			s.setBlueToothStatus(env(config, "IServerEnvBluetooth"));
			s.setStatelliteStatus(env(config, "IServerEnvSatellite"));
			return IServerXmlDecoder.formatIServerSystemInfoStatus(s);
		});
		hw.on("Mem_GetMemeoryInfo", p -> memory());
		hw.on("CPU_GetCupUse", p -> cpuUse());
		hw.on("CPU_GetCpuInfo", p -> cpuInfo());
		hw.on("HD_GetHDinfo", p -> disks());
		hw.on("HD_GetFriveInfo", p -> drives());
		hw.on("Audio_Info", p -> {
			List<String> names = new ArrayList<String>();
			for (Object card : (JSONArray) sys.get("audio")) {
				names.add((String) ((Map<?, ?>) card).get("name"));
			}
			return String.join("\r\n", names);
		});
		hw.on("Audio_GetVolum", p -> (String) card(sys, p.get(0)).get("volume"));
		hw.on("Audio_SetVolum", p -> {
			JSONObject card = card(sys, p.get(0));
			int volume = Integer.parseInt(p.get(1));
			if (volume < 0 || volume > 100) {
				return "False:音量超出范围 0-100";
			}
			card.put("volume", String.valueOf(volume));
			return String.valueOf(volume);
		});
		hw.on("Audio_SetDefault", p -> {
			int index = Integer.parseInt(p.get(0));
			if (index < 0 || index >= ((JSONArray) sys.get("audio")).size()) {
				return "False:声卡不存在: " + index;
			}
			sys.put("audioDefault", String.valueOf(index));
			return "OK";
		});
		hw.on("Graph_GetGraphInfo", p -> {
			GraphicsInfo g = DeviceStandIn.fill(new GraphicsInfo(), (JSONObject) sys.get("graphics"));
			g.setSolutionLst(new ArrayList<String>((JSONArray) sys.get("resolutions")));
			return IServerXmlDecoder.formatIServerGraphicsInfo(g);
		});
		hw.on("Graph_SetGraphInfo", p -> setMode(sys, p.get(0), p.get(1), p.get(2)));
		hw.on("Change_Display", p -> {
			String[] m = p.get(0).split("\\*");
			if (m.length != 4) {
				return "False:分辨率格式错误: " + p.get(0);
			}
			String r = setMode(sys, m[0] + "*" + m[1], m[2], m[3]);
			return r.startsWith("False:") ? r : "OK";
		});
		hw.on("The_Front_Panel_Switch", p -> {
			if (!PANEL_INPUTS.contains(p.get(0))) {
				return "False:无此显示输入: " + p.get(0);
			}
			sys.put("panel", p.get(0));
			return "OK";
		});
		hw.on("IServer_Restart", p -> {
			sys.put("power", "restart");
			return "True";
		});
		hw.on("IServer_ShutDown", p -> {
			sys.put("power", "shutdown");
			return "True";
		});
	}

	/** "0" (available) where the config item says the device has that link, else "1" (unavailable). */
	private static String env(ConfigService config, String item) {
		return "true".equalsIgnoreCase(config.value(item)) ? "0" : "1";
	}

	private static JSONObject card(JSONObject sys, String name) {
		for (Object card : (JSONArray) sys.get("audio")) {
			if (((Map<?, ?>) card).get("name").equals(name)) {
				return (JSONObject) card;
			}
		}
		throw new IllegalArgumentException("声卡不存在: " + name);
	}

	/** Stores a display mode the card supports; the reply text of Graph_SetGraphInfo. */
	@SuppressWarnings("unchecked")
	private static String setMode(JSONObject sys, String mode, String color, String rate) {
		if (!((JSONArray) sys.get("resolutions")).contains(mode)) {
			return "False:不支持的分辨率: " + mode;
		}
		JSONObject graphics = (JSONObject) sys.get("graphics");
		graphics.put("videoModeDescription", mode);
		graphics.put("graphColor", color);
		graphics.put("refreshRate", rate);
		return "True";
	}

	private String memory() throws Exception {
		long total = os.getTotalMemorySize(), free = os.getFreeMemorySize();
		Runtime rt = Runtime.getRuntime();
		MemoryInfo m = new MemoryInfo();
		m.setDwLength("64");
		m.setDwMemoryLoad(String.valueOf(Math.round(100.0 * (total - free) / total)));
		m.setDwTotalPhys(String.valueOf(total));
		m.setDwAvailPhys(String.valueOf(free));
		m.setDwTotalPageFile(String.valueOf(total + os.getTotalSwapSpaceSize()));
		m.setDwAvailPageFile(String.valueOf(free + os.getFreeSwapSpaceSize()));
		m.setDwTotalVirtual(String.valueOf(rt.maxMemory()));
		m.setDwAvailVirtual(String.valueOf(rt.maxMemory() - rt.totalMemory() + rt.freeMemory()));
		return IServerXmlDecoder.formatIServerMemoryInfo(m);
	}

	private String cpuUse() {
		return String.valueOf(Math.round(Math.max(0, os.getCpuLoad()) * 100));
	}

	/** The facts of the first processor in /proc/cpuinfo, with the machine's page and address sizes. */
	private String cpuInfo() throws Exception {
		Map<String, String> cpu = new LinkedHashMap<String, String>();
		for (String line : Files.readAllLines(Paths.get("/proc/cpuinfo"))) {
			if (line.trim().isEmpty()) {
				break;
			}
			String[] kv = line.split(":", 2);
			cpu.put(kv[0].trim(), kv.length > 1 ? kv[1].trim() : "");
		}
		long page;
		try (Stream<String> smaps = Files.lines(Paths.get("/proc/self/smaps"))) {
			page = 1024 * Long.parseLong(smaps.filter(l -> l.startsWith("KernelPageSize:")).findFirst().get().replaceAll("\\D", ""));
		}
		int n = Runtime.getRuntime().availableProcessors();
		CpuInfo c = new CpuInfo();
		c.setDwCpuUse(cpuUse());
		c.setDwOemId(System.getProperty("os.arch"));
		c.setDwPageSize(String.valueOf(page));
		c.setDwAllocationGranularity(String.valueOf(page));
		c.setLpMinimumApplicationAddress("0x" + Long.toHexString(Long.parseLong(read("/proc/sys/vm/mmap_min_addr", "0"))));
		String bits = cpu.getOrDefault("address sizes", "").replaceAll(".*?(\\d+) bits virtual.*", "$1");
		if (bits.matches("\\d+")) {
			c.setLpMaximumApplicationAddress("0x" + Long.toHexString((1L << (Integer.parseInt(bits) - 1)) - page - 1));
		}
		c.setDwActiveProcessorMask("0x" + Long.toHexString(n >= 64 ? -1L : (1L << n) - 1));
		c.setDwNumberOfProcessors(String.valueOf(n));
		c.setDwProcessorType(cpu.getOrDefault("model name", ""));
		c.setDwProcessorLevel(cpu.getOrDefault("cpu family", ""));
		if (cpu.containsKey("model") && cpu.containsKey("stepping")) {
			c.setDwProcessorRevision(String.format("%04x", Integer.parseInt(cpu.get("model")) << 8 | Integer.parseInt(cpu.get("stepping"))));
		}
		return IServerXmlDecoder.formatIServerCpuInfo(c);
	}

	/** The whole disks of /proc/partitions (those with a /sys/block entry), sizes in bytes. */
	private static String disks() throws Exception {
		List<String[]> parts = new ArrayList<String[]>();
		for (String line : Files.readAllLines(Paths.get("/proc/partitions"))) {
			String[] f = line.trim().split("\\s+");
			if (f.length == 4 && f[0].matches("\\d+")) {
				parts.add(f);
			}
		}
		ArrayOfHDDInfo list = new ArrayOfHDDInfo();
		for (String[] d : parts) {
			String name = d[3], sys = "/sys/block/" + name;
			if (!new File(sys).isDirectory()) {
				continue;
			}
			int partitions = 0;
			for (String[] p : parts) {
				partitions += new File(sys, p[3]).isDirectory() ? 1 : 0;
			}
			HDDInfo h = new HDDInfo();
			h.setName(name);
			h.setDeviceID("/dev/" + name);
			h.setCaption(read(sys + "/device/model", name));
			h.setDescription("1".equals(read(sys + "/queue/rotational", "")) ? "Rotational disk" : "Solid state disk");
			h.setMediaType("1".equals(read(sys + "/removable", "")) ? "Removable Media" : "Fixed hard disk media");
			h.setPNPDeviceID(read(sys + "/device/modalias", ""));
			h.setSerialNumber(read(sys + "/serial", read(sys + "/device/serial", "")));
			h.setPartitions(String.valueOf(partitions));
			h.setSize(String.valueOf(Long.parseLong(d[2]) * 1024));
			list.getHddInfoLst().add(h);
		}
		return IServerXmlDecoder.formatIServerHDDInfos(list);
	}

	/** The mounted file systems of /proc/mounts that have a size, one per mount point. */
	private static String drives() throws Exception {
		ArrayOfIServerDriveInfo list = new ArrayOfIServerDriveInfo();
		Set<String> seen = new HashSet<String>();
		for (String line : Files.readAllLines(Paths.get("/proc/mounts"))) {
			String[] f = line.split(" ");
			FileStore fs;
			try {
				fs = Files.getFileStore(Paths.get(f[1]));
				if (fs.getTotalSpace() == 0 || !seen.add(f[1])) {
					continue;
				}
			} catch (Exception e) {
				continue; // not reachable from here
			}
			IServerDriveInfo d = new IServerDriveInfo();
			d.setName(f[1]);
			d.setDriveFormat(f[2]);
			d.setDriveType(f[0].startsWith("/dev/") ? "Fixed" : f[2].endsWith("tmpfs") ? "Ram" : "Unknown");
			d.setIsReady("True");
			d.setTotalSize(String.valueOf(fs.getTotalSpace()));
			d.setTotalFreeSpace(String.valueOf(fs.getUnallocatedSpace()));
			d.setAvailableFreeSpace(String.valueOf(fs.getUsableSpace()));
			d.setVolumeLabel(fs.name());
			list.getLst().add(d);
		}
		return IServerXmlDecoder.formatIServerIServerDriveInfos(list);
	}

	/** The trimmed text of a file, or otherwise where it cannot be read. */
	private static String read(String path, String otherwise) {
		try {
			return String.join("\n", Files.readAllLines(Paths.get(path))).trim();
		} catch (Exception e) {
			return otherwise;
		}
	}
}
