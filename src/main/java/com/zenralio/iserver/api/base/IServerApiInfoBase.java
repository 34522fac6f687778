/*
 * Base for result objects, giving each its own status holder with OK defaults.
 */
package com.zenralio.iserver.api.base;

public class IServerApiInfoBase {
	
	public IServerApiResult API_RET = new IServerApiResult();
	
}
