/*
 * Builds API objects by type and defines the result codes, messages and enums they share.
 * getIServerAPI switches on an API_TYPE value and constructs a new object of the matching
 * subclass, passing it the oAuthVersion string. Callers receive the IServerApiBase type and cast
 * it to the concrete class to reach that class's own methods, as main does for NFC. The private
 * constructor limits use to the static members.
 */
package com.zenralio.iserver.api;

import com.zenralio.iserver.api.ap.IServerAPAPI;
import com.zenralio.iserver.api.app.IServerAPPAPI;
import com.zenralio.iserver.api.appstore.IServerAppStoreAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.bo.IServerBoAPI;
import com.zenralio.iserver.api.comm.IServerCommAPI;
import com.zenralio.iserver.api.core.IServerCoreAPI;
import com.zenralio.iserver.api.core.IServerLogAPI;
import com.zenralio.iserver.api.environment.IServerNetWorkAPI;
import com.zenralio.iserver.api.idcard.IServerIDCardAPI;
import com.zenralio.iserver.api.middleware.IServerMiddlewareAPI;
import com.zenralio.iserver.api.nfc.IServerNfcAPI;
import com.zenralio.iserver.api.nfc.obj.UserBaseInfo;
import com.zenralio.iserver.api.plat.IServerUploadAPI;
import com.zenralio.iserver.api.pos.IServerPosAPI;
import com.zenralio.iserver.api.statellite.IServerStatelliteAPI;
import com.zenralio.iserver.api.system.IServerLogonUserAPI;
import com.zenralio.iserver.api.system.IServerProviderAPI;
import com.zenralio.iserver.api.system.IServerSystemInfoAPI;
import com.zenralio.iserver.api.userabout.IServerUserAbout;

import java.util.List;

import org.apache.log4j.Logger;

public class IServerAPI {

	private static Logger log = Logger.getLogger(IServerAPI.class);

	// 定义通用调用结果返回
	public static final int API_CODE_OK = 0; // 表示接口调用成功
	/**
	 * Success is 0 and every failure code here is negative: -1 to -3 describe the call itself,
	 * while -10 and -11 report connection problems.
	 */
	public static final int API_CODE_NG = -1; // 表示接口调用失败
	public static final int API_CODE_UNAVAILABLE = -2; // 表示接口未开放
	public static final int API_CODE_UNSUPPORT = -3; // 表示接口不支持
	public static final int API_CODE_CONN_TIMEOUT = -10; // 表示接口连接超时
	public static final int API_CODE_CONN_NG = -11; // 表示接口连接失败
	/**
	 * Message texts paired with the codes above; the factory's default branch sets
	 * API_CODE_UNSUPPORT together with API_MSG_UNSUPPORT.
	 */
	public static final String API_MSG_OK = "成功";
	public static final String API_MSG_NG = "失败";
	public static final String API_MSG_UNAVAILABLE = "接口未开放";
	public static final String API_MSG_UNSUPPORT = "接口不支持";
	public static final String API_MSG_CMD_NOTFOUND = "该命令未找到";
	public static final String API_MSG_ANA_FAILURE = "解析失败";

	// 定义组件状态
	public enum API_COMPONENT_STATUS {
		STATUS_ON, STATUS_OFF, STATUS_DISABLE
	}

	// 接口调用的结果值定义
	public enum API_RESULT_TYPE {
		API_CALL_OK, API_CALL_NG
	}

	// 接口类型定义
	public enum API_TYPE {
		/**
		 * Keys for getIServerAPI; each constant except API_TYPE_USER maps to one concrete API
		 * class in the switch below.
		 */
		API_TYPE_CORE, API_TYPE_USER, API_TYPE_LOGIN, API_TYPE_APPS, API_TYPE_NETWORK, API_TYPE_LOG, API_TYPE_SYSTEMINFO, API_TYPE_STATELLITE, API_TYPE_MIDDLEWARE,

		API_TYPE_PROVIDER, API_TYPE_AP, API_TYPE_PLAT, API_TYPE_BO, API_TYPE_COMM, API_TYPE_NFC, API_TYPE_IDCARD, API_TYPE_ABOUT_USER, API_TYPE_POS, API_TYPE_APPSTORE
	}

	public enum API_DISPLAY_SWITCH {
		Slave_Modules, HDMI_Input, Cloud_Terminal, Default
	}

	public enum RESOLUTION_TYPE {
		RESOLUTION_1024_768_32_60, RESOLUTION_1024_768_16_60
	}

	public enum COMMAND_TYPE {
		COMMAND_ZERO, COMMAND_ONE, COMMAND_TWO, COMMAND_THREE
	}

	public enum PRIORITY_TASK {
		PRIORITY_ZERO, PRIORITY_ONE, PRIORITY_TWO, PRIORITY_THREE, PRIORITY_FOUR
	}

	private IServerAPI() {
	}

	/**
	 * Each call builds a new instance, and nothing is cached. A null apiType makes the enum switch
	 * throw NullPointerException before any case runs.
	 */
	public static IServerApiBase getIServerAPI(String oAuthVersion,
			API_TYPE apiType) {
		IServerApiBase api = null;
		switch (apiType) {
		case API_TYPE_CORE:
			api = new IServerCoreAPI(oAuthVersion);
			break;
		// API_TYPE_USER leaves api as null, so callers asking for it get null back and must check
		// before use.
		case API_TYPE_USER:
			// 用户接口未提供，返回 null
			break;
		case API_TYPE_LOGIN:
			api = new IServerLogonUserAPI(oAuthVersion);
			break;
		case API_TYPE_APPS:
			api = new IServerAPPAPI(oAuthVersion);
			break;
		case API_TYPE_NETWORK:
			api = new IServerNetWorkAPI(oAuthVersion);
			break;
		case API_TYPE_LOG:
			api = new IServerLogAPI(oAuthVersion);
			break;
		case API_TYPE_SYSTEMINFO:
			api = new IServerSystemInfoAPI(oAuthVersion);
			break;
		case API_TYPE_STATELLITE:
			api = new IServerStatelliteAPI(oAuthVersion);
			break;
		case API_TYPE_MIDDLEWARE:
			api = new IServerMiddlewareAPI(oAuthVersion);
			break;
		case API_TYPE_PROVIDER:
			api = new IServerProviderAPI(oAuthVersion);
			break;
		case API_TYPE_AP:
			api = new IServerAPAPI(oAuthVersion);
			break;
		case API_TYPE_PLAT:
			api = new IServerUploadAPI(oAuthVersion);
			break;
		case API_TYPE_BO:
			api = new IServerBoAPI(oAuthVersion);
			break;
		case API_TYPE_COMM:
			api = new IServerCommAPI(oAuthVersion);
			break;
		case API_TYPE_NFC:
			api = new IServerNfcAPI(oAuthVersion);
			break;
		case API_TYPE_IDCARD:
			api = new IServerIDCardAPI(oAuthVersion);
			break;
		case API_TYPE_ABOUT_USER:
			api = new IServerUserAbout(oAuthVersion);
			break;
		case API_TYPE_POS:
			api = new IServerPosAPI(oAuthVersion);
			break;
		case API_TYPE_APPSTORE:
			api = new IServerAppStoreAPI(oAuthVersion);
			break;
		// Runs only for a constant without its own case. The base class is returned with its
		// result already marked as a failed, unsupported call, so callers can inspect API_RET
		// instead of receiving null.
		default:
			api = new IServerApiBase(oAuthVersion);
			api.API_RET.setAPI_RET(API_RESULT_TYPE.API_CALL_NG);
			api.API_RET.setERR_CODE(API_CODE_UNSUPPORT);
			api.API_RET.setERR_MESSAGE(API_MSG_UNSUPPORT);
			break;
		}
		return api;
	}

	/**
	 * Manual run of the NFC path: requests the NFC API for version "1.0", fetches the user list
	 * and prints the account ID, phone and name of each entry.
	 */
	public static void main(String[] args) throws Exception {
		IServerNfcAPI api = (IServerNfcAPI) IServerAPI.getIServerAPI("1.0",
				IServerAPI.API_TYPE.API_TYPE_NFC);
		 // The cast holds because API_TYPE_NFC builds an IServerNfcAPI; if the call returned null,
		 // list.size() in the loop would throw.
		 List<UserBaseInfo> list=api.sendIServerUserList();
		System.out.println("kaishi ");
		for (int i = 0; i < list.size(); i++) {
			System.out.println(list.get(i).getAccountID());
			System.out.println(list.get(i).getTelePhone());
			System.out.println(list.get(i).getUserName());
		}

		
	}

}
