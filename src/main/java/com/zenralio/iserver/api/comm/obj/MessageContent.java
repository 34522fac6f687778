package com.zenralio.iserver.api.comm.obj;

import com.zenralio.iserver.api.base.IServerApiInfoBase;

/**
 * Field names double as XML element names under XStream, so renaming a field changes the expected
 * element. Every field starts as an empty string.
 */
public class MessageContent extends IServerApiInfoBase {
	private String ProcRet;
	private String ProcMsg;
	private String MsgID;

	public MessageContent() {
		super();
		this.ProcRet = "";
		this.ProcMsg = "";
		this.MsgID = "";
	}

	/**
	 * @return the procRet
	 */
	public String getProcRet() {
		return ProcRet;
	}

	/**
	 * @param procRet
	 *            the procRet to set
	 */
	public void setProcRet(String procRet) {
		this.ProcRet = procRet;
	}

	/**
	 * @return the procMsg
	 */
	public String getProcMsg() {
		return ProcMsg;
	}

	/**
	 * @param procMsg
	 *            the procMsg to set
	 */
	public void setProcMsg(String procMsg) {
		this.ProcMsg = procMsg;
	}

	/**
	 * @return the msgID
	 */
	public String getMsgID() {
		return MsgID;
	}

	/**
	 * @param msgID
	 *            the msgID to set
	 */
	public void setMsgID(String msgID) {
		this.MsgID = msgID;
	}
}
