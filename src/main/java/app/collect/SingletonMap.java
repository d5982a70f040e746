/*
 * Map holding exactly one entry. contains matches with equals, or by identity for a null key.
 * transform returns the value only for a matching key. values, keys and iterator each return a
 * fresh SingleEntryIterator that yields the key once.
 */
package app.collect;

public final class SingletonMap implements KeyedMap {
  private final Object key;
  private Object value;

  @Override
  public final int copyInto(final Object[] items) {
    // Only items[0] is written, so the array must have room for at least one element.
    items[0] = key;
    return 1;
  }

  public SingletonMap(final Object key, final Object value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final Object first() {
    return key;
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }

  @Override
  public final boolean contains(final Object o) {
    return null == o ? key == null : o.equals(key);
  }

  @Override
  public final Object transform(final Object key) {
    return contains(key) ? value : null;
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final ObjectCursor values() {
    return new SingleEntryIterator(key, value);
  }

  @Override
  public final String toString() {
    return "{" + key + "->" + value + "}";
  }

  @Override
  public final Object[] toArray() {
    return new Object[] {key};
  }

  @Override
  public final ObjectCursor keys() {
    return values();
  }

  @Override
  public final Cursor iterator() {
    return values();
  }
}
