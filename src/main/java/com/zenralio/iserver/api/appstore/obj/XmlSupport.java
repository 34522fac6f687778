/*
 * Deserializes an AppStoreServicesRes reply into an AppStoreResponse, using a new XStream per
 * call.
 */
package com.zenralio.iserver.api.appstore.obj;

import java.util.Collection;
import java.util.Map;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

public class XmlSupport {

	public static AppStoreResponse parseIServerResponseBase(String xmlContent)
			throws Exception {
		XStream xstream = new XStream();
		// Clearing all permissions first means only null, primitives, String, Collection and Map
		// types, and classes under the obj package (subpackages included), can be built; any other
		// type makes fromXML throw.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] { String.class });
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		xstream.allowTypesByWildcard(new String[] { "com.zenralio.iserver.api.appstore.obj.**" });
		xstream.alias("AppStoreServicesRes", AppStoreResponse.class);
		// The cast throws ClassCastException if the root maps to another allowed type, such as a
		// list.
		AppStoreResponse obj = (AppStoreResponse) xstream.fromXML(xmlContent);
		return obj;
	}

}
