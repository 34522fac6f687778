/*
 * Stand-in for the IServer device's configuration service (port 10080), not the device: a store
 * of config items seeded from the "config" part of stubs/device.json.
 */
package com.zenralio.iserver.device;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.simple.JSONObject;

import com.zenralio.iserver.api.support.IServerConfigXmlDecoder;
import com.zenralio.iserver.api.support.IServerConfigXmlEncoder;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.ConfigItem;
import com.zenralio.iserver.api.support.obj.CustomerInfo;
import com.zenralio.iserver.api.support.obj.IServerConfigCommand;
import com.zenralio.iserver.api.support.obj.IServerConfigResponse;

public class ConfigService implements Service {

	private final Map<String, String> items = new LinkedHashMap<String, String>();
	private final JSONObject customer;

	public ConfigService(JSONObject config, JSONObject customer) {
		for (Object key : config.keySet()) {
			items.put(String.valueOf(key), String.valueOf(config.get(key)));
		}
		this.customer = customer;
	}

	/** The stored value of an item, or null. */
	public synchronized String value(String name) {
		return items.get(name);
	}

	@Override
	public synchronized String answer(String request) throws Exception {
		if (request.trim().equals("Get_Plat_Customer_Info")) {
			return reply("Get_Plat_Customer_Info",
					IServerXmlDecoder.formatIServerCustomerInfo(DeviceStandIn.fill(new CustomerInfo(), customer)));
		}
		IServerConfigCommand cmd;
		try {
			cmd = IServerConfigXmlEncoder.parseIServerConfigCommand(request);
		} catch (Exception e) {
			return DeviceStandIn.CMD_NOT_FOUND;
		}
		ConfigItem item = cmd.getConfigItem();
		String name = item == null ? null : item.getItemName();
		if (name == null || name.trim().isEmpty()) {
			return reply(null, null);
		}
		String value = item.getItemValue() == null ? "" : item.getItemValue();
		switch (cmd.getCommandType()) {
		case "1":
			if (items.containsKey(name)) {
				return reply(null, null);
			}
			items.put(name, value);
			return reply(name, value);
		case "2":
			return items.containsKey(name) ? reply(name, items.remove(name)) : reply(null, null);
		case "3":
			items.put(name, value);
			return reply(name, value);
		case "4":
			return items.containsKey(name) ? reply(name, items.get(name)) : reply(null, null);
		default:
			return reply(null, null);
		}
	}

	/** An OK reply carrying the item, or NG where name is null. */
	private static String reply(String name, String value) throws Exception {
		IServerConfigResponse resp = new IServerConfigResponse();
		resp.setResultCode(name == null ? "NG" : "OK");
		if (name != null) {
			resp.getResultObj().setItemName(name);
			resp.getResultObj().setItemValue(value);
		}
		return IServerConfigXmlDecoder.formatIServerConfigResponse(resp);
	}
}
