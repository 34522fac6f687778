/*
 * Wraps a list of item entries. The list starts empty, getItems returns the live list, and
 * setItems keeps the caller's list without copying it.
 */
package com.zenralio.iserver.api.statellite.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;
import java.util.ArrayList;
import java.util.List;

/**
 * 卫星接收机下载状态
 */
public class DownloadStatus extends IServerApiInfoBase {
	private List<item> items = new ArrayList<item>();
	public List<item> getItems() {
		return items;
	}
	public void setItems(List<item> items) {
		this.items = items;
	}
}
