/*
 * Stores six network values, Mac, Ip, Nm, Gw, Dns1 and Dns2, as strings that start empty, and
 * extends IServerApiInfoBase. Accessors read and write each field directly with no address format
 * check. Under JavaBeans naming the properties are mac, ip, nm, gw, dns1 and dns2.
 */
package com.zenralio.iserver.api.statellite.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

/**
 * 卫星卡网络参数
 */
public class NetWorkInfo extends IServerApiInfoBase {
	private String Mac = "";
	private String Ip = "";
	private String Nm = "";
	private String Gw = "";
	private String Dns1 = "";
	private String Dns2 = "";
	public String getMac() {
		return Mac;
	}
	public void setMac(String Mac) {
		this.Mac = Mac;
	}
	public String getIp() {
		return Ip;
	}
	public void setIp(String Ip) {
		this.Ip = Ip;
	}
	public String getNm() {
		return Nm;
	}
	public void setNm(String Nm) {
		this.Nm = Nm;
	}
	public String getGw() {
		return Gw;
	}
	public void setGw(String Gw) {
		this.Gw = Gw;
	}
	public String getDns1() {
		return Dns1;
	}
	public void setDns1(String Dns1) {
		this.Dns1 = Dns1;
	}
	public String getDns2() {
		return Dns2;
	}
	public void setDns2(String Dns2) {
		this.Dns2 = Dns2;
	}
}
