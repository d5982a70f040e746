/*
 * Shutdown notice from the stream service; it is only logged, so client and session state stay as
 * they are and no error is reported.
 */
package com.prirono.android.launcher;

import com.prirono.android.service.StreamShutdownCallback;

final class SessionShutdownCallback extends StreamShutdownCallback {

  final ServiceSession owner;

  SessionShutdownCallback(final ServiceSession owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onShutdown() {
    this.owner.logger.log("OCTOSTARTSTOP", "Prirono client has shutdown unexpectedly.");
  }
}
