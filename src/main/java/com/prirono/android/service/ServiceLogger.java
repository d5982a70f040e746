package com.prirono.android.service;

import app.net.Logger;

/**
 * Writes to the logger that the service class gives.
 */
final class ServiceLogger implements Logger {

	final StreamService service;

	ServiceLogger(StreamService service) {
		this.service = service;
	}

	@Override
	public final void log(String tag, String message) {
		service.getDefaultLogger().log(tag, message);
	}
}
