/*
 * Stores one set of AP router settings as plain strings, one getter and setter per field, with no
 * logic between them. Every field starts as an empty string, so a fresh instance reads ""
 * everywhere rather than null. Setters store whatever is passed, null included, without checks.
 */
package com.zenralio.iserver.api.ap.info;

/**
 * AP路由器设置参数（静态IP、PPPOE、DMZ）
 */
public class APInfo {
	/**
	 * Address-type values such as ip, netmask, defaultgw and dns1 are kept as text, and this class
	 * checks no format or range.
	 */
	private String ip = "";
	private String netmask = "";
	private String defaultgw = "";
	private String dns1 = "";
	private String name = "";
	private String password = "";
	private String specialdial = "";
	private String enable = "";
	private String ipaddress = "";
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getNetmask() {
		return netmask;
	}
	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}
	public String getDefaultgw() {
		return defaultgw;
	}
	public void setDefaultgw(String defaultgw) {
		this.defaultgw = defaultgw;
	}
	public String getDns1() {
		return dns1;
	}
	public void setDns1(String dns1) {
		this.dns1 = dns1;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getSpecialdial() {
		return specialdial;
	}
	public void setSpecialdial(String specialdial) {
		this.specialdial = specialdial;
	}
	public String getEnable() {
		return enable;
	}
	public void setEnable(String enable) {
		this.enable = enable;
	}
	public String getIpaddress() {
		return ipaddress;
	}
	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}
}
