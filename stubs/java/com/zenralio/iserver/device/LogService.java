/*
 * Stand-in for the IServer device's log service (the port of config item CTLogRepoter_mgrport),
 * not the device: it keeps each <IserverLog> record it receives, as the fields it was sent.
 */
package com.zenralio.iserver.device;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LogService implements Service {

	private final List<Map<String, String>> records = new ArrayList<Map<String, String>>();

	/** The records received so far, oldest first. */
	public synchronized List<Map<String, String>> records() {
		return new ArrayList<Map<String, String>>(records);
	}

	@Override
	public synchronized String answer(String request) throws Exception {
		Map<String, String> record = fields(request, "IserverLog");
		if (record == null) {
			return DeviceStandIn.CMD_NOT_FOUND;
		}
		records.add(record);
		return "成功";
	}

	/** The log client decodes the reply as GBK. */
	@Override
	public String replyCharset() {
		return "GBK";
	}

	/** The child elements of an XML document whose root is root, name to text; null for others. */
	static Map<String, String> fields(String xml, String root) throws Exception {
		Element e = PeripheralService.parse(xml.trim()).getDocumentElement();
		if (!e.getTagName().equals(root)) {
			return null;
		}
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				map.put(n.getNodeName(), n.getTextContent());
			}
		}
		return map;
	}
}
