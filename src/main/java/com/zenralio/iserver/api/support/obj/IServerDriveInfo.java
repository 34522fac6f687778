/*
 * Describes one drive through eight public string fields with matching getters and setters, each
 * defaulting to an empty string.
 */
package com.zenralio.iserver.api.support.obj;

/// <summary>
/// 主机磁盘信息结构
/// </summary>
public class IServerDriveInfo {
	
	/**
	 * The space figures are text, so any derived value needs both operands converted first:
	 * TotalSize "100" and TotalFreeSpace "40" give a difference of 60 only after parsing each.
	 */
	public String AvailableFreeSpace = "";
	public String DriveFormat = "";
	public String DriveType = "";
	/**
	 * IsReady is a string, not a boolean, so checks must compare text; the default "" matches
	 * neither a true nor a false value.
	 */
	public String IsReady = "";
	public String Name = "";
	public String TotalFreeSpace = "";
	public String TotalSize = "";
	public String VolumeLabel = "";
	public String getAvailableFreeSpace() {
		return AvailableFreeSpace;
	}
	public void setAvailableFreeSpace(String availableFreeSpace) {
		AvailableFreeSpace = availableFreeSpace;
	}
	public String getDriveFormat() {
		return DriveFormat;
	}
	public void setDriveFormat(String driveFormat) {
		DriveFormat = driveFormat;
	}
	public String getDriveType() {
		return DriveType;
	}
	public void setDriveType(String driveType) {
		DriveType = driveType;
	}
	public String getIsReady() {
		return IsReady;
	}
	public void setIsReady(String isReady) {
		IsReady = isReady;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getTotalFreeSpace() {
		return TotalFreeSpace;
	}
	public void setTotalFreeSpace(String totalFreeSpace) {
		TotalFreeSpace = totalFreeSpace;
	}
	public String getTotalSize() {
		return TotalSize;
	}
	public void setTotalSize(String totalSize) {
		TotalSize = totalSize;
	}
	public String getVolumeLabel() {
		return VolumeLabel;
	}
	public void setVolumeLabel(String volumeLabel) {
		VolumeLabel = volumeLabel;
	}
	
}
