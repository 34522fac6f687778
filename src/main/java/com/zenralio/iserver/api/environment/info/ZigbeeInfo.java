/*
 * Reports a Zigbee link as four strings on an IServerApiInfoBase, each read and written through
 * plain getters and setters.
 */
package com.zenralio.iserver.api.environment.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

public class ZigbeeInfo extends IServerApiInfoBase{
	private String appID = "";//应用标识

	private String zigbeeID = "";//ISever的zigbee标识

	/**
	 * The device counts are kept as text, so callers must parse them and handle the initial empty
	 * string.
	 */
	private String deviceNormal = "";//正常机器数量

	private String deviceAbnormal = "";// 异常机器数量

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getZigbeeID() {
		return zigbeeID;
	}

	public void setZigbeeID(String zigbeeID) {
		this.zigbeeID = zigbeeID;
	}

	public String getDeviceNormal() {
		return deviceNormal;
	}

	public void setDeviceNormal(String deviceNormal) {
		this.deviceNormal = deviceNormal;
	}

	public String getDeviceAbnormal() {
		return deviceAbnormal;
	}

	public void setDeviceAbnormal(String deviceAbnormal) {
		this.deviceAbnormal = deviceAbnormal;
	}

}
