/*
 * Holds four connectivity flags as strings. The getters are plain, but each setter takes a second
 * string and passes it to IServerConfigSupport.checkADMVal. The new value is stored only when that
 * check returns true. Otherwise the call is silently ignored and the previous value stays, so a
 * flag cannot change without a check string that passes.
 */
package com.zenralio.iserver.api.environment.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;
import com.zenralio.iserver.api.support.IServerConfigSupport;

public class IServerEnvironmentInfo  extends IServerApiInfoBase {
	private String iServerEnvInternet = "";// 上网环境

	private String iServerEnv3G = "";// 3G环境

	private String iServerEnvBluetooth = "";// 蓝牙环境

	private String iServerEnvSatellite = "";// 卫星环境

	public String getiServerEnvInternet() {
		return iServerEnvInternet;
	}

	public void setiServerEnvInternet(String iServerEnvInternet,String chkADMRst) {
		boolean b = IServerConfigSupport.checkADMVal(chkADMRst);
		if (b) {
			// A failed check leaves no trace: nothing is thrown or returned, so callers cannot
			// tell whether the assignment happened except by reading the getter back.
			this.iServerEnvInternet = iServerEnvInternet;
		}
	}

	public String getiServerEnv3G() {
		return iServerEnv3G;
	}

	public void setiServerEnv3G(String iServerEnv3G, String chkADMRst) {
		boolean b = IServerConfigSupport.checkADMVal(chkADMRst);
		if (b) {
			this.iServerEnv3G = iServerEnv3G;
		}
	}

	public String getiServerEnvBluetooth() {
		return iServerEnvBluetooth;
	}

	public void setiServerEnvBluetooth(String iServerEnvBluetooth,String chkADMRst) {
		boolean b = IServerConfigSupport.checkADMVal(chkADMRst);
		if (b) {
			this.iServerEnvBluetooth = iServerEnvBluetooth;
		}
	}

	public String getiServerEnvSatellite() {
		return iServerEnvSatellite;
	}

	public void setiServerEnvSatellite(String iServerEnvSatellite,String chkADMRst) {
		boolean b = IServerConfigSupport.checkADMVal(chkADMRst);
		if (b) {
			this.iServerEnvSatellite = iServerEnvSatellite;
		}
	}

	/**
	 * The field initialisers set "" first, and this constructor then overwrites all four with
	 * "false". A fresh object therefore reports "false" for every flag, never an empty string.
	 */
	public IServerEnvironmentInfo() {
		this.iServerEnvInternet = "false";

		this.iServerEnv3G = "false";

		this.iServerEnvBluetooth = "false";

		this.iServerEnvSatellite = "false";
	}
}
