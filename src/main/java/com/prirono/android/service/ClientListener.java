package com.prirono.android.service;

/**
 * A bound client's shutdown callback: told when the native client has ended while the service
 * still runs.
 */
public interface ClientListener {

	void onShutdown();
}
