/*
 * Connection handler for the bound stream service: on connect it turns the binder into the
 * session's service interface and registers the session's port and shutdown callbacks, and on
 * disconnect or a failed register it reports a default problem to the session's error listener and
 * unbinds the same connection object that bindService received.
 */
package com.prirono.android.launcher;

import app.socket.client.ClientFactory;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.prirono.android.service.StreamCallback;

final class SessionConnection implements ServiceConnection {
  final ServiceSession owner;

  SessionConnection(final ServiceSession s) {
    this.owner = s;
  }

  public final void onServiceDisconnected(final ComponentName name) {
    this.owner.reportProblem(ClientFactory.createDefault());
    this.owner.context.unbindService(this.owner.connection);
  }

  public final void onServiceConnected(final ComponentName componentName,
      final IBinder binder) {
    this.owner.service = StreamCallback.asInterface(binder);
    try {
      this.owner.service.register(this.owner.portCallback, this.owner.stopCallback);
    } catch (final RemoteException e) {
      this.owner.logger.log("OCTOSTARTSTOP",
          "Lost connection to PrironoService");
      this.owner.reportProblem(ClientFactory.createDefault());
      this.owner.context.unbindService(this.owner.connection);
    }
  }
}
