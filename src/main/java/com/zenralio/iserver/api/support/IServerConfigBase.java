package com.zenralio.iserver.api.support;

/**
 * 配置支持类的基类
 */
public class IServerConfigBase {
}
