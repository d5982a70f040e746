package com.prirono.android.service;

/**
 * Tells every registered port callback the native client's port.
 */
final class StatusNotifyTask implements Runnable {

	final StreamService service;
	final int port;

	StatusNotifyTask(StreamService service, int port) {
		this.service = service;
		this.port = port;
	}

	@Override
	public final void run() {
		synchronized (service.streams) {
			for (StreamHandle handle : service.streams) {
				handle.setPort(port);
			}
		}
	}
}
