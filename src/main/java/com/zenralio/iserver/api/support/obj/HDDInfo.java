/*
 * Holds one host hard disk's description as nine String properties, each defaulting to "" and
 * exposed through a plain getter and setter with no parsing or checks. Its fields match
 * HardDiskInfo in the system.info package one for one, but neither class extends the other, so
 * converting between them means copying each property.
 */
package com.zenralio.iserver.api.support.obj;

/**
 * 主机硬盘信息结构
 */
public class HDDInfo {
	private String PNPDeviceID = "";
	private String Partitions = "";
	private String DeviceID = "";
	private String Caption = "";
	private String Name = "";
	private String Description = "";
	private String MediaType = "";
	/**
	 * Size is text, not a number; a caller must parse it and expect "" when it was never set.
	 */
	private String Size = "";
	private String SerialNumber = "";
	public String getPNPDeviceID() {
		return PNPDeviceID;
	}
	public void setPNPDeviceID(String PNPDeviceID) {
		this.PNPDeviceID = PNPDeviceID;
	}
	public String getPartitions() {
		return Partitions;
	}
	public void setPartitions(String Partitions) {
		this.Partitions = Partitions;
	}
	public String getDeviceID() {
		return DeviceID;
	}
	public void setDeviceID(String DeviceID) {
		this.DeviceID = DeviceID;
	}
	public String getCaption() {
		return Caption;
	}
	public void setCaption(String Caption) {
		this.Caption = Caption;
	}
	public String getName() {
		return Name;
	}
	public void setName(String Name) {
		this.Name = Name;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String Description) {
		this.Description = Description;
	}
	public String getMediaType() {
		return MediaType;
	}
	public void setMediaType(String MediaType) {
		this.MediaType = MediaType;
	}
	public String getSize() {
		return Size;
	}
	public void setSize(String Size) {
		this.Size = Size;
	}
	public String getSerialNumber() {
		return SerialNumber;
	}
	public void setSerialNumber(String SerialNumber) {
		this.SerialNumber = SerialNumber;
	}
}
