package com.zenralio.iserver.api.statellite;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.statellite.info.ChannelInfo;
import com.zenralio.iserver.api.support.IServerXmlDecoder;
import com.zenralio.iserver.api.support.obj.HardWareInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.simple.JSONObject;

/**
 * Satellite card API. Each call serialises a HardWareInfo command to XML, sends it through
 * sendMsgToIServerServices, and converts the text reply into a ChannelInfo result.
 */
public class IServerStatelliteAPI extends IServerApiBase implements IServerApiIF {

	private static Logger log = Logger.getLogger(IServerStatelliteAPI.class);

	 /*****************************************************************************************************************
	  *                                       H2-010  衛星卡 API
	  *****************************************************************************************************************/

	 /**
	  * H2-010-10 获得卫星卡pid和table id配置  Slave_AcceptanceCard_GetChannelParam
	  *
	  * @return ChannelInfo 配置結果
	  */
	 public ChannelInfo getStatellite_Channel_Param(){
		 log.info("H2-010-10 获得卫星卡pid和table id配置-START");
		 // On failure, the returned object carries only API_RET. Its channel fields stay at their
		 // defaults.
		 ChannelInfo retVal = new ChannelInfo();

		 HardWareInfo objCmd= new HardWareInfo();
		 // ハードウェアコマンドを設定
		 objCmd.setHardWareCmd("Slave_AcceptanceCard_GetChannelParam");

		 // リクエストパラメータ
		 String data = "";
		 String cmdXml = "";
		 try {
			 // 送信コマンドXMLに変換
			 cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		 } catch (Exception e) {

			 // No path throws. Every failure returns the new ChannelInfo with API_CALL_NG and
			 // ERR_CODE -1, so callers must check API_RET before reading any fields.
			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(-1);
			 retVal.API_RET.setERR_MESSAGE("失败|" +e.getMessage());
			 log.info("H2-010-10 序列化失败" + e.getMessage());
			 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
			 return retVal;
		 }

		 // メッセージを送る
		 try {
			 // Both the getter and the setter send to 10097. Transport exceptions are turned into
			 // an NG result instead of propagating.
			 data = sendMsgToIServerServices(10097, cmdXml);
		 } catch (Exception e) {

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(-1);
			 retVal.API_RET.setERR_MESSAGE("失败|" +e.getMessage());
			 log.info("H2-010-10 通信失败" + e.getMessage());
			 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
			 return retVal;
		 }

		 // Order matters: the exact replies "NG" and "该命令未找到" are matched before the generic
		 // non-blank branch. StringUtils.equals accepts null, so a null reply falls through to the
		 // final else.
		 if (StringUtils.equals("NG",data)) {
			 // サービスからNG

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(-1);
			 retVal.API_RET.setERR_MESSAGE("失败");
			 log.info("H2-010-10 通信失败 返回值为 NG");
			 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
			 return retVal;
		 } else if (StringUtils.equals("该命令未找到", data)) {
			 // サービスからNG

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(-1);
			 retVal.API_RET.setERR_MESSAGE("该命令未找到");
			 log.info("H2-010-10 通信失败 【该命令未找到】");
			 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
			 return retVal;

		 } else if (!StringUtils.isEmpty(data) && !StringUtils.isBlank(data)) {
			 // サービスから正規Json対象

			 //エラーが発生しました
			 if ( data.indexOf("False:")!=-1) {

				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				 retVal.API_RET.setERR_CODE(-1);
				 retVal.API_RET.setERR_MESSAGE(data);
				 log.info("H2-010-10 通信失败：【" + data + "】");
				 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
				 return retVal;
			 }

			 // Json对象取得
			 JSONObject jsonObject = this.getJSONObject(data);
			 if (jsonObject == null) {

				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				 retVal.API_RET.setERR_CODE(-1);
				 retVal.API_RET.setERR_MESSAGE("解析失败");
				 log.info("H2-010-10 获取Json对象失败");
				 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
				 return retVal;
			 }

			 // String.valueOf turns a missing "status" key into "null", so a reply without status
			 // fails here. The match against "ok" is case-sensitive.
			 if (!StringUtils.equals(String.valueOf(jsonObject.get("status")),"ok")) {
				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				 retVal.API_RET.setERR_CODE(-1);
				 retVal.API_RET.setERR_MESSAGE("失败");
				 log.info("H2-010-10 获取Tuner状态失败");
				 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
				 return retVal;
			 }

			 // Missing keys come back as the four-letter string "null", not Java null. For
			 // example, a reply lacking "pid3" gives getPid3() == "null".
			 retVal.setStatus(String.valueOf(jsonObject.get("status")));
			 retVal.setCh1(String.valueOf(jsonObject.get("ch1")));
			 retVal.setPid1(String.valueOf(jsonObject.get("pid1")));
			 retVal.setTable_id1(String.valueOf(jsonObject.get("table_id1")));
			 retVal.setCh2(String.valueOf(jsonObject.get("ch2")));
			 retVal.setPid2(String.valueOf(jsonObject.get("pid2")));
			 retVal.setTable_id2(String.valueOf(jsonObject.get("table_id2")));
			 retVal.setCh3(String.valueOf(jsonObject.get("ch3")));
			 retVal.setPid3(String.valueOf(jsonObject.get("pid3")));
			 retVal.setTable_id3(String.valueOf(jsonObject.get("table_id3")));
			 retVal.setCh4(String.valueOf(jsonObject.get("ch4")));
			 retVal.setPid4(String.valueOf(jsonObject.get("pid4")));
			 retVal.setTable_id4(String.valueOf(jsonObject.get("table_id4")));
			 retVal.setCh5(String.valueOf(jsonObject.get("ch5")));
			 retVal.setPid5(String.valueOf(jsonObject.get("pid5")));
			 retVal.setTable_id5(String.valueOf(jsonObject.get("table_id5")));
			 retVal.setCh6(String.valueOf(jsonObject.get("ch6")));
			 retVal.setPid6(String.valueOf(jsonObject.get("pid6")));
			 retVal.setTable_id6(String.valueOf(jsonObject.get("table_id6")));

			 // This is the only path that reports API_CALL_OK. The channel fields above are set
			 // only when it is reached.
			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
			 retVal.API_RET.setERR_CODE(0);
			 retVal.API_RET.setERR_MESSAGE("成功");
			 log.info("H2-010-10 解析成功【" + data + "】");
			 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
			 return retVal;

		 } else {
			 // 返り値は null

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(-1);
			 retVal.API_RET.setERR_MESSAGE("失败");
			 log.info("H2-010-10 通信失败 返回值为 【null】");
			 log.info("H2-010-10 获得卫星卡pid和table id配置-END");
			 return retVal;
		 }

	 }

	 /**
	  * H2-010-11 设置卫星卡pid和table id配置  Slave_AcceptanceCard_SetChannelParam
	  *
	  * @param ci　参数
	  * @return ChannelInfo 配置結果
	  */
	 public ChannelInfo setStatellite_Channel_Param(ChannelInfo ci) {

		 log.info("H2-010-11 设置卫星卡pid和table id配置-START");

		 ChannelInfo retVal = new ChannelInfo();

		 // A null argument is rejected before the command JSON is built, since building it would
		 // call getters on ci.
		 if (ci == null) {
			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(-1);
			 retVal.API_RET.setERR_MESSAGE("失败");
			 log.info("H2-010-11 参数为空");
			 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
			 return retVal;
		 }

		 HardWareInfo objCmd= new HardWareInfo();

		 // チャンネル設定Jsonを作成
		 String type = "{"
				 + "\"ch1\":" + ci.getCh1() + ","
				 + "\"pid1\":\"" + ci.getPid1() + "\","
				 + "\"table_id1\":\"" + ci.getTable_id1() + "\","

				 + "\"ch2\":" + ci.getCh2() + ","
				 + "\"pid2\":\"" + ci.getPid2() + "\","
				 + "\"table_id2\":\"" + ci.getTable_id2() + "\","

				 + "\"ch3\":" + ci.getCh3() + ","
				 + "\"pid3\":\"" + ci.getPid3() + "\","
				 + "\"table_id3\":\"" + ci.getTable_id3() + "\","

				 + "\"ch4\":" + ci.getCh4() + ","
				 + "\"pid4\":\"" + ci.getPid4() + "\","
				 + "\"table_id4\":\"" + ci.getTable_id4() + "\","

				 + "\"ch5\":" + ci.getCh5() + ","
				 + "\"pid5\":\"" + ci.getPid5() + "\","
				 + "\"table_id5\":\"" + ci.getTable_id5() + "\","

				 + "\"ch6\":" + ci.getCh6() + ","
				 + "\"pid6\":\"" + ci.getPid6() + "\","
				 + "\"table_id6\":\"" + ci.getTable_id6() + "\""
				 + "}";
		 // Above, ch values are written without quotes, while pid and table_id values are quoted.
		 // Nothing is escaped. For example, ch1 "3" and pid1 "256" give
		 // {"ch1":3,"pid1":"256",...}, but a null ch1 gives "ch1":null. The whole JSON goes to the
		 // service as a single parameter.
		 List<String> lst = new ArrayList<String>();
		 lst.add(type);
		 log.info("发送命令：" + type);
		 // ハードウェアコマンドを設定
		 objCmd.setHardWareCmd("Slave_AcceptanceCard_SetChannelParam");
		 // リクエストパラメータを設定
		 objCmd.setHardWareParams(lst);

		 // リクエストパラメータ
		 String data = "";
		 String cmdXml = "";
		 try {
			 // 送信コマンドXMLに変換
			 cmdXml = IServerXmlDecoder.formatIServerHardWareCommand(objCmd);
		 } catch (Exception e) {

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(-1);
			 retVal.API_RET.setERR_MESSAGE("失败|" +e.getMessage());
			 log.info("H2-010-11 序列化失败" + e.getMessage());
			 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
			 return retVal;
		 }

		 // メッセージを送る
		 try {
			 data = sendMsgToIServerServices(10097, cmdXml);
		 } catch (Exception e) {

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(-1);
			 retVal.API_RET.setERR_MESSAGE("失败|" +e.getMessage());
			 log.info("H2-010-11 通信失败" + e.getMessage());
			 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
			 return retVal;
		 }

		 if (StringUtils.equals("NG",data)) {
			 // サービスからNG

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(-1);
			 retVal.API_RET.setERR_MESSAGE("失败");
			 log.info("H2-010-11 通信失败 返回值为 NG");
			 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
			 return retVal;
		 } else if (StringUtils.equals("该命令未找到", data)) {
			 // サービスからNG

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(-1);
			 retVal.API_RET.setERR_MESSAGE("该命令未找到");
			 log.info("H2-010-11 通信失败 【该命令未找到】");
			 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
			 return retVal;

		 } else if (!StringUtils.isEmpty(data) && !StringUtils.isBlank(data)) {
			 // サービスから正規Json対象

			 //エラーが発生しました
			 if ( data.indexOf("False:")!=-1) {

				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				 retVal.API_RET.setERR_CODE(-1);
				 retVal.API_RET.setERR_MESSAGE(data);
				 log.info("H2-010-11 通信失败：【" + data + "】");
				 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
				 return retVal;
			 }

			 // Json对象取得
			 JSONObject jsonObject = this.getJSONObject(data);
			 if (jsonObject == null) {

				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				 retVal.API_RET.setERR_CODE(-1);
				 retVal.API_RET.setERR_MESSAGE("解析失败");
				 log.info("H2-010-11 获取Json对象失败");
				 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
				 return retVal;
			 }

			 String temp=String.valueOf(jsonObject.get("status"));

			 if (StringUtils.equals(temp,"ok")) {
				 // The setter stores "OK" in upper case, while the getter stores the reply's raw
				 // status, which is "ok".
				 retVal.setStatus("OK");

				 // Success for the setter is decided only by the reply status. No channel values
				 // are read back from the reply.
				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
				 retVal.API_RET.setERR_CODE(0);
				 retVal.API_RET.setERR_MESSAGE("成功");
				 log.info("H2-010-11 解析成功【" + data + "】");
				 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
				 return retVal;
			 } else {

				 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
				 retVal.API_RET.setERR_CODE(-1);
				 retVal.API_RET.setERR_MESSAGE("失败");
				 log.info("H2-010-11 设置卫星卡pid和table id配置失败");
				 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
				 return retVal;
			 }

		 } else {
			 // 返り値は null

			 retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			 retVal.API_RET.setERR_CODE(-1);
			 retVal.API_RET.setERR_MESSAGE("失败");
			 log.info("H2-010-11 通信失败 返回值为 【null】");
			 log.info("H2-010-11 设置卫星卡pid和table id配置-END");
			 return retVal;
		 }
	 }

}
