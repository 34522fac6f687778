package com.zenralio.iserver.api.support;

import com.zenralio.iserver.api.support.obj.ConfigItem;
import com.zenralio.iserver.api.support.obj.IServerConfigCommand;
import com.zenralio.iserver.api.support.obj.IServerConfigResponse;
import com.zenralio.iserver.api.support.obj.ResultObj;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.Map;

public class IServerConfigXmlEncoder {
	
	/**
	 * NoTypePermission.NONE clears every permission granted before it, so it must stay first.
	 * After that, fromXML rejects any type not allowed below with a ForbiddenClassException. The
	 * ".*" wildcard covers only classes directly in the obj package, not its subpackages.
	 * IServerXmlEncoder builds its parsers here too.
	 */
	static XStream createXStream() {
		XStream xstream = new XStream();
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.addPermission(ArrayTypePermission.ARRAYS);
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		xstream.allowTypes(new Class[] { String.class, java.util.Date.class,
				java.math.BigDecimal.class, java.math.BigInteger.class });
		xstream.allowTypesByWildcard(new String[] { IServerConfigCommand.class.getPackage().getName() + ".*" });
		return xstream;
	}
	
	public static IServerConfigResponse parseIServerConfigResponse(String xmlContent) throws Exception {
		XStream xstream=createXStream();
		xstream.alias("IServerConfigResponse", IServerConfigResponse.class);
		xstream.alias("resultObj", ResultObj.class);
		// The cast throws ClassCastException if the root element maps to another allowed type. The
		// aliases must match formatIServerConfigResponse.
		return (IServerConfigResponse) xstream.fromXML(xmlContent);
	}


	public static IServerConfigCommand parseIServerConfigCommand(String xmlContent) throws Exception {
		XStream xstream=createXStream();
		xstream.alias("IServerConfigCommand", IServerConfigCommand.class);
		xstream.alias("configItem", ConfigItem.class);
		// As above, the aliases must match formatIServerConfigCommand, or parsing fails on unknown
		// elements.
		return (IServerConfigCommand) xstream.fromXML(xmlContent);
	}

}
