/*
 * Wraps a list of HardDiskInfo that starts empty; getLst returns the same list, and setLst can
 * replace it, including with null.
 */
package com.zenralio.iserver.api.system.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 硬盘列表信息<br>
 */
public class HardDiskInfos extends IServerApiInfoBase{


	
	List<HardDiskInfo> lst = new ArrayList<HardDiskInfo>();

	public List<HardDiskInfo> getLst() {
		return lst;
	}
	public void setLst(List<HardDiskInfo> lst) {
		this.lst = lst;
	}


	
}
