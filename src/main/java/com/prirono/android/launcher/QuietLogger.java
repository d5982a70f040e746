/*
 * Logger that discards every message, so ServiceSession's log calls produce no output.
 */
package com.prirono.android.launcher;

import app.net.Logger;

final class QuietLogger implements Logger {
  public final void log(final String tag, final String message) {
    // messages are discarded
  }
}
