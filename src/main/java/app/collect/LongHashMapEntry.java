/*
 * Chain node for LongHashMap: a masked key, its cached hash, a primitive long value and the next
 * link in its bucket.
 */
package app.collect;

public final class LongHashMapEntry {
  final Object key;
  final int hash;
  volatile long value;
  volatile LongHashMapEntry next;

  LongHashMapEntry(final Object key, final int hash, final long value, final LongHashMapEntry next) {
    this.key = key;
    this.hash = hash;
    this.value = value;
    this.next = next;
  }
}
