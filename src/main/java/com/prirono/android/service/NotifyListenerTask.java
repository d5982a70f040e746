package com.prirono.android.service;

/**
 * Keeps a registered shutdown callback.
 */
final class NotifyListenerTask implements Runnable {

	final StreamService service;
	final ClientListener listener;

	NotifyListenerTask(StreamService service, ClientListener listener) {
		this.service = service;
		this.listener = listener;
	}

	@Override
	public final void run() {
		service.listeners.add(listener);
	}
}
