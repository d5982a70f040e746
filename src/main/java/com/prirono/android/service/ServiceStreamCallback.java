package com.prirono.android.service;

/*
 * Both notifications are posted to the service's handler
 * instead of being delivered on the calling thread.
 */

final class ServiceStreamCallback extends StreamCallback {

	final StreamService service;
	
	ServiceStreamCallback(StreamService service) {
		this.service = service;
	}
	
	@Override
    public final void register(StreamHandle handle, ClientListener listener) {
		// Both run later on the handler's thread, the stream notification before the listener one.
		service.handler.post(new NotifyStreamTask(service, handle));
		service.handler.post(new NotifyListenerTask(service, listener));
	}

}
