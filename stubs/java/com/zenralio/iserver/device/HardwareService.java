/*
 * Stand-in for the IServer device's hardware command service (port 10097), not the device: it
 * reads a <HardWareInfo> command and hands it to the command that its parts register (network,
 * system, satellite); what each command answers comes from the stand-in's state and this machine.
 */
package com.zenralio.iserver.device;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

import com.zenralio.iserver.api.support.IServerXmlEncoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;

public class HardwareService implements Service {

	/** One hardware command: its parameters in, the reply text out. */
	public interface Command {
		String run(List<String> params) throws Exception;
	}

	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final DeviceStandIn device;

	public HardwareService(DeviceStandIn device, JSONObject data) {
		this.device = device;
		new NetworkCommands(this, data);
		new SystemCommands(this, data);
		new SatelliteCommands(this, data);
	}

	public DeviceStandIn device() {
		return device;
	}

	public void on(String name, Command command) {
		commands.put(name, command);
	}

	@Override
	public synchronized String answer(String request) throws Exception {
		HardWareInfo cmd;
		try {
			cmd = IServerXmlEncoder.parseIServerHardWareCommand(request);
		} catch (Exception e) {
			return DeviceStandIn.CMD_NOT_FOUND;
		}
		Command c = commands.get(cmd.getHardWareCmd());
		if (c == null) {
			return DeviceStandIn.CMD_NOT_FOUND;
		}
		return c.run(cmd.getHardWareParams());
	}
}
