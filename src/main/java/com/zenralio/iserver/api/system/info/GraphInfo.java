/*
 * Carries display-adapter values as strings plus a list of strings, exposed through getters and
 * setters with no other logic.
 */
package com.zenralio.iserver.api.system.info;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

import java.util.ArrayList;

/**
 * 显卡<br>
 */
public class GraphInfo extends IServerApiInfoBase{

	
	/**
	 * Accessor names follow each field's own spelling, so the pair is getGrapicslVidMemFree and
	 * getGraphicslVidMemTotal.
	 */
	private String GrapicslVidMemFree  	="";
	private String GraphicslVidMemTotal  	="";
	private String DeviceID   		="";
	private String VideoModeDescription   	="";
	private String GraphicsName   		="";
	private String GraphicsDescript   	="";
	private String GraphColor       	="";
	private String refreshRate        	="";
	/**
	 * The list starts empty, never null, and the getter returns this same list, so adding to the
	 * returned list changes this object; setSolutionLst replaces it wholesale, null included.
	 */
	private ArrayList<String> solutionLst  	=new ArrayList<String>();  
	
	public String getGrapicslVidMemFree() {
		return GrapicslVidMemFree;
	}

	public void setGrapicslVidMemFree(String grapicslVidMemFree) {
		this.GrapicslVidMemFree = grapicslVidMemFree;
	}

	public String getDeviceID() {
		return DeviceID;
	}

	public void setDeviceID(String deviceID) {
		this.DeviceID = deviceID;
	}

	public String getVideoModeDescription() {
		return VideoModeDescription;
	}

	public void setVideoModeDescription(String videoModeDescription) {
		this.VideoModeDescription = videoModeDescription;
	}

	public String getGraphicsName() {
		return GraphicsName;
	}

	public void setGraphicsName(String graphicsName) {
		this.GraphicsName = graphicsName;
	}

	public String getGraphColor() {
		return GraphColor;
	}

	public void setGraphColor(String graphColor) {
		this.GraphColor = graphColor;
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
		// No "this." is needed because the parameter begins lowercase and the field uppercase;
		// giving the parameter the field's exact name would turn this line into a self-assignment.
		GraphicsDescript = graphicsDescript;
	}

	public String getGraphicslVidMemTotal() {
		return GraphicslVidMemTotal;
	}

	public void setGraphicslVidMemTotal(String graphicslVidMemTotal) {
		GraphicslVidMemTotal = graphicslVidMemTotal;
	}
	
	
}
