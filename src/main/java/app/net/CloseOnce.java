package app.net;

import app.collect.ChainedSet;
import app.collect.Cursor;

public final class CloseOnce
{
  private ChainedSet callbacks = new ChainedSet();
  private boolean           closed    = false;
  private final Waiter     closeLock = Waiter.forObject(this);

  public final boolean close()
  {
    // Only the first caller sets the flag and returns true; the closers run outside the lock.
    synchronized (closeLock) {
      if (closed) return false;
      closed = true;
    }

    // close all resources when object has been closed
    Cursor iter = callbacks.asIterable();
    while (iter.hasNext()) {
      Closeable closeable = (Closeable) iter.next();
      closeable.close();
    }
    // Dropped after closing; a second close() returns false before reaching it.
    callbacks = null;
    return true;
  }
}
