package com.zenralio.iserver.api.system.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

/**
 * 登录用户信息类<br>
 */
public class ISLogonUserInfo extends IServerApiInfoBase{

}
