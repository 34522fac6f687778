/*
 * Holds memory figures as eight strings with plain getters and setters, extending
 * IServerApiInfoBase.
 */
package com.zenralio.iserver.api.system.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

/**
 * 内存情报<br>
 */
public class MemoryInfo extends IServerApiInfoBase{


	
	/**
	 * Each field starts as ""; setters store values unchecked, so nothing here relates totals to
	 * available amounts or keeps the load figure within any range.
	 */
	private String dwLength 	    	="";
	private String dwMemoryLoad    		="";
	private String dwTotalPhys  		="";
	private String dwAvailPhys  		="";
	private String dwTotalPageFile  	="";
	private String dwAvailPageFile  	="";
	private String dwTotalVirtual  		="";
	/**
	 * Because these values are text, they must be parsed before arithmetic: "1024" + "1" in Java
	 * yields "10241", not 1025.
	 */
	private String dwAvailVirtual  		="";

	public String getDwLength() {
		return dwLength;
	}


	/**
	 * As with every setter here, null is stored as given and is then returned by the getter in
	 * place of the "" default.
	 */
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
