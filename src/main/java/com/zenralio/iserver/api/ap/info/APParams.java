/*
 * Carries an access point's parameters as plain strings with getters and setters, and extends
 * IServerApiInfoBase. Every field starts as the empty string, so a getter returns "" rather than
 * null until its setter runs; passing null to a setter stores null.
 */
package com.zenralio.iserver.api.ap.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

public class APParams extends IServerApiInfoBase {
	private String modelname = "";
	private String modelnumber = "";
	private String serialnumber = "";
	/**
	 * The field name is capitalised, but its accessors are getFirmwareversion and
	 * setFirmwareversion, so callers see the same naming as the other properties.
	 */
	private String Firmwareversion = "";
	private String connectionTypewan = "";
	private String ipaddresslan = "";
	private String ipaddresswan = "";
	private String deviceipaddress = "";

	public String getModelname() {
		return modelname;
	}

	public void setModelname(String modelname) {
		this.modelname = modelname;
	}

	public String getModelnumber() {
		return modelnumber;
	}

	public void setModelnumber(String modelnumber) {
		this.modelnumber = modelnumber;
	}

	public String getSerialnumber() {
		return serialnumber;
	}

	public void setSerialnumber(String serialnumber) {
		this.serialnumber = serialnumber;
	}

	public String getFirmwareversion() {
		return Firmwareversion;
	}

	/**
	 * The parameter's lower-case first letter differs from the field name, so the assignment
	 * reaches the field without this.
	 */
	public void setFirmwareversion(String firmwareversion) {
		Firmwareversion = firmwareversion;
	}

	public String getConnectionTypewan() {
		return connectionTypewan;
	}

	public void setConnectionTypewan(String connectionTypewan) {
		this.connectionTypewan = connectionTypewan;
	}

	public String getIpaddresslan() {
		return ipaddresslan;
	}

	public void setIpaddresslan(String ipaddresslan) {
		this.ipaddresslan = ipaddresslan;
	}

	public String getIpaddresswan() {
		return ipaddresswan;
	}

	public void setIpaddresswan(String ipaddresswan) {
		this.ipaddresswan = ipaddresswan;
	}

	public String getDeviceipaddress() {
		return deviceipaddress;
	}

	public void setDeviceipaddress(String deviceipaddress) {
		this.deviceipaddress = deviceipaddress;
	}

}
