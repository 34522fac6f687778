/*
 * Carries the string inputs for MySQL administration requests on top of IServerApiInfoBase: admin
 * credentials, a new user and its password, a table, a permission code, backup and restore paths
 * and a database name. Every field starts as an empty string and has only a plain getter and
 * setter, so nothing here checks the values or how they combine.
 */
package com.zenralio.iserver.api.middleware.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

/**
 * MySQL数据库操作对象
 * 
 * @description MySQL数据库操作对象
 */
public class MySQLInfo extends IServerApiInfoBase {

	/** 数据库管理用户 */
	private String adminUser = "";
	
	/** 数据库管理用户口令 */
	private String adminPwd = "";
	
	/** 新增数据库用户 */
	private String addUser = "";
	
	/** 新增数据库用户口令 */
	private String addPwd = "";
	
	/** 新增数据库表名称 */
	private String dbTable = "";
	
	/** 操作权限  1.ALL ,2.SELECT及以下所有权限，3.INSERT及以下所有权限，4.UPDATE及以下所有权限（含表的删除）	 */
	private String permissions = "";
	
	/** 备份路径  */
	private String backUpPath = "";
	
	/** 还原路径  */
	private String restorePath = "";
	
	/** 数据库名称  */
	private String dbName = "";

	public String getAdminUser() {
		return adminUser;
	}

	public void setAdminUser(String adminUser) {
		this.adminUser = adminUser;
	}

	public String getAdminPwd() {
		return adminPwd;
	}

	public void setAdminPwd(String adminPwd) {
		this.adminPwd = adminPwd;
	}

	public String getAddUser() {
		return addUser;
	}

	public void setAddUser(String addUser) {
		this.addUser = addUser;
	}

	public String getAddPwd() {
		return addPwd;
	}

	public void setAddPwd(String addPwd) {
		this.addPwd = addPwd;
	}

	public String getDbTable() {
		return dbTable;
	}

	public void setDbTable(String dbTable) {
		this.dbTable = dbTable;
	}

	public String getPermissions() {
		return permissions;
	}

	/**
	 * The value is kept as given; nothing here limits it to the codes 1 to 4, so a caller passes
	 * one of them as a string such as "2".
	 */
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	public String getBackUpPath() {
		return backUpPath;
	}

	/**
	 * The path is stored exactly as passed, with no check that it exists or can be written.
	 */
	public void setBackUpPath(String backUpPath) {
		this.backUpPath = backUpPath;
	}

	public String getRestorePath() {
		return restorePath;
	}

	public void setRestorePath(String restorePath) {
		this.restorePath = restorePath;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}
}
