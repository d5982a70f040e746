package com.prirono.android.service;

/**
 * Base of the shutdown callbacks that clients register with StreamControl.register.
 */
public abstract class StreamShutdownCallback implements ClientListener {

	@Override
	public abstract void onShutdown();
}
