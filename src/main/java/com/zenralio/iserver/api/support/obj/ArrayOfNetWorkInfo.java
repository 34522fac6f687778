/*
 * Wraps a list of NetWorkInfo entries that starts empty; the setter stores whatever list it is
 * given, null included.
 */
package com.zenralio.iserver.api.support.obj;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfNetWorkInfo {
	List<NetWorkInfo> lst = new ArrayList<NetWorkInfo>();

	public List<NetWorkInfo> getLst() {
		return lst;
	}

	public void setLst(List<NetWorkInfo> lst) {
		this.lst = lst;
	}
}
