/*
 * Holds graphics adapter details as eight string fields plus a list of strings. Every member
 * starts empty, so a newly built object has no null fields, and each getter returns the stored
 * value directly, the live list included.
 */
package com.zenralio.iserver.api.support.obj;

import java.util.ArrayList;

/*
 * 获取显卡属性信息
 */
public class GraphicsInfo {
	
	/**
	 * The free and total memory figures are both text; subtracting or comparing them requires
	 * parsing first, and "" for an unset value will not parse as a number.
	 */
	private String GrapicslVidMemFree = "";
	private String GraphicslVidMemTotal="";
	private String DeviceID = "";
	private String VideoModeDescription = "";
	private String GraphicsName = "";
	private String GraphicsDescript = "";
	private String GraphColor = "";
	private String refreshRate = "";
	/**
	 * Declared as ArrayList rather than List, so the setter accepts only that class; the getter
	 * returns this same instance, so callers adding entries change this object.
	 */
	private ArrayList<String> solutionLst = new java.util.ArrayList<String>();
	
	public String getGrapicslVidMemFree() {
		return GrapicslVidMemFree;
	}
	public void setGrapicslVidMemFree(String grapicslVidMemFree) {
		GrapicslVidMemFree = grapicslVidMemFree;
	}
	public String getDeviceID() {
		return DeviceID;
	}
	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}
	public String getVideoModeDescription() {
		return VideoModeDescription;
	}
	public void setVideoModeDescription(String videoModeDescription) {
		VideoModeDescription = videoModeDescription;
	}
	
	public String getGraphicsName() {
		return GraphicsName;
	}
	public void setGraphicsName(String graphicsName) {
		GraphicsName = graphicsName;
	}
	public String getGraphColor() {
		return GraphColor;
	}
	public void setGraphColor(String graphColor) {
		GraphColor = graphColor;
	}
	public String getRefreshRate() {
		return refreshRate;
	}
	public void setRefreshRate(String refreshRate) {
		this.refreshRate = refreshRate;
	}
	public ArrayList<String> getSolutionLst() {
		return solutionLst;
	}
	public void setSolutionLst(ArrayList<String> solutionLst) {
		this.solutionLst = solutionLst;
	}
	public String getGraphicsDescript() {
		return GraphicsDescript;
	}
	public void setGraphicsDescript(String graphicsDescript) {
		GraphicsDescript = graphicsDescript;
	}
	public String getGraphicslVidMemTotal() {
		return GraphicslVidMemTotal;
	}
	public void setGraphicslVidMemTotal(String graphicslVidMemTotal) {
		GraphicslVidMemTotal = graphicslVidMemTotal;
	}
	
	
}
