package com.prirono.android.service;

/**
 * Keeps a registered port callback; once the native client's port is known, it is told at once.
 */
final class NotifyStreamTask implements Runnable {

	final StreamService service;
	final StreamHandle handle;

	NotifyStreamTask(StreamService service, StreamHandle handle) {
		this.service = service;
		this.handle = handle;
	}

	@Override
	public final void run() {
		service.streams.add(handle);
		int port = (service.client == null) ? 0 : service.client.getPort();
		if (port != 0) {
			handle.setPort(port);
		}
	}
}
