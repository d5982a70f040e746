/*
 * Ready listener for the external-endpoint path: onReady points the pending target at the host and
 * port read from setup.xml, then tells the forwarding listener if one was given.
 */
package com.prirono.android.launcher;

import app.socket.callback.PendingTarget;
import app.socket.callback.ReadyListener;

final class EndpointReadyHandler implements ReadyListener {
  final String host;
  final int port;
  final PortListener forwarder;
  
  EndpointReadyHandler(final String host, final int port, final PortListener forwarder) {
    this.host = host;
    this.port = port;
    this.forwarder = forwarder;
  }

  public final void onReady(PendingTarget callback) {
    callback.setPending(host, port);

    if(forwarder != null) {
      forwarder.onPort(host, port);
    }
  }
}
