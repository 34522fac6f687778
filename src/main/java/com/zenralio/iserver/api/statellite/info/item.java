/*
 * Describes one download entry of the receiver with File, Id, Lost, Name, Progress, Size, Speed
 * and Status, all strings that start empty and are read and written directly. DownloadStatus
 * gathers instances in its items list.
 */
package com.zenralio.iserver.api.statellite.info;

/**
 * 卫星接收机的一个下载项
 */
public class item {
	private String File = "";
	private String Id = "";
	private String Lost = "";
	private String Name = "";
	/**
	 * Progress, Size and Speed are text, so no percentage or unit arithmetic happens here, and ""
	 * marks an unset value.
	 */
	private String Progress = "";
	private String Size = "";
	private String Speed = "";
	private String Status = "";
	public String getFile() {
		return File;
	}
	public void setFile(String File) {
		this.File = File;
	}
	public String getId() {
		return Id;
	}
	public void setId(String Id) {
		this.Id = Id;
	}
	public String getLost() {
		return Lost;
	}
	public void setLost(String Lost) {
		this.Lost = Lost;
	}
	public String getName() {
		return Name;
	}
	public void setName(String Name) {
		this.Name = Name;
	}
	public String getProgress() {
		return Progress;
	}
	public void setProgress(String Progress) {
		this.Progress = Progress;
	}
	public String getSize() {
		return Size;
	}
	public void setSize(String Size) {
		this.Size = Size;
	}
	public String getSpeed() {
		return Speed;
	}
	public void setSpeed(String Speed) {
		this.Speed = Speed;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String Status) {
		this.Status = Status;
	}
}
