/*
 * Builds XML command strings that read or write named configuration items, with one static method
 * per item. Each method creates a fresh IServerConfigCommand, sets a command type and the item
 * name on its config item, and passes it to IServerConfigXmlDecoder.formatIServerConfigCommand for
 * XStream serialization. Read requests use type "4" and carry only the item name. Write requests
 * use type "3" and also fill in the value, a fixed Chinese description and a saveInDb flag of
 * "false". No state is kept between calls, so the builders can be called in any order and any
 * number of times.
 */
package com.zenralio.iserver.api.support;

import com.zenralio.iserver.api.support.obj.IServerConfigCommand;

import org.apache.commons.lang.StringUtils;

/**
 * A setter and its getter always use the same item name string. Renaming an item means changing
 * both methods, or reads will address a different item than writes.
 */
public class IServerConfigSupport extends IServerConfigBase {
	/**
	 * Returns the read request for "IServerSN". The string is built anew on every call rather than
	 * cached.
	 */
	public static String getCmd_getIServerSN() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		// On read requests no value, description or saveInDb is set, so those fields keep whatever
		// the new command's config item starts with.
		cmd.setCommandType("4");
		// getConfigItem() is called outside the try, so anything it throws reaches the caller
		// rather than being turned into "".
		cmd.getConfigItem().setItemName("IServerSN");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			// An exception thrown while serializing is swallowed here and in every builder below.
			// The caller receives "" and cannot tell which item or step failed.
			return "";
		}
	}

	/**
	 * Same read pattern as above; only the item name "IServerUserToken" differs.
	 */
	public static String getCmd_getIServerUserToken() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerUserToken");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getCmd_getIServerIP() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerIP");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getCmd_getIServerName() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerName");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The four Env builders that follow differ only in the item name they request.
	 */
	public static String getCmd_getIServerEnvInternet() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerEnvInternet");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getCmd_getIServerEnv3G() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerEnv3G");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getCmd_getIServerEnvBluetooth() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerEnvBluetooth");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}

	public static String getCmd_getIServerEnvSatellite() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerEnvSatellite");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The userName is set as the item value without any check. XStream omits null fields by
	 * default, so a null name produces a command with no value element instead of an error.
	 */
	public static String getCmd_setUserName(String userName) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("IServerLogonUserName");
		cmd.getConfigItem().setItemValue(userName);
		// The description is a fixed literal per item and is serialized along with the value on
		// every write.
		cmd.getConfigItem().setItemDescription("当前登录用户名");
		// saveInDb is sent as the string "false", not as a boolean, and every write builder in
		// this class passes that same string.
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Reads back the item that getCmd_setUserName writes, "IServerLogonUserName".
	 */
	public static String getCmd_getUserName() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerLogonUserName");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * A user ID is handled as a string, so numeric IDs must be converted by the caller before this
	 * call.
	 */
	public static String getCmd_setUserID(String userID) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("IServerLogonUserID");
		cmd.getConfigItem().setItemValue(userID);
		cmd.getConfigItem().setItemDescription("当前登录用户ID");
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Reads the "IServerLogonUserID" item that getCmd_setUserID writes.
	 */
	public static String getCmd_getUserID() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerLogonUserID");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Follows the same write pattern; only the item name, description and value differ.
	 */
	public static String getCmd_setUserRealName(String userRealName) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("IServerLogonUserRealName");
		cmd.getConfigItem().setItemValue(userRealName);
		cmd.getConfigItem().setItemDescription("当前登录用户真实姓名");
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	public static String getCmd_getUserRealName() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerLogonUserRealName");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * userSex is passed through as given. No set of allowed values is enforced here.
	 */
	public static String getCmd_setUserSex(String userSex) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("IServerLogonUserSex");
		cmd.getConfigItem().setItemValue(userSex);
		cmd.getConfigItem().setItemDescription("当前登录用户性别");
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	public static String getCmd_getUserSex() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerLogonUserSex");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Writes "IServerLogonMobileNumber", which is a separate item from the one getCmd_setMobile
	 * uses further down.
	 */
	public static String getCmd_setMobileNumber(String mobileNumber) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("IServerLogonMobileNumber");
		cmd.getConfigItem().setItemValue(mobileNumber);
		cmd.getConfigItem().setItemDescription("当前登录用户手机号码");
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Reads "IServerLogonMobileNumber" only, never the plain mobile item.
	 */
	public static String getCmd_getMobileNumber() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerLogonMobileNumber");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Unlike most user items, this item name has no IServerLogon prefix. getCmd_getAccountKey must
	 * use the same bare name "AccountKey".
	 */
	public static String getCmd_setAccountKey(String key) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("AccountKey");
		cmd.getConfigItem().setItemValue(key);
		cmd.getConfigItem().setItemDescription("当前登录Key");
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Read counterpart of getCmd_setAccountKey, built with the bare item name.
	 */
	public static String getCmd_getAccountKey() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("AccountKey");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * The method name lacks the get prefix, but it builds an ordinary type "4" read request.
	 */
	public static String getCmd_IServerNetStatus() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerNetStatus");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * The requested item is "IServerLocationFromPlat", a name that does not follow the method
	 * name. Changing either the method or the literal alone leaves the other pointing at a
	 * different item.
	 */
	public static String getCmd_IServerLongitudeLatitude() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerLocationFromPlat");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * The password text is copied unchanged into the item value. This class applies no encoding of
	 * its own.
	 */
	public static String getCmd_setPassword(String password) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("Password");
		cmd.getConfigItem().setItemValue(password);
		cmd.getConfigItem().setItemDescription("当前登录Password");
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	public static String getCmd_getPassword() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("Password");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The description names two login types, cloud and roaming. logonModel itself is not checked
	 * against either of them.
	 */
	public static String getCmd_setLogonModel(String logonModel) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("LogonModel");
		cmd.getConfigItem().setItemValue(logonModel);
		cmd.getConfigItem().setItemDescription("当前登录类型（云端/漫游）");
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Reads the "LogonModel" item that the setter above writes.
	 */
	public static String getCmd_getLogonModel() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("LogonModel");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	
	/**
	 * Writes "IServerLogonEmail"; the address text is not validated here.
	 */
	public static String getCmd_setEmail(String email) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("IServerLogonEmail");
		cmd.getConfigItem().setItemValue(email);
		cmd.getConfigItem().setItemDescription("当前登录用户邮箱");
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	

	public static String getCmd_getEmail() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerLogonEmail");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	
	/**
	 * Writes the free-text address item "IServerLogonAddress".
	 */
	public static String getCmd_setAddress(String address) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("IServerLogonAddress");
		cmd.getConfigItem().setItemValue(address);
		cmd.getConfigItem().setItemDescription("当前登录用户地址");
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	

	public static String getCmd_getAddress() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerLogonAddress");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * According to its description, "IServerLogonPost" holds the postal code. The value is stored
	 * as a string, so leading zeros survive.
	 */
	public static String getCmd_setPost(String post) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("IServerLogonPost");
		cmd.getConfigItem().setItemValue(post);
		cmd.getConfigItem().setItemDescription("当前登录用户邮编");
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Reads the postal-code item written by getCmd_setPost.
	 */
	public static String getCmd_getPost() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerLogonPost");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	
	/**
	 * The user type is written to "IServerLogonUserType".
	 */
	public static String getCmd_setUserType(String userType) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("IServerLogonUserType");
		cmd.getConfigItem().setItemValue(userType);
		cmd.getConfigItem().setItemDescription("当前登录用户身份");
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Reads the same "IServerLogonUserType" item that getCmd_setUserType writes.
	 */
	public static String getCmd_getUserType() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerLogonUserType");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * The mobile value is written to "IServerLogonMobile", not "IServerLogonMobileNumber".
	 */
	public static String getCmd_setMobile(String mobile) {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("3");
		cmd.getConfigItem().setItemName("IServerLogonMobile");
		cmd.getConfigItem().setItemValue(mobile);
		cmd.getConfigItem().setItemDescription("当前登录用户手机");
		cmd.getConfigItem().setSaveInDb("false");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Reads the item that getCmd_setMobile writes, not the one read by getCmd_getMobileNumber.
	 */
	public static String getCmd_getMobile() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("IServerLogonMobile");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	
	/**
	 * The item name "CTLogRepoter_mgrport" has to stay exactly as spelled. Any change to it names
	 * a different item.
	 */
	public static String getCmd_getLogPort() {
		IServerConfigCommand cmd = new IServerConfigCommand();
		cmd.setCommandType("4");
		cmd.getConfigItem().setItemName("CTLogRepoter_mgrport");
		try {
			return IServerConfigXmlDecoder.formatIServerConfigCommand(cmd);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Returns true only when val equals the five-asterisk literal exactly. Unlike the other
	 * members, it builds no command.
	 */
	public static boolean checkADMVal(String val) {
		// StringUtils.equals handles null, so a null val yields false instead of a
		// NullPointerException.
		if (StringUtils.equals(val, "*****")) {
			return true;
		}
		return false;
		
	}

}
