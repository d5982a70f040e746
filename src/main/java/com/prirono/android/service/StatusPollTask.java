/*
 * Reads the session client's port and posts a StatusNotifyTask carrying it onto the service
 * handler.
 */
package com.prirono.android.service;

final class StatusPollTask implements Runnable {
	
	final StreamService service;
	
	StatusPollTask(StreamService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.handler.post(new StatusNotifyTask(service, service.client.getPort()));
	}

}
