package app.collect;

/**
 * Adapter instance for where an iterator is needed but we know the iteration will be empty.
 */
public final class EmptyIterator implements BidiCursor, ListCursor {
  /**
   * Shared by all callers; the class has no fields, so no state carries between uses.
   */
  static final EmptyIterator INSTANCE = new EmptyIterator();

  @Override
  public final Object remove() {
    throw new RuntimeException("remove call on empty iterator");
  }

  @Override
  public final boolean hasNext() {
    // Always false, so callers that check hasNext never reach the throwing methods.
    return false;
  }

  @Override
  public final Object next() {
    throw new RuntimeException("nextKey call on empty iterator");
  }

  @Override
  public final int size() {
    return 0;
  }

  @Override
  public final Object value() {
    throw new RuntimeException("getValue call on empty iterator");
  }
}
