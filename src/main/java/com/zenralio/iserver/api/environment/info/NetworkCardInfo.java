/*
 * Plain holder for the properties of one network adapter. It has ten string fields, each with a
 * getter and setter that store and return the value unchanged. It extends no base class.
 * NetworkCardInfos, which does, carries a list of these.
 */
package com.zenralio.iserver.api.environment.info;

public class NetworkCardInfo {
	/**
	 * Each field starts as an empty string, so an adapter with nothing set reports "" for every
	 * property rather than null.
	 */
	private String DeviceID = "";
	private String Description = "";
	private String DeviceName = "";
	private String PhysicalAdapter = "";
	private String MACAddress = "";
	private String NetConnectionID = "";
	private String NetConnectionStatus = "";
	private String PNPDeviceID = "";
	private String ProductName = "";
	public String getPNPDeviceID() {
		return PNPDeviceID;
	}
	public void setPNPDeviceID(String PNPDeviceID) {
		this.PNPDeviceID = PNPDeviceID;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public String getNetEnabled() {
		return NetEnabled;
	}
	public void setNetEnabled(String netEnabled) {
		NetEnabled = netEnabled;
	}
	/**
	 * Declared below the accessors that use it, which Java allows. Like the other fields it starts
	 * as an empty string.
	 */
	private String NetEnabled = "";
	public String getNetConnectionStatus() {
		return NetConnectionStatus;
	}
	public void setNetConnectionStatus(String netConnectionStatus) {
		NetConnectionStatus = netConnectionStatus;
	}
	public String getDeviceID() {
		return DeviceID;
	}
	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getDeviceName() {
		return DeviceName;
	}
	public void setDeviceName(String deviceName) {
		DeviceName = deviceName;
	}
	public String getPhysicalAdapter() {
		return PhysicalAdapter;
	}
	public void setPhysicalAdapter(String physicalAdapter) {
		PhysicalAdapter = physicalAdapter;
	}
	public String getMACAddress() {
		return MACAddress;
	}
	/**
	 * The parameter is a lower-cased form of the field name. The field keeps the MACAddress
	 * spelling, matching getMACAddress and setMACAddress.
	 */
	public void setMACAddress(String mACAddress) {
		MACAddress = mACAddress;
	}
	public String getNetConnectionID() {
		return NetConnectionID;
	}
	public void setNetConnectionID(String netConnectionID) {
		NetConnectionID = netConnectionID;
	}
}
