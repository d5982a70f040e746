/*
 * Walks a HashArraySet in circular-list order from its head, keeping its position as nextIndex
 * into the owner's table. The iterator snapshots the owner's modCount and checks it on every call.
 * It can remove the current element through the owner's map and removal helper.
 */
package app.collect;

import app.net.Check;

public final class HashArraySetIterator implements PeekIterator {
  final HashArraySet owner;
  /**
   * True when the location at nextIndex has not been returned yet; next then returns it without
   * advancing.
   */
  boolean atStart;
  int expectedVersion;
  /**
   * Counts the steps taken along the links. For size 3 the values are 0, 1 and 2 after each next,
   * and hasNext turns false at 2.
   */
  int returnedCount;
  Object currentValue;
  int nextIndex;

  public HashArraySetIterator(final HashArraySet owner) {
    this.owner = owner;
    this.expectedVersion = owner.modCount;
    this.returnedCount = 0;
    this.atStart = true;
    this.currentValue = null;
    // Requires a non-empty owner, because head must not be null; orderedIterator returns
    // PeekIterator.EMPTY instead for an empty set.
    this.nextIndex = owner.head.index;
  }

  @Override
  public final Object remove() {

    if (expectedVersion != owner.modCount) {
      Check.require(false, "Concurrent error. Version is " + owner.modCount + " expected " + expectedVersion + ". Size=" + owner.size);
    }

    // Before any next, or right after a remove, nothing is removed. The call returns currentValue,
    // which is the last removed value, or null.
    if (atStart) {
      return currentValue;
    } else {
      final HashArraySetLocation loc = owner.table[nextIndex];

      atStart = true;

      currentValue = loc.value;

      // The map must hand back this exact location; any other result fails the check.
      if (loc != HashArraySet.getMap(owner).remove(loc.value))
        Check.fail("examplecorp.j.util.HashArraySet.java(HashArraySet.java:493)");
      HashArraySet.removeLocationOf(owner, loc);

      // This is read after removeLocationOf because that call may move the table's last location
      // into the freed slot and change its index. The removed location keeps its next link.
      nextIndex = loc.next.index;
      // The removal raised modCount, so this iterator takes the new value as its own change.
      expectedVersion = owner.modCount;

      return currentValue;
    }
  }

  @Override
  public final boolean hasNext() {
    if (expectedVersion != owner.modCount) {
      Check.require(false, "Concurrent error. Version is " + owner.modCount + " expected " + expectedVersion + ". Size=" + owner.size);
    }

    // After a remove, size has already dropped and atStart is true again. The same count then
    // still reaches the successor.
    return atStart ? returnedCount < owner.size : returnedCount + 1 < owner.size;
  }

  @Override
  public final Object next() {

    if (expectedVersion != owner.modCount) {
      Check.require(false, "Concurrent error. Version is " + owner.modCount + " expected " + expectedVersion + ". Size=" + owner.size);
    }

    if (atStart) {
      atStart = false;
      currentValue = null;
      return owner.table[nextIndex].value;
    } else {
      final HashArraySetLocation loc = owner.table[nextIndex].next;
      nextIndex = loc.index;

      returnedCount++;
      return loc.value;
    }
  }

  @Override
  public final int size() {
    return owner.size;
  }
}
