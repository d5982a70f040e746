/*
 * Tracks the device's connectivity for a session. register records the active network and installs
 * a ConnectivityReceiver, which then writes fresh broadcast data into this object's fields.
 * getState turns the recorded state and active network into a NetworkStatus of plain strings.
 * Attaching a listener and unregistering are not done on the caller's thread; they are posted to
 * the given handler as AddListenerTask and UnregisterTask. The fields are package-private because
 * the receiver and UnregisterTask update them directly, and registered is the flag that register,
 * the receiver and UnregisterTask all consult.
 */
package com.prirono.android.service;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;

import app.platform.dalvik.ConnectivityListener;
import app.platform.dalvik.NetworkStatus;
import app.platform.dalvik.SessionSource;

import java.util.HashSet;

public final class NetworkMonitor implements SessionSource {

	NetworkInfo activeNetwork;
	NetworkInfo otherNetwork;
	String reason;
	boolean failover;
	/**
	 * Set by register and cleared by UnregisterTask; while it is false the receiver ignores
	 * broadcasts.
	 */
	boolean registered;
	Context context;

	HashSet<ConnectivityListener> listeners 	= new HashSet<ConnectivityListener>();
	NetworkState state 							= NetworkState.UNKNOWN;
	/**
	 * Created once per monitor, so the same instance is passed to registerReceiver and later to
	 * unregisterReceiver.
	 */
	ConnectivityReceiver receiver 				= new ConnectivityReceiver(this);
	private Handler handler;
	
	public NetworkMonitor(Handler handler) {
        this.handler = handler;
    }

	public final void register(Context context) {
		// Repeated calls while registered are no-ops, so the first context passed in is the one
		// kept for unregistering.
		if(!registered) {
			this.context = context;
			ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			activeNetwork = connManager.getActiveNetworkInfo();
			// No active network gives UNKNOWN. Otherwise only NetworkInfo.State.CONNECTED gives
			// CONNECTED, and CONNECTING, SUSPENDED and the other states give NOT_CONNECTED.
			state = (activeNetwork == null) ? NetworkState.UNKNOWN : (activeNetwork.getState() == NetworkInfo.State.CONNECTED) ? NetworkState.CONNECTED : NetworkState.NOT_CONNECTED;
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(receiver, filter);
			registered = true;
		}
	}
	
	public final void scheduleUnregister() {
		// Posted rather than run directly, so the unregister happens on the handler's thread after
		// any tasks already queued there.
		handler.post(new UnregisterTask(this));
	}
	
	@Override
	public final void attach(ConnectivityListener listener) {
		handler.post(new AddListenerTask(this, listener));
	}

	@Override
	public final NetworkStatus getState() {
		// Fields are copied to locals so one call works on a single snapshot. activeNetwork may
		// be null when no network is known.
		NetworkState state = this.state;
		NetworkInfo activeNetwork = this.activeNetwork;
		NetworkStatus result = new NetworkStatus();
		NetworkInfo.DetailedState d = (activeNetwork == null) ? null : activeNetwork.getDetailedState();
		// A missing network yields -1 for both type and subtype, which falls to the default
		// branches below and reports transport unknown.
		int t = (activeNetwork == null) ? -1 : activeNetwork.getType();
		int st = (activeNetwork == null) ? -1 : activeNetwork.getSubtype();
		switch(state) {
			case NOT_CONNECTED: result.connection = "notconnected"; break;
			case CONNECTED: 	result.connection = "connected"; break;
			default: 			result.connection = "unknown";
		}
		if(d == null) result.detail = "unknown";
		else switch(d) {
			case AUTHENTICATING: 	result.detail = "authenticating"; break;
			case CONNECTED: 		result.detail = "connected"; break;
			case CONNECTING: 		result.detail = "connecting"; break;
			case DISCONNECTED: 		result.detail = "disconnected"; break;
			case DISCONNECTING: 	result.detail = "disconnecting"; break;
			case FAILED: 			result.detail = "failed"; break;
			case IDLE: 				result.detail = "idle"; break;
			case OBTAINING_IPADDR: 	result.detail = "obtaddr"; break;
			case SCANNING: 			result.detail = "scanning"; break;
			case SUSPENDED: 		result.detail = "suspended"; break;
			default: 				result.detail = "unknown";
		}
		// 0, 1 and 6 match ConnectivityManager's TYPE_MOBILE, TYPE_WIFI and TYPE_WIMAX, and only
		// mobile inspects the subtype. For example, type 0 with subtype NETWORK_TYPE_LTE gives
		// transport mobile and technology lte.
		switch(t) {
			case 0: result.transport = "mobile"; switch(st) {
														case TelephonyManager.NETWORK_TYPE_1xRTT: 	result.technology = "1xrtt"; break;
														case TelephonyManager.NETWORK_TYPE_CDMA: 	result.technology = "1xrtt"; break;
														case TelephonyManager.NETWORK_TYPE_EDGE: 	result.technology = "1xrtt"; break;
														case TelephonyManager.NETWORK_TYPE_EHRPD: 	result.technology = "1xrtt"; break;
														case TelephonyManager.NETWORK_TYPE_EVDO_0: 	result.technology = "1xrtt"; break;
														case TelephonyManager.NETWORK_TYPE_EVDO_A: 	result.technology = "1xrtt"; break;
														case TelephonyManager.NETWORK_TYPE_EVDO_B: 	result.technology = "evdo_b"; break;
														case TelephonyManager.NETWORK_TYPE_GPRS: 	result.technology = "gprs"; break;
														case TelephonyManager.NETWORK_TYPE_HSDPA: 	result.technology = "hsdpa"; break;
														case TelephonyManager.NETWORK_TYPE_HSUPA: 	result.technology = "hsupa"; break;
														case TelephonyManager.NETWORK_TYPE_HSPA: 	result.technology = "hspa"; break;
														case TelephonyManager.NETWORK_TYPE_IDEN: 	result.technology = "iden"; break;
														case TelephonyManager.NETWORK_TYPE_LTE: 	result.technology = "lte"; break;
														case TelephonyManager.NETWORK_TYPE_UMTS: 	result.technology = "umts"; break;
														default: 									result.technology = "unknown";
												 }
			break;
			case 1: result.transport = "wifi"; result.technology = "unknown"; break;
			case 6: result.transport = "wimax"; result.technology = "unknown"; break;
			// For any other type, technology is not assigned here.
			default: result.transport = "unknown";
		}
		return result;
		
	}
}
