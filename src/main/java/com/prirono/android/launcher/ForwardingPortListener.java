/*
 * Wraps the caller's PortListener so each reported host and port is first logged against the
 * shared client, or parked in ClientLauncher's pending fields while no client exists yet, and then
 * forwarded to the caller.
 */
package com.prirono.android.launcher;

import app.socket.client.ClientHelper;

final class ForwardingPortListener implements PortListener {
  final PortListener delegate;
  
  ForwardingPortListener(final PortListener delegate) {
    this.delegate = delegate;
  }
  public final void onPort(final String host, final int port) {
    if(ClientLauncher.client != null) {
      ClientHelper.log(ClientLauncher.client, host, port);
    } else {
      ClientLauncher.hasPendingEndpoint = true;
      ClientLauncher.pendingHost = host;
      ClientLauncher.pendingPort = port;
    }
    if(this.delegate != null)
      this.delegate.onPort(host, port);
  }
}
