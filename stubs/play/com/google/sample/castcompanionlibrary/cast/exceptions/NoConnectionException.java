/*
 * Stand-in for the cast companion library's NoConnectionException (see VideoCastManager).
 */
package com.google.sample.castcompanionlibrary.cast.exceptions;

public class NoConnectionException extends Exception {

	public NoConnectionException(String message) {
		super(message);
	}
}
