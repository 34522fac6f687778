/*
 * Reads and writes the logon-user settings held by the iServer configuration service, one setting
 * per command. Each getter builds a command string with IServerConfigSupport, sends it through the
 * inherited sendMsgToIServerConfigrationServices, and wraps the reply in an IServerApiRetInfo with
 * an item name and an OK status. If the send throws, it returns an NG status instead.
 * saveIServerLogonUser and clearIServerLogonUser first pass chkVal through checkADMVal, then send
 * thirteen set-commands in one fixed order. Those values come from an ISUserInfo or are empty
 * strings. Callers learn of every outcome through the API_RET member rather than through
 * exceptions, except for errors raised while building the save commands.
 */
package com.zenralio.iserver.api.system;

import com.zenralio.iserver.api.IServerAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.base.IServerApiIF;
import com.zenralio.iserver.api.base.IServerApiRetInfo;
import com.zenralio.iserver.api.support.IServerConfigSupport;
import com.zenralio.iserver.api.system.info.ISLogonUserInfo;
import com.zenralio.iserver.api.user.info.ISUserInfo;

import org.apache.log4j.Logger;

/**
 * <p>Title:iServerLogonUserAPI This class is encapsulate iServer logon user.</p>
 */
public class IServerLogonUserAPI extends IServerApiBase implements
		IServerApiIF {
	private static Logger log = Logger.getLogger(IServerLogonUserAPI.class);

	/**
	 * Passes oAuthVersion unchanged to IServerApiBase; this class adds no setup of its own, so any
	 * state used by the send method lives in the base class.
	 */
	public IServerLogonUserAPI(String oAuthVersion) {
		super(oAuthVersion);
	}

	public void disposeAPI() {

	}

	public ISLogonUserInfo getIServerLogonUser() {
		return null;
	}

	/**
	 * Get logon iServer User ID.
	 */
	public IServerApiRetInfo getIServerLogonUserID() {
		// Each getter creates a fresh result object per call, so two calls never share or
		// overwrite one another's result.
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getUserID();
		// The empty start value never reaches the result, because the catch block returns before
		// content is read; on success it is replaced by the reply.
		String content = "";
		try {
			// Any exception from the send, checked or runtime, lands in the catch below; on
			// success the reply string becomes the item value as received, with no parsing or
			// trimming here.
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			// The failure result gets the NG type, the NG code and the failure text, and returns
			// with no item name or value set, so callers must check API_RET before reading the
			// item.
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		// The item name labels the value for the caller; for example, if the service replies with
		// the string 1001, the result holds name IServerLogonUserID and value 1001 with an OK
		// status.
		retVal.setApiItemName("IServerLogonUserID");
		retVal.setApiItemValue(content);

		// The OK status is written only after the item name and value are filled, so an OK result
		// always carries both.
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Get logon iServer User Name.
	 */
	public IServerApiRetInfo getIServerLogonUserName() {
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getUserName();
		String content = "";
		try {
			// As with every getter, one call sends exactly one command, so reading a whole user
			// this way takes thirteen separate round trips to the service.
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		retVal.setApiItemName("IServerLogonUserName");
		retVal.setApiItemValue(content);

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Get iServer logon user real name.
	 */
	public IServerApiRetInfo getIServerLogonUserRealName() {
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getUserRealName();
		String content = "";
		try {
			// The caught exception is not logged or attached to the result; only the NG code and
			// failure text tell the caller that the real-name request failed.
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		retVal.setApiItemName("IServerLogonUserRealName");
		retVal.setApiItemValue(content);

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Get logon user Sex.
	 */
	public IServerApiRetInfo getIServerLogonUserSex() {
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getUserSex();
		String content = "";
		try {
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		retVal.setApiItemName("IServerLogonUserSex");
		retVal.setApiItemValue(content);

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Get logon user mobile number.
	 */
	public IServerApiRetInfo getIServerLogonMobileNumber() {
		// This reads a setting separate from getIServerLogonMobile, with its own command and its
		// own item name, so the two values can differ.
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getMobileNumber();
		String content = "";
		try {
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		// The item name is IServerLogonMobileNumber, not IServerLogonMobile, so callers that match
		// on names must keep the two apart.
		retVal.setApiItemName("IServerLogonMobileNumber");
		retVal.setApiItemValue(content);

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Get logon user email.
	 */
	public IServerApiRetInfo getIServerLogonEmail() {
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getEmail();
		String content = "";
		try {
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		retVal.setApiItemName("IServerLogonEmail");
		retVal.setApiItemValue(content);

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Get logon user Address.
	 */
	public IServerApiRetInfo getIServerLogonAddress() {
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getAddress();
		String content = "";
		try {
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		retVal.setApiItemName("IServerLogonAddress");
		retVal.setApiItemValue(content);

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Get logon user post.
	 */
	public IServerApiRetInfo getIServerLogonPost() {
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getPost();
		String content = "";
		try {
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		retVal.setApiItemName("IServerLogonPost");
		retVal.setApiItemValue(content);

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Get user type.
	 */
	public IServerApiRetInfo getIServerLogonUserType() {
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getUserType();
		String content = "";
		try {
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		retVal.setApiItemName("IServerLogonUserType");
		retVal.setApiItemValue(content);

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Get logon user mobile.
	 */
	public IServerApiRetInfo getIServerLogonMobile() {
		// Uses the getCmd_getMobile command, which is distinct from the mobile-number command
		// above.
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getMobile();
		String content = "";
		try {
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		retVal.setApiItemName("IServerLogonMobile");
		retVal.setApiItemValue(content);

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Get account key.
	 */
	public IServerApiRetInfo getIServerLogonKey() {
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getAccountKey();
		String content = "";
		try {
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		// Unlike the earlier getters, this item name has no IServerLogon prefix, so callers
		// matching names must look for AccountKey.
		retVal.setApiItemName("AccountKey");
		retVal.setApiItemValue(content);

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Get logon user password.
	 */
	public IServerApiRetInfo getIServerLogonPassword() {
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getPassword();
		String content = "";
		try {
			// The reply is returned exactly as the service sends it; this method does not mask or
			// change the value.
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		// The item name here is the bare Password, without the IServerLogon prefix.
		retVal.setApiItemName("Password");
		retVal.setApiItemValue(content);

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Get logon model.
	 */
	public IServerApiRetInfo getIServerLogonModel() {
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		/* Send Message To iServer */
		String cmdXml = IServerConfigSupport.getCmd_getLogonModel();
		String content = "";
		try {
			content = this.sendMsgToIServerConfigrationServices(cmdXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}
		// The item name here is the bare LogonModel; like AccountKey and Password, it breaks the
		// IServerLogon naming used by the first ten getters.
		retVal.setApiItemName("LogonModel");
		retVal.setApiItemValue(content);

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		return retVal;
	}

	/**
	 * Save logon user.
	 * 
	 * @param userInfo
	 * @param chkVal
	 */
	public IServerApiRetInfo saveIServerLogonUser(ISUserInfo userInfo,
			String chkVal) {
		// Save validates its inputs first, then builds all thirteen commands, then sends them; an
		// NG return from either check means nothing was sent.
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		// The chkVal check runs before userInfo is looked at, so a rejected check returns NG even
		// when userInfo is also null.
		if (false == IServerConfigSupport.checkADMVal(chkVal)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}

		// A null userInfo gives the same NG code and text as a failed check, so the caller cannot
		// tell the two causes apart from API_RET.
		if (null == userInfo) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}

		/* Build the command messages */
		String userIDXml = IServerConfigSupport.getCmd_setUserID(userInfo
				.getUserID());
		// The commands are built outside the try block, so an exception thrown by an ISUserInfo
		// getter or a getCmd_set builder reaches the caller instead of becoming an NG result.
		String userNameXml = IServerConfigSupport.getCmd_setUserName(userInfo
				.getUserName());
		String userRealNameXml = IServerConfigSupport
				.getCmd_setUserRealName(userInfo.getRealName());
		String userSexXml = IServerConfigSupport.getCmd_setUserSex(userInfo
				.getUserSex());
		String mobileNumberXml = IServerConfigSupport
				.getCmd_setMobileNumber(userInfo.getMobileNumber());
		String emailXml = IServerConfigSupport
				.getCmd_setEmail(userInfo.getEmail());
		String addressXml = IServerConfigSupport.getCmd_setAddress(userInfo
				.getAddress());
		String postXml = IServerConfigSupport
				.getCmd_setPost(userInfo.getPost());
		String usertypeXml = IServerConfigSupport.getCmd_setUserType(userInfo
				.getUserType());
		String mobileXml = IServerConfigSupport.getCmd_setMobile(userInfo
				.getMobile());
		String keyXml = IServerConfigSupport.getCmd_setAccountKey(userInfo
				.getAccountKey());
		String passwordXml = IServerConfigSupport.getCmd_setPassword(userInfo
				.getPassword());
		String logonModelXml = IServerConfigSupport
				.getCmd_setLogonModel(userInfo.getLogonModel());

		/* Send the message to iServer */
		try {
			// The sends run one by one in this order and stop at the first exception; earlier
			// sends stay applied. For example, if the sixth send (email) throws, ID, name, real
			// name, sex and mobile number are already written, while address through logon model
			// are not, and the result is NG.
			super.sendMsgToIServerConfigrationServices(userIDXml);
			super.sendMsgToIServerConfigrationServices(userNameXml);
			super.sendMsgToIServerConfigrationServices(userRealNameXml);
			super.sendMsgToIServerConfigrationServices(userSexXml);
			super.sendMsgToIServerConfigrationServices(mobileNumberXml);
			super.sendMsgToIServerConfigrationServices(emailXml);
			super.sendMsgToIServerConfigrationServices(addressXml);
			super.sendMsgToIServerConfigrationServices(postXml);
			super.sendMsgToIServerConfigrationServices(usertypeXml);
			super.sendMsgToIServerConfigrationServices(mobileXml);
			super.sendMsgToIServerConfigrationServices(keyXml);
			super.sendMsgToIServerConfigrationServices(passwordXml);
			super.sendMsgToIServerConfigrationServices(logonModelXml);
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}

		// On success the item value is the same success text as ERR_MESSAGE, not a service reply;
		// the replies of all thirteen sends are discarded.
		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		retVal.setApiItemName("IServerSaveIServerLogonUser");
		retVal.setApiItemValue("成功");
		return retVal;
	}

	/**
	 * Check the admin value, then clear the logon user items that saveIServerLogonUser writes.
	 * 
	 * @param chkVal
	 */
	public IServerApiRetInfo clearIServerLogonUser(String chkVal) {
		IServerApiRetInfo retVal = new IServerApiRetInfo();

		// Clearing uses the same checkADMVal gate as save, and a rejected value returns NG before
		// any command is built or sent.
		if (false == IServerConfigSupport.checkADMVal(chkVal)) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}

		/* Clear the items on iServer */
		String[] clearXmls = { IServerConfigSupport.getCmd_setUserID(""), IServerConfigSupport.getCmd_setUserName(""),
				IServerConfigSupport.getCmd_setUserRealName(""), IServerConfigSupport.getCmd_setUserSex(""),
				IServerConfigSupport.getCmd_setMobileNumber(""), IServerConfigSupport.getCmd_setEmail(""),
				IServerConfigSupport.getCmd_setAddress(""), IServerConfigSupport.getCmd_setPost(""),
				IServerConfigSupport.getCmd_setUserType(""), IServerConfigSupport.getCmd_setMobile(""),
				IServerConfigSupport.getCmd_setAccountKey(""), IServerConfigSupport.getCmd_setPassword(""),
				IServerConfigSupport.getCmd_setLogonModel("") };
		// The array holds the same thirteen set-commands as save, in the same order, each given an
		// empty string as its value instead of a field of a user.
		try {
			for (String clearXml : clearXmls) {
				// The loop stops at the first send that throws, so any items earlier in the array
				// have already been set to empty when NG is returned.
				super.sendMsgToIServerConfigrationServices(clearXml);
			}
		} catch (Exception e) {
			retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_NG);
			retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_NG);
			retVal.API_RET.setERR_MESSAGE("失败");
			return retVal;
		}

		retVal.API_RET.setAPI_RET(IServerAPI.API_RESULT_TYPE.API_CALL_OK);
		retVal.API_RET.setERR_CODE(IServerAPI.API_CODE_OK);
		retVal.API_RET.setERR_MESSAGE("成功");
		// As with save, the item value is the fixed success text rather than anything read back
		// from the service.
		retVal.setApiItemName("IServerClearIServerLogonUser");
		retVal.setApiItemValue("成功");
		return retVal;
	}
}
