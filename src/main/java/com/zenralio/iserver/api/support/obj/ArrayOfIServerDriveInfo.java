/*
 * Wraps a list of IServerDriveInfo entries that starts empty; the getter hands back that same
 * list, so entries added by a caller show up in this holder.
 */
package com.zenralio.iserver.api.support.obj;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIServerDriveInfo {		//数组 

	List<IServerDriveInfo> lst = new ArrayList<IServerDriveInfo>();

	public List<IServerDriveInfo> getLst() {
		return lst;
	}

	public void setLst(List<IServerDriveInfo> lst) {
		this.lst = lst;
	}
}
