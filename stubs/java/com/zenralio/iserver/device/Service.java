/*
 * Stand-in for the IServer device's services (not the device): one service that listens on one
 * port of the stand-in.
 */
package com.zenralio.iserver.device;

/**
 * One of the device's services: takes one whole request and gives the one reply to write back.
 */
public interface Service {

	String answer(String request) throws Exception;

	/** The charset the reply is written in. */
	default String replyCharset() {
		return "UTF-8";
	}
}
