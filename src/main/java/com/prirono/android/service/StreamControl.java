package com.prirono.android.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * What a bound client calls on the binder that StreamService returns: it registers the client's
 * port and shutdown callbacks.
 */
public interface StreamControl extends IInterface {

	void register(StreamHandle handle, ClientListener listener) throws RemoteException;
}
