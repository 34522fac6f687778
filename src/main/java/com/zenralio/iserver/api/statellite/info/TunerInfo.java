/*
 * Stores tuner settings (status, Freq, Local_freq, Symbol_rate, Polarization, ModulAtion and
 * Demod_type) as strings that start empty, and extends IServerApiInfoBase. Each accessor reads or
 * writes one field directly, with no unit conversion or range check.
 */
package com.zenralio.iserver.api.statellite.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

/**
 * 卫星卡Tuner参数
 */
public class TunerInfo extends IServerApiInfoBase {
	private String Status = "";
	/**
	 * Freq and Local_freq are separate fields, and neither is derived from the other here, so a
	 * caller changing one must keep the other in step itself.
	 */
	private String Freq = "";
	private String Local_freq = "";
	private String Symbol_rate = "";
	private String Polarization = "";
	private String ModulAtion = "";
	private String Demod_type = "";
	public String getStatus() {
		return Status;
	}
	public void setStatus(String Status) {
		this.Status = Status;
	}
	public String getFreq() {
		return Freq;
	}
	public void setFreq(String Freq) {
		this.Freq = Freq;
	}
	public String getLocal_freq() {
		return Local_freq;
	}
	public void setLocal_freq(String Local_freq) {
		this.Local_freq = Local_freq;
	}
	public String getSymbol_rate() {
		return Symbol_rate;
	}
	public void setSymbol_rate(String Symbol_rate) {
		this.Symbol_rate = Symbol_rate;
	}
	public String getPolarization() {
		return Polarization;
	}
	public void setPolarization(String Polarization) {
		this.Polarization = Polarization;
	}
	public String getModulAtion() {
		return ModulAtion;
	}
	public void setModulAtion(String ModulAtion) {
		this.ModulAtion = ModulAtion;
	}
	public String getDemod_type() {
		return Demod_type;
	}
	public void setDemod_type(String Demod_type) {
		this.Demod_type = Demod_type;
	}
}
