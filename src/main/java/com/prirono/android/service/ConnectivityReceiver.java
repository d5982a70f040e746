/*
 * Receives CONNECTIVITY_ACTION broadcasts for a NetworkMonitor, copies the broadcast extras into
 * the monitor's package-private fields, and then hands each attached listener a NetworkStatus
 * built by monitor.getState().
 */
package com.prirono.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.platform.dalvik.ConnectivityListener;

import java.util.Iterator;

final class ConnectivityReceiver extends BroadcastReceiver {

	final NetworkMonitor monitor;

	ConnectivityReceiver(NetworkMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action 				= intent.getAction();
		boolean noConnection 	= false;

		// Other actions, and broadcasts that arrive after UnregisterTask has cleared
		// monitor.registered, leave the monitor untouched and notify nobody.
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) && monitor.registered) {

			// A missing extra counts as false, so the state then becomes CONNECTED.
			noConnection = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

			monitor.state = (noConnection) ? NetworkState.NOT_CONNECTED : NetworkState.CONNECTED;
			monitor.activeNetwork = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			monitor.otherNetwork = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
			monitor.reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
			monitor.failover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);

			// getState() is called once per listener, so each listener receives its own
			// NetworkStatus object.
			Iterator<ConnectivityListener> i = monitor.listeners.iterator();
			while(i.hasNext()) {
				ConnectivityListener listener = i.next();
				listener.onNetworkState(monitor.getState());
			}
		}
	}
}
