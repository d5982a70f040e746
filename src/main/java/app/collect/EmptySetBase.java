/*
 * Read-only empty set: size is 0, contains is always false, first throws NoSuchElementException,
 * and both iterator and values return the shared EmptyIterator.
 */
package app.collect;

import app.util.ArrayUtils;

import java.util.NoSuchElementException;

/**
 * Base class for an empty readonly set.
 */
public class EmptySetBase implements SetView {
  /**
   * One shared EmptyMap instance, so callers need not allocate empty maps.
   */
  public static final KeyedMap EMPTY_MAP = new EmptyMap();

  /**
   * Package-private, so only classes in this package, such as EmptyMap, can extend it.
   */
  EmptySetBase() {
  }

  @Override
  public final int size() {
    return 0;
  }

  @Override
  public final Cursor iterator() {
    return EmptyIterator.INSTANCE;
  }

  @Override
  public final int copyInto(final Object[] items) {
    return 0;
  }

  @Override
  public final String toString() {
    return "[]";
  }

  public final ObjectCursor values() {
    return EmptyIterator.INSTANCE;
  }

  @Override
  public final boolean isEmpty() {
    return true;
  }

  @Override
  public final Object first() {
    throw new NoSuchElementException();
  }

  @Override
  public final boolean contains(final Object o) {
    return false;
  }

  @Override
  public final Object[] toArray() {
    return ArrayUtils.EMPTY_OBJECTS;
  }
}
