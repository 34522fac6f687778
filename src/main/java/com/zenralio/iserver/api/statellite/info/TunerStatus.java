/*
 * Captures a tuner status reading (Locked, Frequency, Symbol_rate, Polarization, Power, Cn, Ber
 * and Type) as strings that start empty, and extends IServerApiInfoBase. Accessors read and write
 * each field directly, so each value here is whatever text the caller supplied.
 */
package com.zenralio.iserver.api.statellite.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

/**
 * 卫星卡Tuner状态
 */
public class TunerStatus extends IServerApiInfoBase {
	/**
	 * Locked is text, not a boolean, so the empty default is a separate state from any explicit
	 * value.
	 */
	private String Locked = "";
	private String Frequency = "";
	private String Symbol_rate = "";
	private String Polarization = "";
	/**
	 * Power, Cn and Ber keep their numeric text unparsed.
	 */
	private String Power = "";
	private String Cn = "";
	private String Ber = "";
	private String Type = "";
	public String getLocked() {
		return Locked;
	}
	public void setLocked(String Locked) {
		this.Locked = Locked;
	}
	public String getFrequency() {
		return Frequency;
	}
	public void setFrequency(String Frequency) {
		this.Frequency = Frequency;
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
	public String getPower() {
		return Power;
	}
	public void setPower(String Power) {
		this.Power = Power;
	}
	public String getCn() {
		return Cn;
	}
	public void setCn(String Cn) {
		this.Cn = Cn;
	}
	public String getBer() {
		return Ber;
	}
	public void setBer(String Ber) {
		this.Ber = Ber;
	}
	public String getType() {
		return Type;
	}
	public void setType(String Type) {
		this.Type = Type;
	}
}
