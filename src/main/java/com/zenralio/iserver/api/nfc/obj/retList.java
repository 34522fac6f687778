/*
 * Holds ten string return slots, retVale1 through retVale10, each with a plain getter and setter.
 * XmlSupport maps the retList element to this class, so XStream fills these fields by their field
 * names.
 */
package com.zenralio.iserver.api.nfc.obj;

public class retList {
	
	/**
	 * An instance built with new starts every slot as an empty string. A setter stores its
	 * argument as given, so passing null replaces that empty default.
	 */
	private String retVale1 = "";
	private String retVale2 = "";
	private String retVale3 = "";
	private String retVale4 = "";
	private String retVale5 = "";
	private String retVale6 = "";
	private String retVale7 = "";
	private String retVale8 = "";
	private String retVale9 = "";
	private String retVale10 = "";
	
	public String getRetVale1() {
		return retVale1;
	}
	public void setRetVale1(String retVale1) {
		this.retVale1 = retVale1;
	}
	public String getRetVale2() {
		return retVale2;
	}
	public void setRetVale2(String retVale2) {
		this.retVale2 = retVale2;
	}
	public String getRetVale3() {
		return retVale3;
	}
	public void setRetVale3(String retVale3) {
		this.retVale3 = retVale3;
	}
	public String getRetVale4() {
		return retVale4;
	}
	public void setRetVale4(String retVale4) {
		this.retVale4 = retVale4;
	}
	public String getRetVale5() {
		return retVale5;
	}
	public void setRetVale5(String retVale5) {
		this.retVale5 = retVale5;
	}
	public String getRetVale6() {
		return retVale6;
	}
	public void setRetVale6(String retVale6) {
		this.retVale6 = retVale6;
	}
	public String getRetVale7() {
		return retVale7;
	}
	public void setRetVale7(String retVale7) {
		this.retVale7 = retVale7;
	}
	public String getRetVale8() {
		return retVale8;
	}
	public void setRetVale8(String retVale8) {
		this.retVale8 = retVale8;
	}
	public String getRetVale9() {
		return retVale9;
	}
	public void setRetVale9(String retVale9) {
		this.retVale9 = retVale9;
	}
	public String getRetVale10() {
		return retVale10;
	}
	public void setRetVale10(String retVale10) {
		this.retVale10 = retVale10;
	}
}
