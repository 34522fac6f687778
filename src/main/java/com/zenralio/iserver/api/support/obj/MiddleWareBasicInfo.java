/*
 * Pairs a name and a command string with a list of parameter strings; the list starts empty and
 * the getter returns that same list, so callers can append parameters in place.
 */
package com.zenralio.iserver.api.support.obj;

import java.util.ArrayList;
import java.util.List;

/*
 * 中间件收集属性命令
 */
public class MiddleWareBasicInfo {
	
	private String MiddleWareName = "";	//中间件名称
	private String Cmd = "";			//收集属性命令
	private List<String> Params = new ArrayList<String>();//所需参数
	
	public String getMiddleWareName() {
		return MiddleWareName;
	}
	public void setMiddleWareName(String middleWareName) {
		MiddleWareName = middleWareName;
	}
	public String getCmd() {
		return Cmd;
	}
	public void setCmd(String cmd) {
		Cmd = cmd;
	}
	public List<String> getParams() {
		return Params;
	}
	public void setParams(List<String> params) {
		Params = params;
	}
	
	
}
