/*
 * Holds a raw List that starts empty; getItems returns that same list, and setItems replaces it
 * with the caller's reference.
 */
package com.zenralio.iserver.api.support.obj;

import java.util.ArrayList;
import java.util.List;

/**
 * 卫星接收机下载状态回复结构：&lt;root&gt;&lt;items&gt;&lt;item&gt;…
 */
public class root {
	private List items = new ArrayList();
	public List getItems() {
		return items;
	}
	public void setItems(List items) {
		this.items = items;
	}
}
