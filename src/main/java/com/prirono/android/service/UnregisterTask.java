/*
 * Runs on the monitor's handler. If the monitor is registered, it unregisters the receiver and
 * clears the context, the network details and the registered flag, so later broadcasts and
 * repeated runs do nothing; state is left as it was.
 */
package com.prirono.android.service;

final class UnregisterTask implements Runnable {
		
	final NetworkMonitor monitor;
	
	UnregisterTask(NetworkMonitor monitor) {
		this.monitor = monitor;
	}
	
	@Override
	public final void run() {
		if(monitor.registered) {
			monitor.context.unregisterReceiver(monitor.receiver);
			monitor.context = null;
			monitor.activeNetwork = null;
			monitor.otherNetwork = null;
			monitor.failover = false;
			monitor.reason = null;
			monitor.registered = false;
		}
	}

}
