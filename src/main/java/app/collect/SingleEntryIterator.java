package app.collect;

/**
 * One-entry cursor: next returns visited, value returns key. SingletonMap passes its key and its
 * value in that order.
 */
public final class SingleEntryIterator implements ObjectCursor {
  private final Object visited;
  private Object key;
  private boolean value;

  @Override
  public final Object next() {
    // Only next consumes the entry; after it, hasNext is false.
    value = true;
    return visited;
  }

  public SingleEntryIterator(final Object visited, final Object key) {
    this.visited = visited;
    this.key = key;
    this.value = false;
  }

  @Override
  public final Object value() {
    return key;
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final boolean hasNext() {
    return ! value;
  }
}
