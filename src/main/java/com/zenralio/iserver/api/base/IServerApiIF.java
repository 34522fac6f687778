/*
 * Single-method contract that API classes such as IServerAppStoreAPI implement.
 */
package com.zenralio.iserver.api.base;

public interface IServerApiIF {
	
	// 释放环境
	public void disposeAPI();
}
