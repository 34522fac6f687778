/*
 * Describes one drive through eight string fields, each with a plain getter and setter;
 * HardDiskFriveInfos groups several of these objects in a list.
 */
package com.zenralio.iserver.api.system.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

public class HardDiskFriveInfo extends IServerApiInfoBase{

	/**
	 * All fields default to "", and setters store whatever is passed, null included.
	 */
	private String availableFreeSpace          		="";
	private String driveFormat 		    		="";
	private String driveType      		    		="";
	/**
	 * The ready flag is kept as text, not a boolean, so callers must compare strings and decide
	 * how to treat "".
	 */
	private String isReady        		    		="";
	private String name          		    		="";
	/**
	 * Sizes and free space are strings, so comparing them as text gives the wrong order, e.g. "9"
	 * sorts after "10"; parse them before comparing.
	 */
	private String totalFreeSpace         	    		="";
	private String totalSize 		    		="";
	private String volumeLabel 	            		="";
	
	
	public String getAvailableFreeSpace() {
		return availableFreeSpace;
	}
	public void setAvailableFreeSpace(String availableFreeSpace) {
		this.availableFreeSpace = availableFreeSpace;
	}
	public String getDriveFormat() {
		return driveFormat;
	}
	public void setDriveFormat(String driveFormat) {
		this.driveFormat = driveFormat;
	}
	public String getDriveType() {
		return driveType;
	}
	public void setDriveType(String driveType) {
		this.driveType = driveType;
	}
	public String getIsReady() {
		return isReady;
	}
	public void setIsReady(String isReady) {
		this.isReady = isReady;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTotalFreeSpace() {
		return totalFreeSpace;
	}
	public void setTotalFreeSpace(String totalFreeSpace) {
		this.totalFreeSpace = totalFreeSpace;
	}
	public String getTotalSize() {
		return totalSize;
	}
	public void setTotalSize(String totalSize) {
		this.totalSize = totalSize;
	}
	public String getVolumeLabel() {
		return volumeLabel;
	}
	public void setVolumeLabel(String volumeLabel) {
		this.volumeLabel = volumeLabel;
	}
	
	
	
}
