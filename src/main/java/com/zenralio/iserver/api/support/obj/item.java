/*
 * Records one entry of a download status list, namely name, status, file, id, size, speed,
 * progress and lost, as Strings defaulting to "", each with a plain getter and setter.
 */
package com.zenralio.iserver.api.support.obj;

/**
 * 卫星接收机下载状态中的一个下载项
 */
public class item {
	private String name = "";
	private String status = "";
	private String file = "";
	private String id = "";
	/**
	 * size, speed, progress and lost are all text; a caller must parse them and treat "" as never
	 * reported.
	 */
	private String size = "";
	private String speed = "";
	private String progress = "";
	private String lost = "";
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getFile() {
		return file;
	}
	public void setFile(String file) {
		this.file = file;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getSpeed() {
		return speed;
	}
	public void setSpeed(String speed) {
		this.speed = speed;
	}
	public String getProgress() {
		return progress;
	}
	public void setProgress(String progress) {
		this.progress = progress;
	}
	public String getLost() {
		return lost;
	}
	public void setLost(String lost) {
		this.lost = lost;
	}
}
