/*
 * Wraps a list of HardDiskFriveInfo that starts empty; the getter returns that same list, so
 * changes made through it affect this object.
 */
package com.zenralio.iserver.api.system.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

import java.util.ArrayList;
import java.util.List;

public class HardDiskFriveInfos extends IServerApiInfoBase{

	List<HardDiskFriveInfo> lst =new ArrayList<HardDiskFriveInfo>();

	public List<HardDiskFriveInfo> getLst() {
		return lst;
	}

	public void setLst(List<HardDiskFriveInfo> lst) {
		this.lst = lst;
	}
	
	
}
