package com.prirono.android.service;

import app.net.Logger;

/**
 * The service's logger unless a subclass gives another: messages are dropped.
 */
final class DefaultLogger implements Logger {

	@Override
	public final void log(String tag, String message) {
		// messages are discarded
	}
}
