/*
 * Bundles a command type string with one ConfigItem, created up front so that getConfigItem
 * returns an object before any setter runs.
 */
package com.zenralio.iserver.api.support.obj;

/**
 * iserver终端配置请求结构
 */
public class IServerConfigCommand {
	private String commandType = "";

	private ConfigItem configItem = new ConfigItem();

	public String getCommandType() {
		return commandType;
	}

	public void setCommandType(String commandType) {
		this.commandType = commandType;
	}

	public ConfigItem getConfigItem() {
		return configItem;
	}

	public void setConfigItem(ConfigItem configItem) {
		this.configItem = configItem;
	}

}
