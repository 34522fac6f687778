/*
 * Stand-in for the IServer device's peripheral manager (port 10180), not the device.
 *
 * Modules and commands it accepts (request <peripheralManageRequest>, reply
 * <peripheralManageResponse>; the data is the "peripherals" part of stubs/device.json):
 * - NFC, IDCard: ReadCard -> OK, retVale1... = the card the data file puts on that reader.
 * - POS_CSYH: QueryBalance (param1 56) -> OK, retVale1 = the card balance in fen, 12 digits.
 *   Payment (param1 57, param2 = amount in fen, 12 digits) -> NG 未支付: the stand-in takes no
 *   payment. Only a test's PaymentGate can let it through; then it deducts the amount from the
 *   balance and answers OK, retVale1 = the amount, retVale2 = the balance left.
 * - Any other module or command, a bad amount, a balance too low -> NG with a message.
 */
package com.zenralio.iserver.device;

import java.io.StringReader;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.simple.JSONObject;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import com.thoughtworks.xstream.XStream;
import com.zenralio.iserver.api.idcard.obj.PeripheralManageResponse;
import com.zenralio.iserver.api.idcard.obj.RetList;

public class PeripheralService implements Service {

	private final JSONObject data;
	private long balance;
	private PaymentGate gate = PaymentGate.DECLINE;

	public PeripheralService(JSONObject data) {
		this.data = data;
		Map<?, ?> pos = (Map<?, ?>) data.get("POS_CSYH");
		balance = pos == null ? 0 : Long.parseLong(String.valueOf(pos.get("balance")));
	}

	/** Hands in the payment check of the POS terminal (PaymentGate.DECLINE is the stand-in's own). */
	public synchronized void paymentGate(PaymentGate gate) {
		this.gate = gate;
	}

	@Override
	public synchronized String answer(String request) throws Exception {
		Document doc = parse(request);
		String module = text(doc, "moduleName");
		String command = text(doc, "command");
		Object card = data.get(module);
		if ((module.equals("NFC") || module.equals("IDCard")) && card instanceof Map) {
			return command.equals("ReadCard") ? reply(null, DeviceStandIn.fill(new RetList(), (Map<?, ?>) card))
					: reply("不支持的命令：" + command, null);
		}
		if (!module.equals("POS_CSYH")) {
			return reply("模块不存在：" + module, null);
		}
		RetList ret = new RetList();
		switch (command + "/" + text(doc, "param1")) {
		case "QueryBalance/56":
			ret.setRetVale1(String.format("%012d", balance));
			return reply(null, ret);
		case "Payment/57":
			String amount = text(doc, "param2");
			if (!amount.matches("\\d{12}")) {
				return reply("金额格式错误：" + amount, null);
			}
			if (!gate.paid("POS_CSYH Payment " + amount)) {
				return reply("未支付", null);
			}
			if (Long.parseLong(amount) > balance) {
				return reply("余额不足", null);
			}
			balance -= Long.parseLong(amount);
			ret.setRetVale1(amount);
			ret.setRetVale2(String.format("%012d", balance));
			return reply(null, ret);
		default:
			return reply("不支持的命令：" + command, null);
		}
	}

	/** An OK reply carrying ret, or an NG one with the message where ret is null. */
	private static String reply(String failure, RetList ret) {
		PeripheralManageResponse resp = new PeripheralManageResponse();
		resp.setResponseResult(ret == null ? "NG" : "OK");
		resp.setResponseMsg(ret == null ? failure : "成功");
		if (ret != null) {
			resp.setRetList(ret);
		}
		XStream xstream = new XStream();
		xstream.alias("peripheralManageResponse", PeripheralManageResponse.class);
		return xstream.toXML(resp);
	}

	static Document parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/** The text of the first element named tag, "" where there is none. */
	static String text(Document doc, String tag) {
		return doc.getElementsByTagName(tag).getLength() == 0 ? "" : doc.getElementsByTagName(tag).item(0).getTextContent().trim();
	}
}
