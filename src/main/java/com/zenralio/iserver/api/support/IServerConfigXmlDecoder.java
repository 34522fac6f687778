/*
 * Serializes configuration command and response objects to XML with XStream, mapping each class to
 * a short element name through aliases. Each call builds a new XStream, so the two methods share
 * no configuration. The parsers in IServerConfigXmlEncoder register the same aliases, so any alias
 * change must be made in both classes.
 */
package com.zenralio.iserver.api.support;

import com.zenralio.iserver.api.support.obj.ConfigItem;
import com.zenralio.iserver.api.support.obj.IServerConfigCommand;
import com.zenralio.iserver.api.support.obj.IServerConfigResponse;
import com.zenralio.iserver.api.support.obj.ResultObj;
import com.thoughtworks.xstream.XStream;

public class IServerConfigXmlDecoder {
	
	
	public static String formatIServerConfigResponse(IServerConfigResponse obj) throws Exception {
		XStream xstream=new XStream();
		xstream.alias("IServerConfigResponse", IServerConfigResponse.class);
		xstream.alias("resultObj", ResultObj.class);
        return xstream.toXML(obj);
	}


	public static String formatIServerConfigCommand(IServerConfigCommand obj) throws Exception {
		XStream xstream=new XStream();
		xstream.alias("IServerConfigCommand", IServerConfigCommand.class);
		xstream.alias("configItem", ConfigItem.class);
        return xstream.toXML(obj);
	}


	
	/**
	 * Prints the XML for a command with only type "1" set, or prints the exception message if
	 * serialization fails.
	 */
	public static void main(String[] args) {
		IServerConfigCommand obj = new IServerConfigCommand();
		obj.setCommandType("1");
		try {
			String xmlContent = formatIServerConfigCommand(obj);
			System.out.println(xmlContent);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

}
