package com.prirono.android.service;

/**
 * Runs when the last client has unbound: its callbacks are dropped.
 */
final class UnbindTask implements Runnable {

	final StreamService service;

	UnbindTask(StreamService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.streams.clear();
		service.listeners.clear();
	}
}
