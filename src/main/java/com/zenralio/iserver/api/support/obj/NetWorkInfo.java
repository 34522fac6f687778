/*
 * Holds one network adapter's details as ten private string fields, each with a plain getter and
 * setter and each starting as an empty string.
 */
package com.zenralio.iserver.api.support.obj;

/*
 * 获取主机网卡信息结构
 */
public class NetWorkInfo {

	private String DeviceID = "";	//设备ID
	private String Description = "";//描述
	private String DeviceName = ""; //网卡接口设备名称
	/**
	 * PhysicalAdapter and NetEnabled hold text rather than booleans, so a caller must compare
	 * strings; an unset value is "", which matches neither a true nor a false reading.
	 */
	private String PhysicalAdapter = "";//物理网卡
	/**
	 * The address is stored exactly as given, with no format or separator check.
	 */
	private String MACAddress = "";	//MAC地址
	/**
	 * NetConnectionStatus is text as well, so a status number in it must be parsed before numeric
	 * comparison, and the empty default will not parse.
	 */
	private String NetConnectionID = "";
	private String NetConnectionStatus = "";
	private String PNPDeviceID = "";
	private String ProductName = "";//产品名字
	private String NetEnabled = "";//网络启用
	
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
	public String getPNPDeviceID() {
		return PNPDeviceID;
	}
	public void setPNPDeviceID(String pNPDeviceID) {
		PNPDeviceID = pNPDeviceID;
	}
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
