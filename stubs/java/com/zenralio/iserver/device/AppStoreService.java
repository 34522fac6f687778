/*
 * Stand-in for the IServer device's app store service (port 10190), not the device.
 *
 * The app store is billed: the stand-in answers every command NG, resCode 1001, resMsg
 * 应用商店服务未付费. Only a test's PaymentGate can switch it to paid; then it carries out on the
 * apps it holds (the "appstore" part of stubs/device.json: "catalog" the store offers,
 * "installed" the apps on the device):
 * - Install (paramList = app IDs of the catalog) -> adds them to the installed apps;
 * - Uninstall (paramList = installed app IDs) -> removes them;
 * each OK with resCode 0000. An app it cannot install or remove: NG 1003 and nothing changes; any
 * other command: NG 1002 该命令未找到.
 */
package com.zenralio.iserver.device;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.simple.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import com.thoughtworks.xstream.XStream;
import com.zenralio.iserver.api.appstore.obj.AppStoreResponse;

public class AppStoreService implements Service {

	private final List<?> catalog;
	private final Set<String> installed = new LinkedHashSet<String>();
	private PaymentGate gate = PaymentGate.DECLINE;

	public AppStoreService(JSONObject data) {
		catalog = data.get("catalog") instanceof List ? (List<?>) data.get("catalog") : new ArrayList<Object>();
		if (data.get("installed") instanceof List) {
			for (Object id : (List<?>) data.get("installed")) {
				installed.add(String.valueOf(id));
			}
		}
	}

	/** Hands in the store's payment check (PaymentGate.DECLINE is the stand-in's own). */
	public synchronized void paymentGate(PaymentGate gate) {
		this.gate = gate;
	}

	/** The IDs of the apps installed now. */
	public synchronized List<String> installed() {
		return new ArrayList<String>(installed);
	}

	@Override
	public synchronized String answer(String request) throws Exception {
		Document doc = PeripheralService.parse(request);
		String command = PeripheralService.text(doc, "command");
		List<String> ids = new ArrayList<String>();
		NodeList strings = doc.getElementsByTagName("string");
		for (int i = 0; i < strings.getLength(); i++) {
			ids.add(strings.item(i).getTextContent().trim());
		}
		if (!gate.paid("AppStore " + command)) {
			return reply("1001", "应用商店服务未付费");
		}
		boolean install = command.equals("Install");
		if (!install && !command.equals("Uninstall")) {
			return reply("1002", DeviceStandIn.CMD_NOT_FOUND);
		}
		for (String id : ids) {
			if (install ? !catalog.contains(id) : !installed.contains(id)) {
				return reply("1003", (install ? "商店中没有该应用：" : "该应用未安装：") + id);
			}
		}
		if (install) {
			installed.addAll(ids);
		} else {
			installed.removeAll(ids);
		}
		return reply("0000", "成功");
	}

	/** The reply with the code and message; resResult OK for code 0000, else NG. */
	private static String reply(String code, String msg) {
		AppStoreResponse resp = new AppStoreResponse();
		resp.setResCode(code);
		resp.setResMsg(msg);
		resp.setResResult(code.equals("0000") ? "OK" : "NG");
		XStream xstream = new XStream();
		xstream.alias("AppStoreServicesRes", AppStoreResponse.class);
		return xstream.toXML(resp);
	}
}
