package app.collect;

/**
 * A simple cursor that uses a normal java-array to iterate over.
 */
public class ArrayCursor implements Cursor {

  /**
   * The java-array to iterate over
   */
  private final Object[] items;

  /**
   * The current index into the array
   */
  private int index;

  /**
   * Create a new iterator over a array of existing items.
   * 
   * @param arr
   *          The array.
   */
  public ArrayCursor(final Object[] arr) {
    items = arr;
    index = 0;
  }

  @Override
  public final Object next() {
    // Moves the position forward, so peek() then returns this same element.
    return items[index++];
  }

  @Override
  public final int size() {
    return items.length;
  }

  @Override
  public final boolean hasNext() {
    return index < items.length;
  }

  /**
   * Returns the element last returned by next().
   */
  public final Object peek() {
    // Valid only after next() has been called; before that the index is -1 and the read throws.
    return items[index - 1];
  }

}
