package app.collect;

import app.net.Check;
import app.net.Log;
import app.net.SocketContext2;
import app.util.TextBuilder;

import java.util.NoSuchElementException;

/**
 * A HashMap implementation using chaining. Every bucket holds its entries in a linked list.
 */
public final class ChainedHashMap implements KeyValueMap, SocketContext2 {

  /**
   * Mask-class for the null-key. The hashmap can, like all hashmaps, hold a null-key. Instead
   * of searching each time for whether the key is null each time we get, put or remove
   * an element, we mask a key thats null about to be added to this class.
   */
  private static final Object NULL_KEY = new NullMarker();

  /**
   * An integer for how often this instance has been modified.
   */
  private int modCount = 0;

  /**
   * The current number of elements stored in this map.
   */
  volatile int size = 0;

  /**
   * For computing the hashcode of the keyset, every element's hashcode is
   * xor'ed with this number;
   */
  volatile int hashXor = 0x101010;

  /**
   * The array of buckets.
   */
  volatile HashMapEntry[] buckets;

  /**
   * We resize when the size of this map surpasses this number
   */
  private int threshold;

  /**
   * Default load factor
   */
  private final float loadFactor;

  @Override
  public final String toString() {
    // The capacity is only a size hint for the builder; the empty case returns before anything is
    // appended.
    final TextBuilder txt = new TextBuilder((size() * 4 * 2) + 8);
    final int length = buckets.length;
    if (size == 0) {
      return "{}";
    }
    txt.appendChar2('{');

    for (int i = 0; i < length; i++) {
      for (HashMapEntry e = buckets[i]; e != null; e = e.next) {
        txt.appendObject(e.key).appendChar('=').appendObject(e.value).appendChar(',');
      }
    }
    // Drops the trailing comma. At least one entry was appended, because an empty map has already
    // returned "{}".
    txt.removeTail(1);
    txt.appendChar2('}');
    return txt.toString();
  }

  @Override
  public final Object[] toArray() {
    // fillKeys writes exactly size keys from index 0 and turns the null marker back into null.
    Object[] ret = new Object[size()];
    fillKeys(ret, 0);
    return ret;
  }
  
  /**
   * Helper for making functions neater. If given null, returns this class (NULL_KEY) instead.
   */
  private static Object maskNull(final Object key) {
    return key == null ? NULL_KEY : key;
  }

  /**
   * Reverses a key that has been maskedNull, i.e swapping the NULL_KEY for null;
   * 
   * @return Null if the key is the mask of null; otherwise the key.
   */
  private static Object unmaskNull(final Object key) {
    return key == NULL_KEY ? null : key;
  }
  
  /**
   * For debugging, call this method to check whether 
   * the hashmap has an error.
   * 
   * @return True if the object's integrity checks out.
   */
  public final boolean checkIntegrity() {
    // Each check below logs and returns false at the first problem found.
    boolean ok = false;
    int found = 0;
    for (int i = 0; i < buckets.length; i++) {
      HashMapEntry entry = buckets[i];
      while (entry != null) {
        // More entries than size means a chain links back on itself. Stopping here keeps the walk
        // from running forever.
        if (found > size) {
          Log.log("Detected loop in the linked list. Seen " + found + " elements, but map got " + size
              + "\nIn map entry " + i + " of " + buckets.length, 5, "HashMap");
          return ok;
        }
        // Stored keys are always masked, so a null key here means a chain was written some other
        // way.
        if (entry.key == null) {
          Log.log("Key is null in hashmap: " + entry + " with old hashcode 0x" + Integer.toHexString(entry.hash),
              5, "HashMap");
          return ok;
        }
        final int hash = entry.key.hashCode();

        // A stored hash that no longer matches hashCode() means the key changed after insertion.
        // The entry then sits in the wrong bucket and lookups can miss it.
        if (entry.hash != hash) {
          Log.log(
              "Hashcode of key " + entry.key + " in hashmap changed from 0x" + Integer.toHexString(entry.hash)
                  + " to 0x" + Integer.toHexString(hash), 5, "HashMap");
          return ok;
        }
        entry = entry.next;
        found++;
      }
    }
    if (found != size) {
      Log.log("Number of keys " + size + " but found " + found, 5, "HashMap");
    } else {
      ok = true;
    }
    return ok;
  }

  @Override
  public final boolean contains(Object key) {
    // Returning early also skips hashing the key.
    if (isEmpty()) {
      return false;
    }
    // need to mask the null-key
    key = maskNull(key);
    // find entry
    final int hash = key.hashCode();
    final int i = bucketIndex(hash);
    for (HashMapEntry e = buckets[i]; e != null; e = e.next) {
      Object k;
      // The cached hash is compared first so that equals() only runs on likely matches.
      if (hash == e.hash && ((k = e.key) == key || key.equals(k))) { return true; }
    }
    return false;
  }

  /**
   * Static access to unmasking a key.
   */
  static Object unmask(final Object key) {
    return unmaskNull(key);
  }

  /**
   * Resize the internal buckets and redistribute all the elements. Called if the hashmap
   * surpasses the load threshold.
   * 
   * @param newSize
   *          The new threshold; at least 4 is used.
   */
  private void resize(final int newSize) {
    // The new bucket count comes from the threshold. For example, a threshold of 19 gives (int)(19
    // / 0.75) = 25 buckets, and 25 | 1 stays 25.
    threshold = Math.max(4, newSize);
    modCount++;

    final HashMapEntry[] oldBuckets = buckets;
    buckets = new HashMapEntry[computeCapacity(threshold, loadFactor)];

    // Entries are relinked with their stored hash and no new objects are made. Each entry is
    // pushed onto the head of its new bucket, so order within a bucket can reverse.
    for (int j = 0; j < oldBuckets.length; j++) {
      for (HashMapEntry e = oldBuckets[j]; e != null;) {
        final HashMapEntry next = e.next;
        final int i = bucketIndex(e.hash);
        e.next = buckets[i];
        buckets[i] = e;
        e = next;
      }
    }
  }

  /**
   * Create a new hashMap with default size.
   */
  public ChainedHashMap() {
    // A threshold of 13 gives max((int)(13 / 0.75), 13) | 1 = 17 buckets.
    this(13);

  }

  @Override
  public final void putAll(final KeyedMap m) {
    // Adding a map to itself is a no-op, so the loop never reads this map while writing to it.
    if (m == null || m.isEmpty() || this == m) {
      return;
    }
    // This assumes m's keys are new, less the keys already here. It only sizes one resize up front
    // so the puts do not each trigger growth.
    final int numKeysToBeAdded = Math.max(0, m.size() - size());
    if (size() + numKeysToBeAdded > threshold) {
      resize(Math.max(numKeysToBeAdded + size(), (threshold * 3) / 2));
    }
    final ObjectCursor iter = m.keys();
    while (iter.hasNext()) {
      // next() moves to the next key and value() gives that key's value, so the order of these two
      // calls matters.
      final Object key = iter.next();
      put(key, iter.value());
    }
  }

  /**
   * Static access to the first entry of a map.
   */
  static HashMapEntry firstEntryOf(final ChainedHashMap map) {
    return map.findFirstEntry();
  }

  @Override
  public final Object transform(final Object key) {
    // This lookup does not change the map. Null comes back both for a missing key and for a key
    // mapped to null.
    final Object masked = maskNull(key);
    final int hash = masked.hashCode();
    final int i = bucketIndex(hash);
    for (HashMapEntry e = buckets[i]; e != null; e = e.next) {
      Object k;
      if (hash == e.hash && ((k = e.key) == masked || masked.equals(k))) { return e.value; }
    }
    return null;
  }

  @Override
  public final Object remove(Object key) {
    // need to mask the null-key
    key = maskNull(key);
    // find entry
    final int hash = key.hashCode();
    final int i = bucketIndex(hash);
    HashMapEntry e = buckets[i];
    // prev starts equal to e. If the loop stops at once, the match is the bucket head and is
    // unlinked from the bucket slot.
    HashMapEntry prev = e; // track previous element
    while (e != null) {
      final Object k;
      if (hash == e.hash && ((k = e.key) == key || key.equals(k))) {
        break;
      }
      prev = e;
      e = e.next;
    }

    // This unlinks the entry, so the call removes the mapping. XORing the hash again takes the key
    // back out of hashXor.
    if (e == null) {
      return null;
    } else {
      if (prev == e) { // it was the first node
        buckets[i] = e.next;
      } else {
        prev.next = e.next;
      }

      hashXor = hashXor ^ e.hash;
      modCount++;
      size--;
      return e.value;
    }
  }

  public final KeyedMap snapshot() {
    KeyedMap snap = this;
    // For 0 or 1 entries this returns a shared empty map or a SingletonMap. Larger maps return
    // this instance, not a copy.
    if (size == 0) {
      snap = KeyedMap.EMPTY_MAP;
    } else if (size == 1) {
      final HashMapEntry first = findFirstEntry();
      snap = new SingletonMap(unmaskNull(first.key), first.value);
    }
    return snap;
  }

  /**
   * Copies all values into the given array.
   */
  public final int copyValuesTo(final Object[] ret) {
    return fillValues(ret);
  }

  @Override
  public final BidiCursor entrySet() {
    return keySet();
  }

  @Override
  public final Object put(final Object k, final Object v) {
    final Object key = maskNull(k);
    final int hash = key.hashCode();
    final int i = bucketIndex(hash);
    // Replacing a value leaves size, hashXor and modCount unchanged.
    for (HashMapEntry e = buckets[i]; e != null; e = e.next) {
      final Object k2;
      if (hash == e.hash && ((k2 = e.key) == key || key.equals(k2))) {
        // if the same mapping already exists, simply replace it
        final Object value = e.value;
        e.value = v;
        return value;
      }
    }
    // add the new entry to the top of the bucket
    buckets[i] = new HashMapEntry(key, hash, v, buckets[i]);
    // hashXor covers keys only. XOR ignores order, so maps holding the same keys get the same
    // value.
    hashXor = hashXor ^ hash;
    modCount++;
    size++;
    // Growth is by half. A threshold of 13 becomes 19 once the 14th key is added.
    if (size > threshold) {
      resize((threshold * 3) / 2);
    }
    return null;
  }

  /**
   * Find the first (i.e first linked list of first non-empty bucket)
   * entry in the hashmap.
   * 
   * @return Null if the hashmap is empty, otherwise the first entry
   * in the first bucket.
   */
  private HashMapEntry findFirstEntry() {
    if (size == 0) {
      return null;
    }
    for (int i = 0; i < buckets.length; i++) {
      if (buckets[i] != null) { return buckets[i]; }
    }
    return null;
  }

  /**
   * Fills the array with all values of this map, starting at index 0.
   * 
   * @return The number of values in this map.
   */
  private int fillValues(final Object[] ret) {
    final int numBuckets = buckets.length;

    int i = 0;
    for (int bin = 0; bin < numBuckets; bin++) {
      for (HashMapEntry e = buckets[bin]; e != null; e = e.next) {
        // ret must have at least size slots, or the store throws ArrayIndexOutOfBoundsException.
        ret[i] = e.value;
        i++;
      }
    }
    if (size != i) {
      Check.fail("Probably concurrent error in hashmap. Expected " + size + " was " + i);
    }
    return size;
  }

  /**
   * Fill a java array with all keys, starting at index 0.
   * 
   * @param ret
   *          The array to be filled.
   * @param index
   *          Not used; filling always starts at index 0.
   * @return The number of keys in this map.
   */
  public final int fillKeys(final Object[] ret, final int index) {
    final int numBuckets = buckets.length;
    int i = 0;
    for (int bin = 0; bin < numBuckets; bin++) {
      for (HashMapEntry e = buckets[bin]; e != null; e = e.next) {
        // Like fillValues, this always writes from index 0 and needs room for size keys.
        ret[i] = unmaskNull(e.key);
        i++;
      }
    }

    if (size != i) {
      Check.fail("Probably concurrent error in hashmap. Size " + size + ", but found " + i);
    }

    return size;
  }

  /**
   * Construct a new hashmap with a particular size of
   * internal buckets.
   * 
   * @param size
   *          The number of keys and values we want to allocate space for.
   */
  private ChainedHashMap(final int size) {
    // The threshold is at least 1. computeCapacity's | 1 keeps the bucket count at 1 or more, so
    // bucketIndex never divides by zero.
    threshold = Math.max(size, 1);
    loadFactor = 0.75f;
    buckets = new HashMapEntry[computeCapacity(threshold, loadFactor)];
  }

  /**
   * Static access to the bucket index of a hash value.
   */
  static int bucketIndexFor(final ChainedHashMap map, final int hashValue) {
    return map.bucketIndex(hashValue);
  }

  /**
   * Remove all elements from collection.
   */
  public final void clear() {
    if (size == 0) {
      return;
    }
    for (int i = 0; i < buckets.length; i++) {
      buckets[i] = null;
    }
    size = 0;
    // This goes back to the same seed as a new map, so an empty map equals and hashes like a fresh
    // one.
    hashXor = 0x101010;
    modCount++;

  }

  @Override
  public final boolean equals(final Object o) {
    if (o == null || !(o instanceof ChainedHashMap)) {
      return false;
    } else {
      if (this == o) {
        return true;
      }
      final ChainedHashMap other = (ChainedHashMap) o;
      // Matching hashXor and size is a cheap filter. Every key's value must still be checked one
      // by one.
      if (hashXor != other.hashXor || size != other.size) { return false; }
      for (int bin = 0; bin < buckets.length; bin++) {
        for (HashMapEntry e = buckets[bin]; e != null; e = e.next) {
          // search in the other hashmap
          final int hash = e.hash;
          // The other map may have a different bucket count, so the index is computed from its own
          // array.
          final int i = other.bucketIndex(hash);
          HashMapEntry candidate = other.buckets[i];
          for (; candidate != null; candidate = candidate.next) {
            if (e.hash == candidate.hash && (e.key == candidate.key || e.key.equals(candidate.key))) {
              // the keys match, now check values
              if (e.value == candidate.value || (e.value != null && (e.value.equals(candidate.value)))) {
                break;
              } else {
                return false; // if values do not match, return false
              }
            }
          }
          if (candidate == null) {
            return false; // key is missing in the other map
          }
        }
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Consistent with equals, since equal maps hold the same keys and so the same hashXor.
    return hashXor;
  }

  /**
   * Static access for setting the modification counter.
   */
  static void setModCount(final ChainedHashMap m, final int newCount) {
    m.modCount = newCount;
  }

  /**
   * Get Set of all entries in the map. This method returns a cursor that can be used
   * to iterate over the keyset of the map.
   * 
   * @return Cursor to the entries of the map.
   */
  @Override
  public final BidiCursor keySet() {
    return isEmpty() ? BidiCursor.EMPTY2 : new HashMapIterator(this);
  }

  /**
   * Create a hashmap with the same mappings as the given map.
   */
  public ChainedHashMap(final KeyedMap map) {
    this(map.keys());
  }

  /**
   * Returns the mapped value for the first non-empty bucket.
   * 
   * @return The mapped value of the first bucket.
   * @throw NoSuchElementException if the map is empty.
   */
  public final Object firstValue() {
    final HashMapEntry entry = findFirstEntry();
    if (entry == null) { throw new NoSuchElementException(); }
    return entry.value;
  }

  /**
   * Returns the entry following the given one. Useful because
   * the next entry of the hashmap might not be in the same bucket.
   * 
   * @return The next entry
   */
  static HashMapEntry nextEntry(final ChainedHashMap map, final HashMapEntry e) {
    if (e == null) {
      return null;
    } else if (e.next == null) {
      // The bucket is recomputed from the stored hash. That only holds while the bucket array is
      // the one e was found in; a resize in between changes the layout.
      for (int pos = map.bucketIndex(e.hash) + 1; pos < map.buckets.length; pos++) {
        if (map.buckets[pos] != null) {
          // return the first non-empty bucket
          return map.buckets[pos];
        }
      }
      return null;
    } else {
      return e.next;
    }
  }

  /**
   * Create a hashmap with the same keyset, but an internal size only as big as
   * what it needs.
   * 
   * @param iter
   *          The collection of elements to be put in the hashmap, that is, the keys.
   */
  private ChainedHashMap(final ObjectCursor iter) {
    // The threshold is set to the number of keys, so filling the map never resizes.
    this(iter.size(), (byte) 0);
    while (iter.hasNext()) {
      final Object key = iter.next();
      put(key, iter.value());
    }
  }

  @Override
  public final int copyInto(final Object[] array) {
    return fillKeys(array, 0);
  }

  @Override
  public final Object first() {
    HashMapEntry ret = findFirstEntry();
    if (ret == null) { throw new NoSuchElementException(); }
    return unmaskNull(ret.key);
  }

  /**
   * Create a hashmap with given capacity.
   * 
   * @param size
   *       The number of keys and values we want to allocate space for.
   * @param biased
   *       Just a filler value. It does nothing.
   */
  public ChainedHashMap(final int size, final byte biased) {
    this(size);
  }

  @Override
  public final Cursor iterator() {
    return keySet();
  }

  /**
   * Map a hashcode to the correct bucket mod the number of buckets.
   */
  private int bucketIndex(final int hash) {
    // Java's % keeps the sign of the hash. For example, -7 % 17 = -7, which is then moved to 10.
    final int index = hash % buckets.length;
    return index < 0 ? index + buckets.length : index;
  }
  
  /**
   * Helper for allocating number of buckets. Given an ideal size,
   * and an ideal load factor, return how much buckets this hashmap
   * has to allocate.
   * 
   * @param size
   *       The number of elements stored in this hashmap.
   * @param floadFactor
   *       The ideal load-factor, i.e. the number of elements split by 
   *       the buckets.
   * @return The number of buckets it is going to use.
   */
  private static final int computeCapacity(final int size, final float floadFactor) {
    // The | 1 forces an odd bucket count. For example, threshold 4 gives (int)(4 / 0.75) = 5
    // buckets.
    return Math.max((int) (size / floadFactor), size) | 1;
  }

  @Override
  public final ObjectCursor values() {
    return keySet();
  }

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final boolean isEmpty() {
    return size == 0;
  }

  /**
   * Static access to the modification counter.
   */
  static int getModCount(final ChainedHashMap m) {
    return m.modCount;
  }
  
  /**
   * Not safe for multiple threads, since we have to do two
   * operations, namely, one to check whether the key has a mapping in this map,
   * and another one if it is absent.
   * 
   * Use with caution.
   * 
   * @param key
   *          Key
   * @param value
   *          Value
   * @return Null if the mapping was absent when put was called, otherwise the
   *         current mapping.
   * 
   */
  public final Object putIfAbsent(final Object key, final Object value) {
    // If the key is present, the current value is returned and the map is left unchanged.
    return contains(key) == false ? put(key, value) : transform(key);
  }

  /**
   * Return a clone of the internal array of values.
   * 
   * @return An array not connected by reference to this object.
   */
  public final Object[] toValueArray() {
    Object[] ret = new Object[size];
    fillValues(ret);
    return ret;
  }

  @Override
  public final ObjectCursor keys() {
    return keySet();
  }
  
}
