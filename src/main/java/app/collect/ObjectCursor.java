package app.collect;

/**
 * A cursor to get an enumeration of elements in some kind of container,
 * which also gives access to a value for each element.
 */
public interface ObjectCursor extends Cursor {

  /**
   * Returns the value belonging to the current element of the iteration.
   * 
   * @return The value of the current element.
   */
  Object value();
}
