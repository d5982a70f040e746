package com.prirono.android.service;

/**
 * Base of the port callbacks that clients register with StreamControl.register.
 */
public abstract class StreamPortCallback implements StreamHandle {

	@Override
	public abstract void setPort(int port);
}
