/*
 * Stand-in for the cast companion library's consumer base class (see VideoCastManager): every
 * event is ignored unless overridden.
 */
package com.google.sample.castcompanionlibrary.cast.callbacks;

import com.google.android.gms.cast.ApplicationMetadata;

public class VideoCastConsumerImpl implements IVideoCastConsumer {

	@Override
	public void onApplicationConnected(ApplicationMetadata appMetadata, String applicationStatus, boolean wasLaunched) {
	}

	@Override
	public void onApplicationDisconnected(int errorCode) {
	}

	@Override
	public void onConnected() {
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onRemoteMediaPlayerMetadataUpdated() {
	}

	@Override
	public void onFailed(int resourceId, int statusCode) {
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

	@Override
	public void onConnectivityRecovered() {
	}
}
