/*
 * Turns an XML reply into a peripheralManageResponse object with a freshly built XStream instance.
 * The permissions start from none and then admit nulls, primitives, String, any Collection or Map,
 * and every class in this package. The element names peripheralManageResponse and retList are
 * mapped to their classes.
 */
package com.zenralio.iserver.api.nfc.obj;

import java.util.Collection;
import java.util.Map;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

/**
 * <b>描述: </b>XML序列化感知<br>
 * <b>用法: </b>通过该类支持XML的反序列化<br>
 **/
public class XmlSupport {
	
	public static peripheralManageResponse parseIServerResponseBase(String contentXml) throws Exception {
		XStream xstream = new XStream();
		// Clearing every permission first means XStream can only create the types allowed on the
		// following lines, and any other class in the XML makes fromXML throw.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] { String.class, peripheralManageResponse.class, retList.class });
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		xstream.allowTypesByWildcard(new String[] { XmlSupport.class.getPackage().getName() + ".*" });
		xstream.alias("peripheralManageResponse", peripheralManageResponse.class);
		xstream.alias("retList", retList.class);
		return (peripheralManageResponse) xstream.fromXML(contentXml);
	}
}
