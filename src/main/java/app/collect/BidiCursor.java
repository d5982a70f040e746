package app.collect;

/**
 * An object cursor that is also a peek iterator.
 */
public interface BidiCursor extends ObjectCursor, PeekIterator {
  /**
   * Canonical empty instance.
   */
  BidiCursor EMPTY2 = EmptyIterator.INSTANCE;
}
