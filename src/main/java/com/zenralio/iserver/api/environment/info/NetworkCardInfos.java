/*
 * Wraps a list of NetworkCardInfo entries in an IServerApiInfoBase so several adapters travel as
 * one result.
 */
package com.zenralio.iserver.api.environment.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

import java.util.ArrayList;
import java.util.List;

public class NetworkCardInfos extends IServerApiInfoBase{
	private List<NetworkCardInfo> lst = new ArrayList<NetworkCardInfo>();

	public List<NetworkCardInfo> getLst() {
		return lst;
	}

	public void setLst(List<NetworkCardInfo> lst) {
		this.lst = lst;
	}

}
