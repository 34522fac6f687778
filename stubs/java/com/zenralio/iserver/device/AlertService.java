/*
 * Stand-in for the IServer device's alert event service (port 10500), not the device: it keeps
 * each <EventInfo> it receives and numbers it.
 */
package com.zenralio.iserver.device;

import java.util.LinkedHashMap;
import java.util.Map;

public class AlertService implements Service {

	private final Map<String, Map<String, String>> events = new LinkedHashMap<String, Map<String, String>>();
	private int nextId = 1;

	/** The events kept so far, by MsgID. */
	public synchronized Map<String, Map<String, String>> events() {
		return new LinkedHashMap<String, Map<String, String>>(events);
	}

	@Override
	public synchronized String answer(String request) throws Exception {
		Map<String, String> event = LogService.fields(request, "EventInfo");
		if (event == null) {
			return DeviceStandIn.CMD_NOT_FOUND;
		}
		if (isBlank(event.get("AppId")) || isBlank(event.get("Content"))) {
			return reply("1", "AppId或Content为空", "");
		}
		String id = String.valueOf(nextId++);
		events.put(id, event);
		return reply("0", "成功", id);
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static String reply(String ret, String msg, String msgId) {
		return "<ResponseBase><MessageVersion>v1.0</MessageVersion><MessageProcRet>" + ret
				+ "</MessageProcRet><MessageProcMsg>" + msg + "</MessageProcMsg><MessageContent><ProcRet>" + ret
				+ "</ProcRet><ProcMsg>" + msg + "</ProcMsg><MsgID>" + msgId + "</MsgID></MessageContent></ResponseBase>";
	}
}
