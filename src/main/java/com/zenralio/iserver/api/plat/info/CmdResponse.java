/*
 * Holds the outcome of a command as text: task ID, command result, result content, upload status,
 * speed and percent, and start and end times. It also carries a list of strings, and builds on
 * IServerApiInfoBase. Each setter assigns its argument directly, and no field is parsed or checked
 * here.
 */
package com.zenralio.iserver.api.plat.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

import java.util.ArrayList;
import java.util.List;

public class CmdResponse extends IServerApiInfoBase{
	
	/**
	 * The capitalised fields start as empty strings, so a new instance reads "" until a setter
	 * runs.
	 */
	private String TaskID = "";
	
	private String CommandResult = "";
	
	private String ResultContent = "";
	
	/**
	 * Upload progress is kept as strings, so a caller must parse speed or percent before doing
	 * arithmetic on them.
	 */
	private String UploadStatus = "";
	private String UploadSpeed = "";
	private String UploadPercent = "";
	
	private String StartTime = "";
	private String EndTime = "";
	
	/**
	 * Starts as an empty ArrayList. getLst hands out this same list, so a caller adding to it
	 * changes this object, and setLst can swap in another list or null.
	 */
	private List<String> lst = new ArrayList<String>();

	public List<String> getLst() {
		return lst;
	}

	public void setLst(List<String> lst) {
		this.lst = lst;
	}

	public String getUploadStatus() {
		return UploadStatus;
	}

	public void setUploadStatus(String uploadStatus) {
		UploadStatus = uploadStatus;
	}

	public String getUploadSpeed() {
		return UploadSpeed;
	}

	public void setUploadSpeed(String uploadSpeed) {
		UploadSpeed = uploadSpeed;
	}

	public String getUploadPercent() {
		return UploadPercent;
	}

	public void setUploadPercent(String uploadPercent) {
		UploadPercent = uploadPercent;
	}

	public String getStartTime() {
		return StartTime;
	}

	public void setStartTime(String startTime) {
		StartTime = startTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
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
