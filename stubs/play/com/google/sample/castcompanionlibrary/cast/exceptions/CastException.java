/*
 * Stand-in for the cast companion library's CastException (see VideoCastManager).
 */
package com.google.sample.castcompanionlibrary.cast.exceptions;

public class CastException extends Exception {

	public CastException(String message) {
		super(message);
	}
}
