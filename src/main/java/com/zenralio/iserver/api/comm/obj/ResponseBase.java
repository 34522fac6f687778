package com.zenralio.iserver.api.comm.obj;

/**
 * Field names are read and written as XML element names by XmlSupport. Renaming a field breaks
 * parsing of replies that use the old name.
 */
public class ResponseBase {
	private String MessageVersion;
	private String MessageProcRet;
	private String MessageProcMsg;
	private MessageContent MessageContent;

	public ResponseBase() {
		super();

		this.MessageVersion = "";
		this.MessageProcRet = "";
		this.MessageProcMsg = "";
		// Starts with an empty MessageContent, so getMessageContent returns non-null unless a
		// caller sets it to null.
		this.MessageContent = new MessageContent();
	}

	/**
	 * @return the messageVersion
	 */
	public String getMessageVersion() {
		return MessageVersion;
	}

	/**
	 * @param messageVersion
	 *            the messageVersion to set
	 */
	public void setMessageVersion(String messageVersion) {
		this.MessageVersion = messageVersion;
	}

	/**
	 * @return the messageProcRet
	 */
	public String getMessageProcRet() {
		return MessageProcRet;
	}

	/**
	 * @param messageProcRet
	 *            the messageProcRet to set
	 */
	public void setMessageProcRet(String messageProcRet) {
		this.MessageProcRet = messageProcRet;
	}

	/**
	 * @return the messageProcMsg
	 */
	public String getMessageProcMsg() {
		return MessageProcMsg;
	}

	/**
	 * @param messageProcMsg
	 *            the messageProcMsg to set
	 */
	public void setMessageProcMsg(String messageProcMsg) {
		this.MessageProcMsg = messageProcMsg;
	}

	/**
	 * @return the messageContent
	 */
	public MessageContent getMessageContent() {
		return MessageContent;
	}

	/**
	 * @param messageContent
	 *            the messageContent to set
	 */
	public void setMessageContent(MessageContent messageContent) {
		this.MessageContent = messageContent;
	}
}
