package app.collect;

/**
 * Marker object that prints as "(null)".
 */
public final class NullMarker {

  /**
   * Package-private, so only app.collect can create instances.
   */
  NullMarker() {
  }

  @Override
  public final String toString() {
    return "(null)";
  }
}
