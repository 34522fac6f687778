/*
 * Holds an upload task's status, speed, percent and start and end times, all as strings starting
 * empty, with no parsing or checks.
 */
package com.zenralio.iserver.api.support.obj;

/*
 * 云平台监视任务状态结构
 */
public class TaskStatus {
	
	private String UploadStatus = "";	//上传状态
	private String UploadSpeed = "";	//上传速度
	/**
	 * Percent is text, so a value like "75" must be parsed before use, and nothing keeps it
	 * between 0 and 100.
	 */
	private String UploadPercent = "";	//上传进度
	private String StartTime = "";		//任务开始时间
	private String EndTime = "";		//任务结束时间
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
	
}
