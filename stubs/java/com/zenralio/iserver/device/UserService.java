/*
 * Stand-in for the IServer device's user service (port 10011, plain text), not the device: the
 * users come from the "users" list of stubs/device.json.
 */
package com.zenralio.iserver.device;

import java.util.Map;

import org.json.simple.JSONArray;

public class UserService implements Service {

	private final JSONArray users;

	public UserService(JSONArray users) {
		this.users = users;
	}

	@Override
	public String answer(String request) {
		String[] parts = request.split("\\|");
		for (int i = 0; i < parts.length; i++) {
			parts[i] = parts[i].trim();
		}
		switch (parts[0]) {
		case "ctcmd://getuserlist":
			StringBuilder sb = new StringBuilder();
			for (Object o : users) {
				Map<?, ?> u = (Map<?, ?>) o;
				sb.append(u.get("account")).append(',').append(u.get("name")).append(',').append(u.get("phone")).append('|');
			}
			return sb.toString();
		case "ctcmd://login":
			if (parts.length < 4) {
				return "False:参数不足";
			}
			Map<?, ?> user = find("phone", parts[1]);
			if (user == null) {
				return "False:用户不存在";
			}
			if (!parts[2].equals(user.get("password"))) {
				return "False:密码错误";
			}
			return "True:" + user.get("account");
		case "ctcmd://checkUserType":
			if (parts.length < 2) {
				return "False:参数不足";
			}
			Map<?, ?> named = find("name", parts[1]);
			if (named == null) {
				named = find("account", parts[1]);
			}
			return named == null ? "False:用户不存在" : String.valueOf(named.get("type"));
		default:
			return DeviceStandIn.CMD_NOT_FOUND;
		}
	}

	private Map<?, ?> find(String key, String value) {
		for (Object o : users) {
			if (value.equals(((Map<?, ?>) o).get(key))) {
				return (Map<?, ?>) o;
			}
		}
		return null;
	}
}
