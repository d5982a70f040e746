/*
 * Empty keyed map: every lookup returns null, and keys iterate nothing through the shared
 * EmptyIterator.
 */
package app.collect;

import app.net.SocketContext2;

public final class EmptyMap extends EmptySetBase implements KeyedMap, SocketContext2 {
  @Override
  public final Object transform(final Object key) {
    return null;
  }

  @Override
  public final ObjectCursor keys() {
    return EmptyIterator.INSTANCE;
  }
}
