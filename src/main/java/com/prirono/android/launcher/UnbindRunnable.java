/*
 * Given to the client created on the local path; it unbinds the session's connection only if
 * binding succeeded.
 */
package com.prirono.android.launcher;

final class UnbindRunnable implements Runnable {
  final ServiceSession owner;
  UnbindRunnable(final ServiceSession s) {
    this.owner = s;
  }
  public final void run() {
    if(this.owner.bound) // only unbind if binding succeeded
      this.owner.context.unbindService(this.owner.connection);
  }
}
