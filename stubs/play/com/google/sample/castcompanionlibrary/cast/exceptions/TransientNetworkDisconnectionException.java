/*
 * Stand-in for the cast companion library's TransientNetworkDisconnectionException (see VideoCastManager).
 */
package com.google.sample.castcompanionlibrary.cast.exceptions;

public class TransientNetworkDisconnectionException extends Exception {

	public TransientNetworkDisconnectionException(String message) {
		super(message);
	}
}
