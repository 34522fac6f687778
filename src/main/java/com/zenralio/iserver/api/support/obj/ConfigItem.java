/*
 * Describes one configuration entry: its name, value and description, the sources that created and
 * last updated it, two timestamps, and flags for read-only status and where it is saved. Every
 * field is a string that starts empty and is read and written directly. Flags such as readOnly,
 * saveInRegistry and saveInDb can hold any text and nothing here enforces them, so readOnly does
 * not block setItemValue.
 */
package com.zenralio.iserver.api.support.obj;

/**
 * iserver终端配置项：配置请求中的一个配置项
 */
public class ConfigItem {
	private String itemName = "";
	private String itemValue = "";
	private String itemDescription = "";
	private String updateSource = "";
	private String createSource = "";
	private String readOnly = "";
	/**
	 * No setter here refreshes updateTime or updateSource; each changes only when its own setter
	 * is called.
	 */
	private String updateTime = "";
	private String createTime = "";
	private String saveInRegistry = "";
	private String saveInDb = "";
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getItemValue() {
		return itemValue;
	}
	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}
	public String getItemDescription() {
		return itemDescription;
	}
	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}
	public String getUpdateSource() {
		return updateSource;
	}
	public void setUpdateSource(String updateSource) {
		this.updateSource = updateSource;
	}
	public String getCreateSource() {
		return createSource;
	}
	public void setCreateSource(String createSource) {
		this.createSource = createSource;
	}
	public String getReadOnly() {
		return readOnly;
	}
	public void setReadOnly(String readOnly) {
		this.readOnly = readOnly;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getSaveInRegistry() {
		return saveInRegistry;
	}
	public void setSaveInRegistry(String saveInRegistry) {
		this.saveInRegistry = saveInRegistry;
	}
	public String getSaveInDb() {
		return saveInDb;
	}
	public void setSaveInDb(String saveInDb) {
		this.saveInDb = saveInDb;
	}
}
