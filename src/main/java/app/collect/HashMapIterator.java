package app.collect;

import app.net.Check;
import app.util.CodingFailure;

import java.util.NoSuchElementException;

/**
 * Iterator over the entries of a <code>ChainedHashMap</code>. This iterator is not thread safe.
 */
public final class HashMapIterator implements BidiCursor {
  final ChainedHashMap map;
  HashMapEntry previous;
  HashMapEntry current;
  boolean atStart;
  Object lastKey;
  Object lastValue;
  int expectedVersion;
  /**
   * Counts the entries advanced past. Together with atStart, it lets hasNext compare against
   * map.size.
   */
  int index;

  public HashMapIterator(final ChainedHashMap map) {
    this.map = map;
    current = null;
    atStart = true;
    lastKey = null;
    lastValue = null;
    expectedVersion = ChainedHashMap.getModCount(map);
    index = 0;
    current = ChainedHashMap.firstEntryOf(map);
  }

  @Override
  public final Object next() {
    if (expectedVersion != ChainedHashMap.getModCount(map))
      Check.require(false, "Concurrent Modification in HashMap's nextKey(). Version is " + ChainedHashMap.getModCount(map) + " expected " + expectedVersion + ". Size=" + map.size + ". Index=" + index + " current=" + current);

    // The first next returns current without advancing; later calls step to the next entry.
    if (atStart) {
      if (index >= map.size) throw new NoSuchElementException();

      atStart = false;
      lastKey = null;
      lastValue = null;
      return ChainedHashMap.unmask(current.key);
    } else {
      final HashMapEntry next = ChainedHashMap.nextEntry(map, current);
      if (next == null) throw new NoSuchElementException();

      previous = current;
      current = next;

      index++;
      return ChainedHashMap.unmask(current.key);
    }
  }

  @Override
  public final Object remove() {
    if (expectedVersion != ChainedHashMap.getModCount(map))
      Check.require(false, "Concurrent Modification in HashMap's remove(). Version is " + ChainedHashMap.getModCount(map) + " expected " + expectedVersion + ". Size=" + map.size + ". Index=" + index + " current=" + current);

    // With nothing current, remove removes nothing and returns the last removed value, or null.
    if (atStart) {
      return lastValue;
    } else {
      if (current == null) throw new NoSuchElementException();

      atStart = true;
      lastKey = current.key;
      lastValue = current.value;

      // The removed hash is XORed out of hashXor, so hashXor matches the remaining entries.
      map.hashXor ^= current.hash;

      // Both counters move together, so this iterator stays valid while other iterators over the
      // map fail.
      expectedVersion++;
      ChainedHashMap.setModCount(map, ChainedHashMap.getModCount(map) + 1);
      map.size--;

      // Unlink the entry, either from the head of its bucket or from
      // its predecessor in the bucket's chain.
      final int bucket = ChainedHashMap.bucketIndexFor(map, current.hash);

      if (map.buckets[bucket] == current) {
        map.buckets[bucket] = current.next;

        // The removed entry keeps its next link, so nextEntry can still step from it.
        current = ChainedHashMap.nextEntry(map, current);

        return lastValue;
      } else {
        // Walk the bucket to find the predecessor if it is not known.
        if (previous == null) {
          HashMapEntry hme = map.buckets[bucket];

          if (hme == null) throw new CodingFailure();

          do {
            if (hme.next == current) {
              previous = hme;

              break;
            }

            hme = hme.next;
          } while (hme != null);

          // We should never have a failure.
          if (previous == null) {
            throw new CodingFailure();
          }
        }

        previous.next = current.next;
        current = ChainedHashMap.nextEntry(map, current);

        return lastValue;
      }
    }
  }

  @Override
  public final boolean hasNext() {
    if (expectedVersion != ChainedHashMap.getModCount(map))
      Check.require(false, "Concurrent Modification in HashMap's hasNext(). Version is " + ChainedHashMap.getModCount(map) + " expected " + expectedVersion + ". Size=" + map.size + ". Index=" + index + " current=" + current);

    return atStart ? index < map.size : index + 1 < map.size;
  }

  @Override
  public final Object value() {
    // After remove, value returns the removed value; before the first next it returns null.
    return atStart ? lastValue : current.value;
  }

  @Override
  public final int size() {
    return map.size;
  }
}
