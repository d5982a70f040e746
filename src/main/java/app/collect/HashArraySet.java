package app.collect;

import app.net.Check;
import app.net.Log;

import java.util.NoSuchElementException;

/**
 * A set driven by a hash map so that it can offer a fast O(1)
 * <code>contains()</code> test. In addition to providing fast
 * containment tests, it keeps its objects in an array based index
 * in the range [0, size-1] with no gaps, and in a circular doubly
 * linked list starting at <code>head</code>.
 * <p/>
 * This class is not synchronized.
 */
public final class HashArraySet implements SortedSetView {
  /**
   * Shared zero-length table for non-positive sizes; insert replaces it on the first add.
   */
  private static final HashArraySetLocation[] EMPTY_TABLE = new HashArraySetLocation[0];
  /**
   * A table of all locations in this set indexed by the index in
   * each location. Number of non-null entries in table == size.
   */
  HashArraySetLocation[] table;

  /**
   * The map from each object to its location.
   */
  private final ChainedHashMap map;

  /**
   * The head of the double linked list of elements.
   */
  HashArraySetLocation head;

  /**
   * The number of elements in this set. The size is also the index
   * of the array slot we may insert an element at if the array is
   * not yet grown to capacity.
   */
  int size = 0;

  /**
   * Bumped by every insert, removal and clear; iterators compare it to detect changes.
   */
  int modCount;

  public HashArraySet(final int tableSize) {
    this.map = new ChainedHashMap(tableSize, (byte) 0);
    if (tableSize <= 0)
      table = EMPTY_TABLE;
    else
      table = new HashArraySetLocation[tableSize];
  }

  /**
   * Move all objects in this set into supplied array.
   *
   * @param items an array capable of containing all objects in this set without causing a ClassCastException.
   * @param start the first index in the array we'll start storing objects in
   * @return the number of objects stored in the array.
   */
  private int fillArray(final Object[] items, int start) {
    // Order follows the list from head, not the table. items needs room for start + size entries.
    if (size != 0) {
      HashArraySetLocation loc = head;
      for (int i = 0; i < size; i++) {
        items[start++] = loc.value;
        loc = loc.next;
      }
    }

    return size;
  }

  /**
   * Precondition: loc has already been removed from map. Decrementing size first makes table[size]
   * the last occupied slot.
   */
  private Object removeLocation(final HashArraySetLocation loc) {
    modCount++;
    size--;
    if (size > 0) {
      // The ring is unlinked, but loc keeps its own next and prev; HashArraySetIterator.remove
      // reads loc.next after this call.
      if (head == loc) head = head.next;
      loc.prev.next = loc.next;
      loc.next.prev = loc.prev;

      // Example: with size 5, removing index 1 makes size 4, moves table[4] to slot 1, then nulls
      // table[4]. If loc was last, end is loc and only the nulling has effect.
      final HashArraySetLocation end = table[size];

      // A null last slot breaks the table invariant. The diagnostics log the first inconsistency
      // found, then Check.fail is called.
      if (end == null) {
        map.checkIntegrity();
        if (size != map.size()) {
          Log.log("Size differ between size " + size + " and hashmap size " + map.size(), 5, "HashArySet");
        } else {

          checkSetIntegrity:
          {
            for (int i = 0; i < table.length; i++) {
              final HashArraySetLocation itr = table[i];
              if (i >= size) {
                if (itr != null) {
                  Log.log("Found a location where none was expected: " + itr, 5, "HashArySet");
                  break checkSetIntegrity;
                }
              } else if (itr == null) {
                Log.log("Missing a location at index " + i, 5, "HashArySet");
                break checkSetIntegrity;
              } else if (itr.index != i) {
                Log.log("Location " + itr + " should not be at index " + i, 5, "HashArySet");
                break checkSetIntegrity;
              }
            }

            if (size == 0) {
              if (head != null)
                Log.log("Size is 0, but head is pointing to " + head, 5, "HashArySet");
            } else if (head == null) {
              Log.log("Size is " + size + " but head is pointing to null", 5, "HashArySet");
            } else {
              int found = 0;
              HashArraySetLocation walk = head;
              // The size * 2 bound ends the walk if the ring never returns to head.
              do {
                if (walk.next == null || walk.prev == null || walk.next.prev != walk || walk.prev.next != walk || (walk.value != null ? walk.value.hashCode() : 0) != walk.hash) {
                  Log.log("Location " + walk + " is not consistent after " + found + " of " + size, 5, "HashArySet");
                  break checkSetIntegrity;
                }

                if (walk.index < 0 || walk.index >= size || walk != table[walk.index]) {
                  Log.log("Location " + walk + " has a strange index or not represented after " + found + " of " + size, 5, "HashArySet");
                  break checkSetIntegrity;
                }

                if (map.transform(walk.value) != walk) {
                  Log.log("HashMap did not return same location for " + walk + ": " + map.transform(walk.value) + " after " + found + " of " + size, 5, "HashArySet");
                  break checkSetIntegrity;
                }

                found++;

                walk = walk.next;
              } while (walk != null && walk != head && found <= size * 2);

              if (found != size) {
                Log.log("When walking links we saw " + found + " but should have seen " + size, 5, "HashArySet");
              }
            }
          }
        }
        Check.fail("While removing " + loc);
      } else {
        // Move the last location into the freed slot.
        end.index = loc.index;
        table[end.index] = end;
      }
    } else {
      head = null;
    }

    // Remove the last element from the array.
    table[size] = null;

    return loc.value;
  }

  /**
   * Package accessors used by HashArraySetIterator.
   */
  static ChainedHashMap getMap(final HashArraySet set) {
    return set.map;
  }

  static Object removeLocationOf(final HashArraySet set, final HashArraySetLocation loc) {
    return set.removeLocation(loc);
  }

  /**
   * Add an object to the last slot of a circularly linked list. If <code>addFirst</code> is true we preempt the
   * location to the head.
   */
  private boolean insert(final Object o, final boolean addFirst) {
    // An equal object already present leaves the set unchanged and returns false.
    if (map.transform(o) != null) return false;

    if (size == table.length) {
      // Growth is 1.5x with a minimum of 2: 0 to 2, 2 to 3, 3 to 4, 16 to 24.
      final HashArraySetLocation[] newTable = new HashArraySetLocation[Math.max(2, (this.table.length * 3) >>> 1)];
      System.arraycopy(table, 0, newTable, 0, size);
      this.table = newTable;
    }

    final HashArraySetLocation loc = new HashArraySetLocation(o, size);
    table[size] = loc;
    map.put(o, loc);
    size++;
    modCount++;
    if (head == null) {
      head = loc;
      loc.next = loc;
      loc.prev = loc;
    } else {
      // The new location is spliced in before head, as the tail; addFirst then only moves head to
      // it.
      final HashArraySetLocation tail = head.prev;
      loc.prev = tail;
      loc.next = tail.next;
      tail.next = loc;
      loc.next.prev = loc;
      if (addFirst) head = loc;
    }
    return true;
  }

  /**
   * Returns the number of objects in this set.
   *
   * @return the number of elements in this collection
   */
  @Override
  public final int size() {
    return size;
  }

  @Override
  public final boolean add(final Object o) {
    return insert(o, false);
  }

  public final boolean addLast(final Object o) {
    return insert(o, false);
  }

  /**
   * Add an object to the head of the list. This is like <code>addLast()</code>, except the location is marked as the head of this set.
   *
   * @param object The object to be inserted
   * @return true if the object was not contained previously in the set, and false if the set already contained
   *         an object equal to this one.
   */
  public final boolean addFirst(final Object object) {
    return insert(object, true);
  }

  @Override
  public final boolean addAll(final SetView c) {
    boolean retval = false;

    if (c != null && !c.isEmpty()) {
      final Cursor iter = c.iterator();
      // Reads exactly s elements through next without calling hasNext. Returns true if any was
      // new; a null or empty c returns false.
      final int s = iter.size();

      for (int i = 0; i < s; i++) {
        retval |= add(iter.next());
      }
    }

    return retval;
  }

  /**
   * Removes all objects and starts over with a table of 16 slots.
   */
  public final void clear() {
    // Always restarts at 16 slots, whatever the constructor size. The modCount bump invalidates
    // open iterators.
    map.clear();
    table = new HashArraySetLocation[16];

    size = 0;
    head = null;
    modCount++;
  }

  public final boolean remove(final Object object) {
    // Map removal comes first, as removeLocation requires.
    final HashArraySetLocation loc = (HashArraySetLocation)map.remove(object);

    if (loc == null) return false;

    removeLocation(loc);
    return true;
  }

  @Override
  public final Object[] toArray() {
    final Object[] result = new Object[size];
    fillArray(result, 0);
    return result;
  }

  @Override
  public final boolean contains(final Object o) {
    return map.contains(o);
  }

  /**
   * @return the hash code of the underlying map.
   */
  @Override
  public final int hashCode() {
    return map.hashCode();
  }

  /**
   * Return the objects in list order, starting at the head.
   */
  @Override
  public final Cursor iterator() {
    return orderedIterator();
  }

  /**
   * @see HashArraySetIterator
   */
  public final PeekIterator orderedIterator() {
    // Empty sets get PeekIterator.EMPTY because HashArraySetIterator reads head.index at
    // construction.
    return isEmpty() ? PeekIterator.EMPTY : new HashArraySetIterator(this);
  }

  @Override
  public final boolean isEmpty() {
    return size == 0;
  }

  @Override
  public final int copyInto(final Object[] items) {
    return fillArray(items, 0);
  }

  @Override
  public final Object first() {
    if (head == null) {
      throw new NoSuchElementException();
    }
    return head.value;
  }

  @Override
  public final boolean equals(final Object o) {
    return o instanceof HashArraySet && map.equals(((HashArraySet)o).map);
  }

}
