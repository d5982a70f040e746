package app.collect;

import app.net.SocketContext2;

/**
 * A set backed by a ChainedHashMap.
 */
public final class ChainedSet implements SortedSetView, SocketContext2 {

  /**
   * Internal map of keys
   */
  private final ChainedHashMap map;

  /**
   * Create a new hashSet.
   */
  public ChainedSet() {
    map = new ChainedHashMap();
  }

  @Override
  public final boolean add(final Object o) {
    // The stored value is a non-null "", so put returns null only when the key was not already
    // present.
    return map.put(o, "") == null;
  }

  @Override
  public final boolean addAll(final SetView other) {
    boolean set = false;
    final Cursor iter = other.iterator();
    while (iter.hasNext()) {
      Object next = iter.next();
      // |= does not short-circuit, so every element is added, not just those before the first new
      // one.
      set |= add(next);
    }
    return set;
  }

  @Override
  public final int hashCode() {
    return map.hashCode();
  }

  @Override
  public final int size() {
    return map.size();
  }

  /**
   * Create a new set with space for the given number of elements.
   */
  public ChainedSet(final int size) {
    map = new ChainedHashMap(size, (byte) 0);
  }

  @Override
  public final boolean isEmpty() {
    return map.isEmpty();
  }

  @Override
  public final Cursor iterator() {
    return map.keySet();
  }

  @Override
  public final Object[] toArray() {
    return map.toArray();
  }

  @Override
  public final boolean equals(final Object that) {
    if (!(that instanceof ChainedSet)) return false;
    ChainedSet s = (ChainedSet) that;
    return map.equals(s.map);

  }

  public final PeekIterator asIterable() {
    return map.keySet();
  }

  @Override
  public final boolean contains(final Object key) {
    return map.contains(key);
  }

  public final boolean remove(Object key) {
    // remove removes the mapping. Values stored by add are never null, so a non-null result means the
    // key was present and is now gone.
    return map.remove(key) != null;
  }

  @Override
  public final Object first() {
    return map.first();
  }

  @Override
  public final int copyInto(final Object[] ret) {
    return map.fillKeys(ret, 0);
  }

}
