package com.prirono.android.service;

import app.net.Logger;

/**
 * The StreamService that a verbose client starts: it writes the service's log to the Android log.
 */
public class StreamServiceDebug extends StreamService {

	private static final Logger debugLogger = new Logger() {
		@Override
		public void log(String tag, String message) {
			android.util.Log.d(tag, message);
		}
	};

	@Override
	protected Logger getDefaultLogger() {
		return debugLogger;
	}
}
