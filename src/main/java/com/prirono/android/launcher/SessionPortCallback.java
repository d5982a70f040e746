package com.prirono.android.launcher;

import com.prirono.android.service.StreamPortCallback;

final class SessionPortCallback extends StreamPortCallback {
  final ServiceSession owner;

  SessionPortCallback(final ServiceSession s) {
    this.owner = s;
  }

  @Override
  public final void setPort(final int port) {
    this.owner.logger.log("OCTOSTARTSTOP", "setPort called with:" + port);
    // The service runs on this device, so the port is on the loopback address; callback was set in
    // onReady before binding.
    this.owner.callback.setPending("127.0.0.1", port);
    if(this.owner.forwarder != null)
    this.owner.forwarder.onPort("127.0.0.1", port);
  }
}
