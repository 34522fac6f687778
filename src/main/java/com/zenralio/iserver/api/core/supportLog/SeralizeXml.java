/*
 * Turns an IserverLog into an XML string with XStream and puts a UTF-8 XML declaration in front of
 * it.
 */
package com.zenralio.iserver.api.core.supportLog;

import com.zenralio.iserver.api.core.supportLog.obj.IserverLog;
import com.thoughtworks.xstream.XStream;

import org.apache.log4j.Logger;

/**
 * 序列化xml
 */
public class SeralizeXml {
	private static Logger log = Logger.getLogger(SeralizeXml.class);
		
	/**
	 * 将日志对象序列化为xml字串
	 * @param iserverLog 日志对象
	 * @return xml字串，失败时返回null
	 */
	public static String toIserverLogXml(IserverLog iserverLog){		
		XStream xstream = new XStream();
		// The alias makes the root element IserverLog instead of the full class name; field names
		// become the child element names.
		xstream.alias("IserverLog",IserverLog.class);
		String logStr = null;
		try {
			logStr = xstream.toXML(iserverLog);
			logStr = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"+logStr;
			log.info("序列化xml成功");
		} catch (RuntimeException e) {
			log.warn("序列化xml失败！");
			return null;
		}
		return logStr;
	}
}
