/*
 * Carries eleven connection and platform status values as strings, one getter and setter pair
 * each, with no logic or validation.
 */
package com.zenralio.iserver.api.system.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

public class SystemInfoStatus extends IServerApiInfoBase{

	/**
	 * Fields default to "", so a status that was never set reads back empty rather than null;
	 * nothing here limits which status texts are allowed.
	 */
	private String statelliteStatus       		="";
	private String internetStatus         		="";
	private String threeGStatus           		="";
	private String wifiStatus             		="";
	private String blueToothStatus        		="";
	private String zigbeeStatus           		="";
	/**
	 * The accessors capitalize the first letter, so bean tools reading getNFCStatus, getCMMBStatus
	 * and getDMBTStatus see the properties NFCStatus, CMMBStatus and DMBTStatus rather than the
	 * field names nFCStatus, cMMBStatus and dMBTStatus; keep this in mind when matching serialized
	 * names.
	 */
	private String nFCStatus              		="";
	private String cableModelStatus       		="";
	private String cMMBStatus             		="";
	private String dMBTStatus             		="";
	private String cloudPlatFormStatus    		="";

	public String getStatelliteStatus() {
		return statelliteStatus;
	}

	/**
	 * Setters store the value as given; null replaces the "" default and is then returned by the
	 * getter.
	 */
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

	public String getCloudPlatFormStatus() {
		return cloudPlatFormStatus;
	}

	public void setCloudPlatFormStatus(String cloudPlatFormStatus) {
		this.cloudPlatFormStatus = cloudPlatFormStatus;
	}
	
	
}
