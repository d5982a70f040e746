/*
 * Stand-in for the cast companion library (com.google.sample.castcompanionlibrary), which drives
 * Google Cast devices through Play services. See VideoCastManager.
 */
package com.google.sample.castcompanionlibrary.cast.callbacks;

import com.google.android.gms.cast.ApplicationMetadata;

public interface IVideoCastConsumer {

	void onApplicationConnected(ApplicationMetadata appMetadata, String applicationStatus, boolean wasLaunched);

	void onApplicationDisconnected(int errorCode);

	void onConnected();

	void onDisconnected();

	void onRemoteMediaPlayerMetadataUpdated();

	void onFailed(int resourceId, int statusCode);

	void onConnectionSuspended(int cause);

	void onConnectivityRecovered();
}
