package com.zenralio.iserver.api.comm.obj;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

public class XmlSupport {
	public static ResponseBase parseIServerResponseBase(String xmlContent)
			throws Exception {

		XStream xstream = new XStream();
		xstream.alias("ResponseBase", ResponseBase.class);
		xstream.alias("MessageContent", MessageContent.class);

		// Nothing is allowed at first. Then null, primitives, String, these two classes and
		// anything under com.zenralio.iserver.api are added. Any other type in the XML makes fromXML
		// throw.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] { String.class, ResponseBase.class,
				MessageContent.class });
		xstream.allowTypesByWildcard(new String[] { "com.zenralio.iserver.api.**" });

		return (ResponseBase) xstream.fromXML(xmlContent);
	}

	public static String formatIServerResponseBase(ResponseBase obj)
			throws Exception {

		XStream xstream = new XStream();
		// Uses the same aliases as parsing, so the output can be read back by
		// parseIServerResponseBase.
		xstream.alias("ResponseBase", ResponseBase.class);
		xstream.alias("MessageContent", MessageContent.class);

		return xstream.toXML(obj);
	}
}
