/*
 * Plain data holder for one log record, which SeralizeXml turns into XML; every field but
 * CREATEMAN defaults to an empty string.
 */
package com.zenralio.iserver.api.core.supportLog.obj;

public class IserverLog {
	
	/**
	 * XStream uses these field names as XML element names, so renaming a field changes the XML it
	 * produces.
	 */
	private String EQUIPID = "";
	private String APPID = "";
	private String LOGLV = "";
	private String LOGTYPE = "";
	private String LOGMSG = "";
	private String OPERATETIME = "";
	/**
	 * Creator value written when setCREATEMAN is never called.
	 */
	private String CREATEMAN = "ClounTerminal";
	public String getEQUIPID() {
		return EQUIPID;
	}
	public void setEQUIPID(String eQUIPID) {
		EQUIPID = eQUIPID;
	}
	public String getAPPID() {
		return APPID;
	}
	public void setAPPID(String aPPID) {
		APPID = aPPID;
	}
	public String getLOGLV() {
		return LOGLV;
	}
	public void setLOGLV(String lOGLV) {
		LOGLV = lOGLV;
	}
	public String getLOGTYPE() {
		return LOGTYPE;
	}
	public void setLOGTYPE(String lOGTYPE) {
		LOGTYPE = lOGTYPE;
	}
	public String getLOGMSG() {
		return LOGMSG;
	}
	public void setLOGMSG(String lOGMSG) {
		LOGMSG = lOGMSG;
	}
	public String getOPERATETIME() {
		return OPERATETIME;
	}
	public void setOPERATETIME(String oPERATETIME) {
		OPERATETIME = oPERATETIME;
	}
	public String getCREATEMAN() {
		return CREATEMAN;
	}
	public void setCREATEMAN(String cREATEMAN) {
		CREATEMAN = cREATEMAN;
	}	
}
