package app.collect;

/**
 * A read only view of a set.
 */
public interface SetView {
  Cursor iterator();

  /**
   * Returns how many elements were written, starting at index 0; the array must be large enough.
   */
  int copyInto(Object[] items);

  Object[] toArray();

  boolean contains(Object o);

  boolean isEmpty();

  int size();

  Object first();
}
