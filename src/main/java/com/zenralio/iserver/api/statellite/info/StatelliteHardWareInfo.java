/*
 * Records system details (status, software version and type, build time, hardware id and type, and
 * Ker_Ver) as strings that start empty, and extends IServerApiInfoBase. Accessors read and write
 * each field directly.
 */
package com.zenralio.iserver.api.statellite.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

/**
 * 卫星卡系统信息
 */
public class StatelliteHardWareInfo extends IServerApiInfoBase {
	private String Status = "";
	/**
	 * Version and time values are text, so they cannot be ordered or compared through this class
	 * unless they are parsed first.
	 */
	private String Sw_Version = "";
	private String Build_Time = "";
	private String Hw_Id = "";
	private String Hw_Type = "";
	private String Sw_Type = "";
	private String Ker_Ver = "";
	public String getStatus() {
		return Status;
	}
	public void setStatus(String Status) {
		this.Status = Status;
	}
	public String getSw_Version() {
		return Sw_Version;
	}
	public void setSw_Version(String Sw_Version) {
		this.Sw_Version = Sw_Version;
	}
	public String getBuild_Time() {
		return Build_Time;
	}
	public void setBuild_Time(String Build_Time) {
		this.Build_Time = Build_Time;
	}
	public String getHw_Id() {
		return Hw_Id;
	}
	public void setHw_Id(String Hw_Id) {
		this.Hw_Id = Hw_Id;
	}
	public String getHw_Type() {
		return Hw_Type;
	}
	public void setHw_Type(String Hw_Type) {
		this.Hw_Type = Hw_Type;
	}
	public String getSw_Type() {
		return Sw_Type;
	}
	public void setSw_Type(String Sw_Type) {
		this.Sw_Type = Sw_Type;
	}
	public String getKer_Ver() {
		return Ker_Ver;
	}
	public void setKer_Ver(String Ker_Ver) {
		this.Ker_Ver = Ker_Ver;
	}
}
