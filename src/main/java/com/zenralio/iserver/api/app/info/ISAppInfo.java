/*
 * Result type for app information that adds nothing to the inherited API_RET status.
 */
package com.zenralio.iserver.api.app.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

public class ISAppInfo extends IServerApiInfoBase {

}
