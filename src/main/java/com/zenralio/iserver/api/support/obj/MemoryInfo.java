/*
 * Holds memory statistics as eight public string fields, each starting empty, with getters and
 * setters that read and write them without conversion.
 */
package com.zenralio.iserver.api.support.obj;

/*
 * 内存属性信息
 */
public class MemoryInfo {
	/**
	 * Fields are public and also have setters, so values can change by either path; nothing keeps
	 * them consistent with one another, such as available not exceeding total.
	 */
	public String dwLength = "";		//结构中以字节为单位的长度
	/**
	 * The load is stored as text; a reading such as "45" must be parsed before comparison, and
	 * this class does not enforce the 0 to 100 range.
	 */
	public String dwMemoryLoad="";  	//一指示的随机存储器（RAM）和页面文件的使用情况下的数字从 0 到 100 的表达式
	public String dwTotalPhys ="";  	//以字节为单位的实际物理内存总量
	public String dwAvailPhys="";   	//以字节为单位的当前可用的物理内存
	public String dwTotalPageFile="";	//已提交的内存限制为当前系统的值
	public String dwAvailPageFile="";	//当前调用线程的虚拟内存量限制为每个进程虚拟内存量限制的值
	public String dwTotalVirtual="";    //指定为值所有进程中用户模式下虚拟内存大小
	public String dwAvailVirtual="";	//当前调用线程中仍用户模式下的虚拟内存量
	public String getDwLength() {
		return dwLength;
	}
	public void setDwLength(String dwLength) {
		this.dwLength = dwLength;
	}
	public String getDwMemoryLoad() {
		return dwMemoryLoad;
	}
	public void setDwMemoryLoad(String dwMemoryLoad) {
		this.dwMemoryLoad = dwMemoryLoad;
	}
	public String getDwTotalPhys() {
		return dwTotalPhys;
	}
	public void setDwTotalPhys(String dwTotalPhys) {
		this.dwTotalPhys = dwTotalPhys;
	}
	public String getDwAvailPhys() {
		return dwAvailPhys;
	}
	public void setDwAvailPhys(String dwAvailPhys) {
		this.dwAvailPhys = dwAvailPhys;
	}
	public String getDwTotalPageFile() {
		return dwTotalPageFile;
	}
	public void setDwTotalPageFile(String dwTotalPageFile) {
		this.dwTotalPageFile = dwTotalPageFile;
	}
	public String getDwAvailPageFile() {
		return dwAvailPageFile;
	}
	public void setDwAvailPageFile(String dwAvailPageFile) {
		this.dwAvailPageFile = dwAvailPageFile;
	}
	public String getDwTotalVirtual() {
		return dwTotalVirtual;
	}
	public void setDwTotalVirtual(String dwTotalVirtual) {
		this.dwTotalVirtual = dwTotalVirtual;
	}
	public String getDwAvailVirtual() {
		return dwAvailVirtual;
	}
	public void setDwAvailVirtual(String dwAvailVirtual) {
		this.dwAvailVirtual = dwAvailVirtual;
	}

}
