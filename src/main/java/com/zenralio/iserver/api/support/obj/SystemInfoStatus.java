/*
 * Holds on and off states for eleven channels and services as private string fields, each starting
 * empty, with a getter and setter per field. The states are text, not booleans, so the values that
 * mean on and off are decided by the code that sets and reads them.
 */
package com.zenralio.iserver.api.support.obj;

/*
 * 状态信息的表格，各状态开关的开启关闭
 */
public class SystemInfoStatus {
	
	private String statelliteStatus = "";//卫星
	private String internetStatus = "";	//互联网
	private String threeGStatus = "";	//3g
	private String wifiStatus = "";		//wifi
	private String blueToothStatus = "";//蓝牙
	private String zigbeeStatus = "";	//zigbee
	/**
	 * Accessors for fields such as nFCStatus are named getNFCStatus and setNFCStatus; JavaBeans
	 * introspection derives the property name NFCStatus from them, not nFCStatus, because its
	 * first two letters are capitals.
	 */
	private String nFCStatus = "";		//nfc
	private String cableModelStatus = "";//CABLEMODEL
	private String cMMBStatus = "";		//CMMB
	private String dMBTStatus = "";		//DMBT
	
	/**
	 * Declared apart from the ten channel fields but handled the same way: an empty string until
	 * its setter is called.
	 */
	private String cloudPlatFormStatus = "";//云平台
	
	public String getCloudPlatFormStatus() {
		return cloudPlatFormStatus;
	}
	public void setCloudPlatFormStatus(String cloudPlatFormStatus) {
		this.cloudPlatFormStatus = cloudPlatFormStatus;
	}
	public String getStatelliteStatus() {
		return statelliteStatus;
	}
	public void setStatelliteStatus(String statelliteStatus) {
		this.statelliteStatus = statelliteStatus;
	}
	public String getInternetStatus() {
		return internetStatus;
	}
	public void setInternetStatus(String internetStatus) {
		this.internetStatus = internetStatus;
	}
	public String getThreeGStatus() {
		return threeGStatus;
	}
	public void setThreeGStatus(String threeGStatus) {
		this.threeGStatus = threeGStatus;
	}
	public String getWifiStatus() {
		return wifiStatus;
	}
	public void setWifiStatus(String wifiStatus) {
		this.wifiStatus = wifiStatus;
	}
	public String getBlueToothStatus() {
		return blueToothStatus;
	}
	public void setBlueToothStatus(String blueToothStatus) {
		this.blueToothStatus = blueToothStatus;
	}
	public String getZigbeeStatus() {
		return zigbeeStatus;
	}
	public void setZigbeeStatus(String zigbeeStatus) {
		this.zigbeeStatus = zigbeeStatus;
	}
	public String getNFCStatus() {
		return nFCStatus;
	}
	public void setNFCStatus(String nFCStatus) {
		this.nFCStatus = nFCStatus;
	}
	public String getCableModelStatus() {
		return cableModelStatus;
	}
	public void setCableModelStatus(String cableModelStatus) {
		this.cableModelStatus = cableModelStatus;
	}
	public String getCMMBStatus() {
		return cMMBStatus;
	}
	public void setCMMBStatus(String cMMBStatus) {
		this.cMMBStatus = cMMBStatus;
	}
	public String getDMBTStatus() {
		return dMBTStatus;
	}
	public void setDMBTStatus(String dMBTStatus) {
		this.dMBTStatus = dMBTStatus;
	}
	
}
