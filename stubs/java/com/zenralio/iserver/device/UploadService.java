/*
 * Stand-in for the IServer device's upload task service (port 10100), not the device: it keeps the
 * upload tasks (seeded from the "upload" part of stubs/device.json) and their state; it makes no
 * upload to the remote host.
 */
package com.zenralio.iserver.device;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.IServerXmlEncoder;
import com.zenralio.iserver.api.support.obj.CommandResponse;
import com.zenralio.iserver.api.support.obj.TaskInfo;
import com.zenralio.iserver.api.support.obj.TaskStatus;
import com.zenralio.iserver.api.support.obj.UploadCommand;

public class UploadService implements Service {

	/** One upload task: the app it belongs to, what to upload and how far it is. */
	public static class Task {
		public String appId;
		public TaskInfo info;
		public TaskStatus status;
	}

	private final Map<String, Task> tasks = new LinkedHashMap<String, Task>();
	private final Map<?, ?> newStatus;
	private int nextId;

	public UploadService(JSONObject data) {
		nextId = Integer.parseInt(String.valueOf(data.get("nextTaskId")));
		newStatus = (Map<?, ?>) data.get("newTaskStatus");
		try {
			for (Object o : (List<?>) data.get("tasks")) {
				Map<?, ?> t = (Map<?, ?>) o;
				Task task = new Task();
				task.appId = String.valueOf(t.get("AppID"));
				task.info = DeviceStandIn.fill(new TaskInfo(), (Map<?, ?>) t.get("info"));
				task.status = DeviceStandIn.fill(new TaskStatus(), (Map<?, ?>) t.get("status"));
				tasks.put(String.valueOf(t.get("TaskID")), task);
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("upload: " + e.getMessage(), e);
		}
	}

	/** The task of that ID, or null. */
	public synchronized Task task(String id) {
		return tasks.get(id);
	}

	@Override
	public synchronized String answer(String request) throws Exception {
		UploadCommand cmd;
		try {
			cmd = IServerXmlEncoder.parseIServerUploadCommand(request);
		} catch (Exception e) {
			return DeviceStandIn.CMD_NOT_FOUND;
		}
		CommandResponse resp = new CommandResponse();
		resp.setTaskID(cmd.getTaskID());
		resp.setCommandResult("OK");
		Task task = tasks.get(cmd.getTaskID());
		boolean known = task != null && task.appId.equals(cmd.getAppID());
		switch (cmd.getCommandType()) {
		case "1":
			task = new Task();
			task.appId = cmd.getAppID();
			task.info = IServerXmlEncoder.parseIServerTaskInfo(cmd.getCommandContent());
			task.status = DeviceStandIn.fill(new TaskStatus(), newStatus);
			task.status.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			resp.setTaskID(String.valueOf(nextId++));
			tasks.put(resp.getTaskID(), task);
			break;
		case "0":
			if (!known) {
				return "False:任务不存在";
			}
			tasks.remove(cmd.getTaskID());
			break;
		case "2":
			if (!known) {
				return "False:任务不存在";
			}
			resp.setResultContent(IServerXmlDecoder.formatIServerTaskStatus(task.status));
			break;
		case "3":
			List<String> ids = new ArrayList<String>();
			for (Map.Entry<String, Task> e : tasks.entrySet()) {
				if (e.getValue().appId.equals(cmd.getAppID())) {
					ids.add(e.getKey());
				}
			}
			resp.setResultContent(IServerXmlDecoder.formatIServerList(ids));
			break;
		default:
			return DeviceStandIn.CMD_NOT_FOUND;
		}
		return IServerXmlDecoder.formatIServerCommandResponse(resp);
	}
}
