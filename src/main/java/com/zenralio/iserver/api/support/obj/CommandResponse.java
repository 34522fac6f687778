/*
 * Carries one command reply as four string fields, each with a plain getter and setter.
 */
package com.zenralio.iserver.api.support.obj;

/*
 * 两块屏中转基础命令回复结构
 */
public class CommandResponse {
	/**
	 * Every field starts as "" rather than null, so a reply built without setters reads as empty
	 * text; a setter given null does store null.
	 */
	private String TaskID = "";//命令ID
	private String CommandResult = "";//命令结果
	private String ResultContent = "";//执行内容
	private String ResultDetail = "";//执行详情
	
	public String getResultDetail() {
		return ResultDetail;
	}
	public void setResultDetail(String resultDetail) {
		ResultDetail = resultDetail;
	}
	public String getTaskID() {
		return TaskID;
	}
	public void setTaskID(String taskID) {
		TaskID = taskID;
	}
	public String getCommandResult() {
		return CommandResult;
	}
	public void setCommandResult(String commandResult) {
		CommandResult = commandResult;
	}
	public String getResultContent() {
		return ResultContent;
	}
	public void setResultContent(String resultContent) {
		ResultContent = resultContent;
	}

}
