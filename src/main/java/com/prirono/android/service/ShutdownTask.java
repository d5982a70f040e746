package com.prirono.android.service;

/**
 * The service's pending shutdown: it stops itself.
 */
final class ShutdownTask implements Runnable {

	final StreamService service;

	ShutdownTask(StreamService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.stopSelf();
	}
}
