package com.prirono.android.service;

/**
 * Runs once the native client's server has ended. While the service still runs, that end is
 * unexpected, and the registered shutdown callbacks are told.
 */
final class ClientStartListener implements Runnable {

	final StreamService service;

	ClientStartListener(StreamService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		if (service.running) {
			synchronized (service.listeners) {
				for (ClientListener listener : service.listeners) {
					listener.onShutdown();
				}
			}
		}
	}
}
