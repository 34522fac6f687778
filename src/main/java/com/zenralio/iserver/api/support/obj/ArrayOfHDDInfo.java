/*
 * Holds a list of HDDInfo entries that starts empty; the getter returns the stored list itself,
 * not a copy.
 */
package com.zenralio.iserver.api.support.obj;

import java.util.ArrayList;
import java.util.List;

/*
 * 获取主机硬盘信息集合数据结构
 */
public class ArrayOfHDDInfo {						//数组  
	List<HDDInfo> lst = new ArrayList<HDDInfo>();

	public List<HDDInfo> getHddInfoLst() {
		return lst;
	}

	public void setHddInfoLst(List<HDDInfo> lst) {
		this.lst = lst;
	}
}
