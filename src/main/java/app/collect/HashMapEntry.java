/*
 * One chain node of ChainedHashMap: a key, its stored hash, a value and the link to the next node
 * in the same bucket.
 */
package app.collect;

import app.util.TextBuilder;

/**
 * A single node in the <code>ChainedHashMap</code>.
 */
public final class HashMapEntry {
  final Object key;
  volatile Object value;
  volatile HashMapEntry next;
  /**
   * Compared first during lookups, and used to find the bucket again when the entry is unlinked.
   */
  final int hash;

  HashMapEntry(final Object key, final int hash, final Object value, final HashMapEntry next) {
    this.key = key;
    this.hash = hash;
    this.value = value;
    this.next = next;
  }

  @Override
  public final String toString() {
    final TextBuilder buffer = new TextBuilder(60);
    buffer.appendObject(key).appendString("->").appendObject(value);
    return buffer.toString();
  }
}
