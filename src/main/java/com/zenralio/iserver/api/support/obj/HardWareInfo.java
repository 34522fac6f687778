/*
 * Pairs a command string with a list of parameter strings; both fields are public, so they can be
 * set directly as well as through the setters.
 */
package com.zenralio.iserver.api.support.obj;

import java.util.List;

/*
 * 硬件信息，列表
 */
public class HardWareInfo {
	public String HardWareCmd = "";
	public List<String> HardWareParams = new java.util.ArrayList<String>();
	public String getHardWareCmd() {
		return HardWareCmd;
	}
	public void setHardWareCmd(String hardWareCmd) {
		HardWareCmd = hardWareCmd;
	}
	public List<String> getHardWareParams() {
		return HardWareParams;
	}
	public void setHardWareParams(List<String> hardWareParams) {
		HardWareParams = hardWareParams;
	}
	
}
