/*
 * Holds the state of one module and of its download as seven string properties. Each has a plain
 * getter and setter pair that stores and returns the value unchanged, with no checks or
 * conversion. Whatever IServerApiInfoBase holds travels with these values.
 */
package com.zenralio.iserver.api.environment.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

public class CommunicationPROGInfo extends IServerApiInfoBase{
	/**
	 * Every field starts as an empty string, so a getter returns "" rather than null until its
	 * setter runs. A setter given null does store null.
	 */
	private String status = "";// 模块状态
	private String progid = "";// 模块标识ID
	private String progtype = "";// 模块类型
	private String curproglsver = "";// 模块当前版本
	private String dlstatus = "";// 下载状态
	private String dlprognum = "";// 版本号
	private String dlprogress = "";// 下载进度
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getProgid() {
		return progid;
	}
	public void setProgid(String progid) {
		this.progid = progid;
	}
	public String getProgtype() {
		return progtype;
	}
	public void setProgtype(String progtype) {
		this.progtype = progtype;
	}
	public String getCurproglsver() {
		return curproglsver;
	}
	public void setCurproglsver(String curproglsver) {
		this.curproglsver = curproglsver;
	}
	public String getDlstatus() {
		return dlstatus;
	}
	public void setDlstatus(String dlstatus) {
		this.dlstatus = dlstatus;
	}
	public String getDlprognum() {
		return dlprognum;
	}
	public void setDlprognum(String dlprognum) {
		this.dlprognum = dlprognum;
	}
	public String getDlprogress() {
		return dlprogress;
	}
	public void setDlprogress(String dlprogress) {
		this.dlprogress = dlprogress;
	}
}
