package com.zenralio.iserver.api.core.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;
import com.zenralio.iserver.api.support.IServerConfigSupport;

public class IServerCoreInfo extends IServerApiInfoBase {

	
	// 云端演示一号机的默认配置。
	
	//设备SN
	private String iServerSN= ""; // SC00000000000000
	//设备注册码
	private String iServerUserToken= ""; // SC00000000000000
	//设备IP
	private String iServerIP= ""; // 192.168.100.2
	//设备名称
	private String iServerName= ""; // 云端演示一号机
	
	/**
	 * 获取iServerSN
	 * @return iServerSN
	 */
	public String getiServerSN() {
		return iServerSN;
	}
	/**
	 * 设置iServerSN
	 * @param iServerSN 设备sn
	 * @param chkVal 校验全局变量
	 */
	public void setiServerSN(String iServerSN,String chkVal) {
		if(IServerConfigSupport.checkADMVal(chkVal)){
			this.iServerSN = iServerSN;
		}
	}
	/**
	 * 获取iServerUserToken
	 * @return iServerUserToken
	 */
	public String getiServerUserToken() {
		return iServerUserToken;
	}
	/**
	 * 设置iServerUserToken
	 * @param iServerUserToken 设备 注册码
	 * @param chkVal 校验全局变量
	 */
	public void setiServerUserToken(String iServerUserToken,String chkVal) {
		if(IServerConfigSupport.checkADMVal(chkVal)){
			this.iServerUserToken = iServerUserToken;
		}
	}
	/**
	 * 获取iServerIP
	 * @return iServerIP
	 */
	public String getiServerIP() {
		return iServerIP;
	}
	/**
	 * 设置iServerIP
	 * @param iServerIP 设备iP
	 * @param chkVal 校验全局变量
	 */
	public void setiServerIP(String iServerIP,String chkVal) {
		if(IServerConfigSupport.checkADMVal(chkVal)){
			this.iServerIP = iServerIP;
		}
	}
	/**
	 * 获取iServerName
	 * @return iServerName
	 */
	public String getiServerName() {
		return iServerName;
	}
	
	/**
	 * 设置iServerName
	 * @param iServerName 设备名称
	 * @param chkVal 校验全局变量
	 */
	public void setiServerName(String iServerName,String chkVal) {
		if(IServerConfigSupport.checkADMVal(chkVal)){
			this.iServerName = iServerName;
		}
	}
	
	/**
	 * 构造函数，初始化默认值
	 */
	public IServerCoreInfo(){
		this.iServerSN = "SC00000000000000";
		this.iServerUserToken = "SC00000000000000";
		this.iServerIP = "192.168.100.2";
		this.iServerName = "云端演示一号机";
	}
	
}
