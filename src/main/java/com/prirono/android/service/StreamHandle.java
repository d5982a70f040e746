package com.prirono.android.service;

/**
 * A bound client's port callback: told the port the native client listens on.
 */
public interface StreamHandle {

	void setPort(int port);
}
