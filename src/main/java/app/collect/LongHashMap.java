/*
 * Hash map from objects to primitive long values, using separate chaining in an array of bucket
 * lists. A null key is stored under a private sentinel. A missing key reads as defaultValue, which
 * is 0 through the public constructor. hashValue XORs the hashes of inserted keys on top of a
 * fixed seed. equals uses it as a quick reject and hashCode returns it.
 */
package app.collect;

import app.util.TextBuilder;

public final class LongHashMap {

  private static final Object EMPTY_KEY = new Object();

  volatile LongHashMapEntry buckets[];
  volatile int size = 0;

  volatile int hashValue = 1052688;

  /**
   * Both the starting bucket count and this value are 17. After each resize the bucket count
   * equals threshold.
   */
  private int threshold = Math.max(3 + 14, 1);
  private final float loadFactor;
  private final long defaultValue;

  public LongHashMap() {
    this(0);
  }

  private LongHashMap(final long defaultValue) {
    this.loadFactor = 0.75f;
    this.defaultValue = defaultValue;
    buckets = new LongHashMapEntry[3 + 14];
  }

  /**
   * Converts <code>null</code> to EMPTY_KEY. Does not convert Empty keys to null - so you'll have to
   * keep track of such versions yourself.
   */
  private static Object maskNull(final Object key) {
    // Lets a null key be hashed and compared like any other key.
    return key == null ? EMPTY_KEY : key;
  }

  public final long get(Object key) {
    key = maskNull(key);
    final int h = key.hashCode();
    final int bucketIndex = indexFor(h);
    LongHashMapEntry hme = buckets[bucketIndex];
    while (hme != null) {
      if (h == hme.hash) {
        if (key == hme.key || key.equals(hme.key)) {
          return hme.value;
        }
      }
      hme = hme.next;
    }
    // A stored 0 and an absent key give the same result here.
    return defaultValue;
  }

  public final long put(Object key, final long newvalue) {
    final Object newkey = maskNull(key);
    final int h = newkey.hashCode();
    final int i = indexFor(h);
    LongHashMapEntry hme = buckets[i];
    while (hme != null) {
      if (h == hme.hash) {
        if (newkey == hme.key || newkey.equals(hme.key)) {
          final long oldvalue = hme.value;
          hme.value = newvalue;
          return oldvalue;
        }
      }
      hme = hme.next;
    }

    // A new entry goes at the head of its bucket's chain.
    buckets[i] = new LongHashMapEntry(newkey, h, newvalue, buckets[i]);
    hashValue ^= h;
    size++;

    // For example, with threshold 17 the limit is 12.75. Inserting the 13th key grows the table to
    // 33 buckets, and the next growth comes at size 25, to 65.
    if (size >= threshold * loadFactor) {
      threshold = Math.max(2, (threshold * 2) - 1);

      final LongHashMapEntry[] oldBuckets = buckets;
      buckets = new LongHashMapEntry[threshold];

      // Existing entries are relinked into the new array by their stored hash. No entries are
      // allocated.
      for (int loop = 0; loop < oldBuckets.length; loop++) {
        for (hme = oldBuckets[loop]; hme != null;) {
          final LongHashMapEntry nextHme = hme.next;
          final int newIndex = indexFor(hme.hash);
          hme.next = buckets[newIndex];
          buckets[newIndex] = hme;
          hme = nextHme;
        }
      }
    }

    return defaultValue;
  }

  private int indexFor(final int h) {
    // Java's % keeps the sign of h, so a negative hash is shifted into range. For example, h = -5
    // with 17 buckets gives -5 + 17 = 12.
    int retval = h % buckets.length;
    if (retval < 0) retval += buckets.length;
    return retval;
  }

  public final int size() {
    return size;
  }

  @Override
  public final boolean equals(final Object on) {
    if (on == null || !(on instanceof LongHashMap)) return false;

    if (this == on) return true;

    final LongHashMap other = (LongHashMap)on;

    // A different key-hash XOR or a different size rules out equality without walking any chains.
    if (hashValue != other.hashValue || size != other.size) return false;

    for (int loop = 0; loop < buckets.length; loop++) {
      LongHashMapEntry c = buckets[loop];
      while (c != null) {
        // The other map may have a different bucket count, so its own indexFor is used.
        final int otherIndex = other.indexFor(c.hash);

        LongHashMapEntry o = other.buckets[otherIndex];
        while (o != null) {
          if ((c.hash == o.hash) && ((c.key == o.key) || c.key.equals(o.key))) {
            // Same key, different long value, so the maps differ.
            if (c.value != o.value) return false;

            break;
          }

          o = o.next;
        }

        // The other map lacks this key.
        if (o == null) return false;

        c = c.next;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    return hashValue;
  }

  public final Object[] keys() {
    final Object[] retval = new Object[size];

    int i = 0;
    int n = buckets.length;
    for (int tableIndex = 0; tableIndex < n; tableIndex++) {
      LongHashMapEntry o = buckets[tableIndex];
      while (o != null) {
        final Object key = o.key;
        // The sentinel is turned back into null. Keys come out in bucket order, not insertion
        // order.
        retval[i++] = key == EMPTY_KEY ? null : key;
        o = o.next;
      }
    }

    return retval;
  }

  @Override
  public final String toString() {
    final TextBuilder retval = new TextBuilder(size * 4 * 2 + 8);

    final int n = buckets.length;

    if (size == 0) {
      return "{}";
    }

    retval.appendChar2('{');
    for (int tableIndex = 0; tableIndex < n; tableIndex++) {
      LongHashMapEntry o = buckets[tableIndex];
      while (o != null) {
        if (o.key == EMPTY_KEY) retval.appendString("null");
        else retval.appendString(o.key.toString());

        retval.appendChar2('=');
        retval.appendLong(o.value);

        retval.appendChar2(',');

        o = o.next;
      }
    }

    retval.markClosing(retval.size() - 1);

    return retval.toString();
  }
}
