/*
 * Turns a peripheral-management response XML string into a PeripheralManageResponse with XStream,
 * limiting which classes the XML may name. The method builds a new XStream on each call, so no
 * parser state is shared between calls.
 */
package com.zenralio.iserver.api.idcard.obj;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

/**
 * 解析XML数据
 * 
 * @description 解析XML
 */
public class XmlSupport {
	
	/**
	 * 外设管理响应XML反序列化
	 * 
	 * @param xmlContent
	 * @return
	 * @throws Exception
	 */
	public static PeripheralManageResponse parseIServerResponseBase(String xmlContent) throws Exception {
		XStream xstream = new XStream();
		// Clearing every permission first means only the types allowed below can be created; any
		// other class named in the XML makes fromXML throw.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] { String.class, PeripheralManageResponse.class, RetList.class });
		xstream.allowTypesByWildcard(new String[] { XmlSupport.class.getPackage().getName() + ".*" });
		xstream.alias("peripheralManageResponse", PeripheralManageResponse.class);
		xstream.alias("retList", RetList.class);
		
		// The cast fails if the root element maps to another allowed type, such as retList, and
		// the exception goes to the caller.
		PeripheralManageResponse obj = (PeripheralManageResponse) xstream.fromXML(xmlContent);
		return obj;
	}

}
