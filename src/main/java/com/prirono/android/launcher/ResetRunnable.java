/*
 * Clears ClientLauncher's shared client and session so the next connect builds new ones, then runs
 * the wrapped callback if any.
 */
package com.prirono.android.launcher;

final class ResetRunnable implements Runnable {
  final Runnable delegate;
  ResetRunnable(final Runnable delegate) {
    this.delegate = delegate;
  }
  public final void run() {
    ClientLauncher.client = null;
    ClientLauncher.session = null;
    
    if(this.delegate != null)
      this.delegate.run();
  }
}
