package com.prirono.android.service;

import app.platform.dalvik.ConnectivityListener;

/**
 * Posted by NetworkMonitor.attach: the listener is told the broadcasts that follow.
 */
final class AddListenerTask implements Runnable {

	final NetworkMonitor monitor;
	final ConnectivityListener listener;

	AddListenerTask(NetworkMonitor monitor, ConnectivityListener listener) {
		this.monitor = monitor;
		this.listener = listener;
	}

	@Override
	public final void run() {
		monitor.listeners.add(listener);
	}
}
