/*
 * Stand-in for the IServer device's services (not the device): the payment check of the services
 * that take money (the POS terminal, the app store). The stand-in takes no payment: its only gate
 * is DECLINE. A test that must reach a paid path hands its own gate to the service.
 */
package com.zenralio.iserver.device;

public interface PaymentGate {

	/** Whether the charge (e.g. "POS_CSYH Payment 000000001500", "AppStore Install") is paid. */
	boolean paid(String charge);

	/** The stand-in's gate: nothing is ever paid. */
	PaymentGate DECLINE = charge -> false;
}
