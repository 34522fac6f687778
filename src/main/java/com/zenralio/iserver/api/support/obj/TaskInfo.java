/*
 * Describes one upload job as nine String properties, namely protocol, source file, host, user
 * name, password, priority, file name, port and path, each defaulting to "" with a plain getter
 * and setter and no checks.
 */
package com.zenralio.iserver.api.support.obj;

/**
 * 上传任务信息结构
 */
public class TaskInfo {
	private String UploadProtocol = "";
	private String SourceFile = "";
	private String HostName = "";
	private String UserName = "";
	/**
	 * Password is held as plain text in memory and returned unchanged by getPassword.
	 */
	private String Password = "";
	private String Priority = "";
	private String FileName = "";
	/**
	 * Port, like Priority, is a string; a caller must parse it, and "" means never set rather than
	 * zero.
	 */
	private String Port = "";
	private String Path = "";
	public String getUploadProtocol() {
		return UploadProtocol;
	}
	public void setUploadProtocol(String UploadProtocol) {
		this.UploadProtocol = UploadProtocol;
	}
	public String getSourceFile() {
		return SourceFile;
	}
	public void setSourceFile(String SourceFile) {
		this.SourceFile = SourceFile;
	}
	public String getHostName() {
		return HostName;
	}
	public void setHostName(String HostName) {
		this.HostName = HostName;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String UserName) {
		this.UserName = UserName;
	}
	public String getPassword() {
		return Password;
	}
	public void setPassword(String Password) {
		this.Password = Password;
	}
	public String getPriority() {
		return Priority;
	}
	public void setPriority(String Priority) {
		this.Priority = Priority;
	}
	public String getFileName() {
		return FileName;
	}
	public void setFileName(String FileName) {
		this.FileName = FileName;
	}
	public String getPort() {
		return Port;
	}
	public void setPort(String Port) {
		this.Port = Port;
	}
	public String getPath() {
		return Path;
	}
	public void setPath(String Path) {
		this.Path = Path;
	}
}
