package app.collect;

/**
 * A one-way cursor over the elements of a container: next() moves to the following element and
 * returns it.
 */
public interface Cursor {
  boolean hasNext();

  Object next();

  /**
   * The number of elements of the container, not of those left.
   */
  int size();
}
