/*
 * Holds one shared callback list; ClientContext registers its background task there.
 */
package app.net;

import app.util.CallbackList;

public final class SharedDefaults {
  public static final CallbackList DEFAULT_CODEC = new CallbackList((byte) 0);
}
