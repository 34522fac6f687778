/*
 * Carries one command for the cloud platform as four strings: an app ID, a command type, a task ID
 * and the command content. Each starts empty and is stored as given, so any encoding of the
 * content is left to the caller.
 */
package com.zenralio.iserver.api.support.obj;

/*
 * 向三方云平台发送的命令
 */
public class UploadCommand {

	private String AppID = "";	//APPID
	private String CommandType = "";//命令类型
	private String TaskID = "";		//任务ID
	private String CommandContent = "";//命令内容
	public String getAppID() {
		return AppID;
	}
	public void setAppID(String appID) {
		AppID = appID;
	}
	public String getCommandType() {
		return CommandType;
	}
	public void setCommandType(String commandType) {
		CommandType = commandType;
	}
	public String getTaskID() {
		return TaskID;
	}
	public void setTaskID(String taskID) {
		TaskID = taskID;
	}
	public String getCommandContent() {
		return CommandContent;
	}
	public void setCommandContent(String commandContent) {
		CommandContent = commandContent;
	}
	
	
}
