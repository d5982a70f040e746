package com.prirono.android.service;

import android.os.Binder;
import android.os.IBinder;

/**
 * The binder StreamService hands to bound clients. Clients bind in the service's process, so
 * asInterface finds this object itself behind the binder.
 */
public abstract class StreamCallback extends Binder implements StreamControl {

	private static final String DESCRIPTOR = "com.prirono.android.service.StreamControl";

	protected StreamCallback() {
		attachInterface(this, DESCRIPTOR);
	}

	public static StreamControl asInterface(IBinder binder) {
		return (binder == null) ? null : (StreamControl) binder.queryLocalInterface(DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
