/*
 * Records a status plus six numbered channel slots, each made of a Ch, a Pid and a Table_id
 * string, and extends IServerApiInfoBase. Slot n is spread over three separate fields (Ch1, Pid1
 * and Table_id1 for slot 1), and no method ties them together, so a caller updating a slot must
 * set all three itself. Every field starts as an empty string and is read and written directly,
 * with no numeric parsing or range check.
 */
package com.zenralio.iserver.api.statellite.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

/**
 * 卫星卡频道参数
 */
public class ChannelInfo extends IServerApiInfoBase {
	/**
	 * Status is independent of the channel fields; setting a channel does not change it.
	 */
	private String Status = "";
	private String Ch1 = "";
	private String Ch2 = "";
	private String Ch3 = "";
	private String Ch4 = "";
	private String Ch5 = "";
	private String Ch6 = "";
	/**
	 * Pid values are strings, so whatever radix or format the caller uses is kept as given.
	 */
	private String Pid1 = "";
	private String Pid2 = "";
	private String Pid3 = "";
	private String Pid4 = "";
	private String Pid5 = "";
	private String Pid6 = "";
	/**
	 * Under JavaBeans naming these appear as table_id1 to table_id6, even though the fields start
	 * with a capital letter.
	 */
	private String Table_id1 = "";
	private String Table_id2 = "";
	private String Table_id3 = "";
	private String Table_id4 = "";
	private String Table_id5 = "";
	private String Table_id6 = "";
	/**
	 * Each accessor pair below maps to exactly one field, with no array or index access, so a
	 * seventh slot would need three more fields and six more methods.
	 */
	public String getStatus() {
		return Status;
	}
	public void setStatus(String Status) {
		this.Status = Status;
	}
	public String getCh1() {
		return Ch1;
	}
	public void setCh1(String Ch1) {
		this.Ch1 = Ch1;
	}
	public String getCh2() {
		return Ch2;
	}
	public void setCh2(String Ch2) {
		this.Ch2 = Ch2;
	}
	public String getCh3() {
		return Ch3;
	}
	public void setCh3(String Ch3) {
		this.Ch3 = Ch3;
	}
	public String getCh4() {
		return Ch4;
	}
	public void setCh4(String Ch4) {
		this.Ch4 = Ch4;
	}
	public String getCh5() {
		return Ch5;
	}
	public void setCh5(String Ch5) {
		this.Ch5 = Ch5;
	}
	public String getCh6() {
		return Ch6;
	}
	public void setCh6(String Ch6) {
		this.Ch6 = Ch6;
	}
	public String getPid1() {
		return Pid1;
	}
	public void setPid1(String Pid1) {
		this.Pid1 = Pid1;
	}
	public String getPid2() {
		return Pid2;
	}
	public void setPid2(String Pid2) {
		this.Pid2 = Pid2;
	}
	public String getPid3() {
		return Pid3;
	}
	public void setPid3(String Pid3) {
		this.Pid3 = Pid3;
	}
	public String getPid4() {
		return Pid4;
	}
	public void setPid4(String Pid4) {
		this.Pid4 = Pid4;
	}
	public String getPid5() {
		return Pid5;
	}
	public void setPid5(String Pid5) {
		this.Pid5 = Pid5;
	}
	public String getPid6() {
		return Pid6;
	}
	public void setPid6(String Pid6) {
		this.Pid6 = Pid6;
	}
	public String getTable_id1() {
		return Table_id1;
	}
	public void setTable_id1(String Table_id1) {
		this.Table_id1 = Table_id1;
	}
	public String getTable_id2() {
		return Table_id2;
	}
	public void setTable_id2(String Table_id2) {
		this.Table_id2 = Table_id2;
	}
	public String getTable_id3() {
		return Table_id3;
	}
	public void setTable_id3(String Table_id3) {
		this.Table_id3 = Table_id3;
	}
	public String getTable_id4() {
		return Table_id4;
	}
	public void setTable_id4(String Table_id4) {
		this.Table_id4 = Table_id4;
	}
	public String getTable_id5() {
		return Table_id5;
	}
	public void setTable_id5(String Table_id5) {
		this.Table_id5 = Table_id5;
	}
	public String getTable_id6() {
		return Table_id6;
	}
	public void setTable_id6(String Table_id6) {
		this.Table_id6 = Table_id6;
	}
}
