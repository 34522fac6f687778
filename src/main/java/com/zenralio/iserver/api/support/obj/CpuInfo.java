/*
 * Holds CPU attributes as eleven private string fields, each paired with a plain getter and setter
 * and each starting as an empty string. Values are kept as text with no parsing or range checks,
 * so numbers, masks and addresses come in and go out in whatever text form the caller supplied.
 */
package com.zenralio.iserver.api.support.obj;

/// <summary>
/// CPU属性信息
/// </summary>
public class CpuInfo {
	/**
	 * Kept as a string, so any numeric reading must be parsed by the caller; an unset value reads
	 * as "", not as zero.
	 */
	private String dwCpuUse = "";
	private String dwOemId = "";
	private String dwPageSize = "";
	/**
	 * Both address bounds are stored as text, so their base and format are whatever the setter was
	 * given, and nothing checks that the minimum is below the maximum.
	 */
	private String lpMinimumApplicationAddress = "";
	private String lpMaximumApplicationAddress = "";
	/**
	 * The mask is plain text here; no bit handling takes place in this class.
	 */
	private String dwActiveProcessorMask = "";
	private String dwProcessorType = "";
	/**
	 * A count held as a string, so comparing two values means parsing them first; the default ""
	 * makes Integer.parseInt throw a NumberFormatException.
	 */
	private String dwNumberOfProcessors = "";
	private String dwAllocationGranularity = "";
	private String dwProcessorLevel = "";
	private String dwProcessorRevision = "";
	
	public String getDwCpuUse() {
		return dwCpuUse;
	}
	public void setDwCpuUse(String dwCpuUse) {
		this.dwCpuUse = dwCpuUse;
	}
	public String getDwOemId() {
		return dwOemId;
	}
	public void setDwOemId(String dwOemId) {
		this.dwOemId = dwOemId;
	}
	public String getDwPageSize() {
		return dwPageSize;
	}
	public void setDwPageSize(String dwPageSize) {
		this.dwPageSize = dwPageSize;
	}
	public String getLpMinimumApplicationAddress() {
		return lpMinimumApplicationAddress;
	}
	public void setLpMinimumApplicationAddress(String lpMinimumApplicationAddress) {
		this.lpMinimumApplicationAddress = lpMinimumApplicationAddress;
	}
	public String getLpMaximumApplicationAddress() {
		return lpMaximumApplicationAddress;
	}
	public void setLpMaximumApplicationAddress(String lpMaximumApplicationAddress) {
		this.lpMaximumApplicationAddress = lpMaximumApplicationAddress;
	}
	public String getDwActiveProcessorMask() {
		return dwActiveProcessorMask;
	}
	public void setDwActiveProcessorMask(String dwActiveProcessorMask) {
		this.dwActiveProcessorMask = dwActiveProcessorMask;
	}
	public String getDwProcessorType() {
		return dwProcessorType;
	}
	public void setDwProcessorType(String dwProcessorType) {
		this.dwProcessorType = dwProcessorType;
	}
	public String getDwNumberOfProcessors() {
		return dwNumberOfProcessors;
	}
	public void setDwNumberOfProcessors(String dwNumberOfProcessors) {
		this.dwNumberOfProcessors = dwNumberOfProcessors;
	}
	public String getDwAllocationGranularity() {
		return dwAllocationGranularity;
	}
	public void setDwAllocationGranularity(String dwAllocationGranularity) {
		this.dwAllocationGranularity = dwAllocationGranularity;
	}
	public String getDwProcessorLevel() {
		return dwProcessorLevel;
	}
	public void setDwProcessorLevel(String dwProcessorLevel) {
		this.dwProcessorLevel = dwProcessorLevel;
	}
	public String getDwProcessorRevision() {
		return dwProcessorRevision;
	}
	public void setDwProcessorRevision(String dwProcessorRevision) {
		this.dwProcessorRevision = dwProcessorRevision;
	} 
}
