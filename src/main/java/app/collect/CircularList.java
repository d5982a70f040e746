package app.collect;

import app.net.Check;
import app.net.SocketContext2;
import app.util.ArrayUtils;

import java.util.NoSuchElementException;

/**
 * A double ended queue backed by a circular array, with methods for
 * random access and convenience.
 */
public final class CircularList implements DequeCollection, SocketContext2 {

  /**
   * The array of elements
   */
  protected Object[] elements;

  /**
   * The index after the last element in this list
   */
  private int tail;

  /**
   * Points to the first physical index in the array.
   */
  private int head;

  /**
   * Keep the size of the list. Note tail and head is not enough,
   * since the underlying array can be wrapped around (so that tail
   * wraps to be before head).
   */
  private int size;

  /**
   * Counter for the number of times this list has been modified.
   */
  private int modCount = 0;

  /**
   * Basic constructor that takes an initial size of the data structure.
   * 
   * @param size
   *          The initial capacity.
   */
  private CircularList(final int size) {
    if (size < 0) {
      Check.fail("Arraylist must be initialized with at least 0 elements. Was " + size);
    }
    if (size == 0) {
      // With an empty array, the first ensureCapacity grows it to max(0, size + 2 * needed) slots.
      elements = ArrayUtils.EMPTY_OBJECTS;
    } else {
      elements = new Object[size];
    }
    tail = 0;
    head = 0;
    this.size = 0;
  }

  /**
   * Adds all elements in an array to this list. The elements
   * are added in the same order they appear in the argument array.
   * 
   * @param arr
   *          The array of elements.
   */
  public final boolean addAllArray(final Object[] arr) {
    boolean set = false;
    if (arr != null && arr.length != 0) {
      ensureCapacity(arr.length);
      // the min of arrays end and the size of the list
      final int validLength = Math.min(arr.length, elements.length - tail);
      System.arraycopy(arr, 0, elements, tail, validLength);
      if (arr.length > validLength) {
        System.arraycopy(arr, validLength, elements, 0, arr.length - validLength);
      }
      growTail(arr.length);
      set = true;
    }
    return set;
  }

  /**
   * Remove the last slot.
   * 
   * @return The index of the removed slot
   */
  private int removeLastSlot() {
    modCount++;

    // tail moves back one slot, wrapping below 0. When the list becomes empty, head and tail reset
    // to 0.
    tail--;
    if (tail < 0) {
      tail += elements.length;
    }
    size--;
    final int j = tail;
    if (size == 0) {
      head = 0;
      tail = 0;
    }
    return j;
  }

  /**
   * Helper method to make sure the array is big enough. If
   * we need to resize, we create a new array,
   * and add all the elements to it starting at 0. That is, even the @link{head} should
   * be 0 again.
   */
  private void ensureCapacity(final int size) {
    if (this.size + size > elements.length) {
      // The new length is the larger of 1.5 times the old length and room for twice the request.
      // For example, 30 slots holding 30 elements grow to 45.
      final Object[] newBuffer = new Object[Math.max((elements.length * 3) / 2, this.size + (size * 2))];
      // The head-to-end segment is copied first, then the wrapped part from slot 0, so the new
      // array holds the elements in order from index 0.
      final int headerSize = Math.min(this.size, elements.length - head);
      System.arraycopy(elements, head, newBuffer, 0, headerSize);
      if (headerSize != this.size) {
        System.arraycopy(elements, 0, newBuffer, headerSize, this.size - headerSize);
      }
      head = 0;
      tail = this.size;
      elements = newBuffer;
    }
  }

  private int findIndex(final Object o) {
    if (size == 0 || size <= 0) {
      return -1;
    }

    final int i = physicalIndex(0);
    // When head < tail the elements are contiguous. Otherwise, including a full array where head
    // equals tail, the scan runs to the array end and then continues from 0 up to tail.
    final int j = i < tail ? tail : elements.length;
    if (o == null) {
      for (int a = i; a < j; a++) {
        if (elements[a] == null) {
          return relativeIndex(a);
        }
      }
      if (i >= tail) {
        for (int a = 0; a < tail; a++) {
          if (elements[a] == null) {
            return relativeIndex(a);
          }
        }
      }
    } else {
      for (int a = i; a < j; a++) {
        if (o.equals(elements[a])) {
          return relativeIndex(a);
        }
      }
      if (i >= tail) {
        for (int a = 0; a < tail; a++) {
          if (o.equals(elements[a])) {
            return relativeIndex(a);
          }
        }
      }
    }
    return -1;
  }

  @Override
  public final Object first() {
    if (size == 0) { throw new NoSuchElementException(); }
    return elements[head];
  }

  public final int copyInto(final Object[] jarray, final int index) {
    if (jarray == null) {
      Check.fail("toArray called with nullpointer");
    }
    // Same two-segment copy as ensureCapacity, written at offset index in jarray.
    final int headerSize = Math.min(size, elements.length - head);
    System.arraycopy(elements, head, jarray, index, headerSize);
    if (headerSize != size) {
      System.arraycopy(elements, 0, jarray, headerSize + index, size - headerSize);
    }
    return size;
  }

  /**
   * Static access to the size of a list.
   */
  static int sizeOf(final CircularList l) {
    return l.size;
  }

  /**
   * Add all elements of another queue to this queue.
   */
  public final void addAllFrom(final CircularList rhs) {
    ensureCapacity(rhs.size);
    while (rhs.size > 0) {
      add(rhs.removeFirst());
    }

  }

  public final void clear() {
    if (size == 0) { return; }
    final int untilTail = head + size;
    final int upperBound = Math.min(elements.length, untilTail);

    // The elements wrap past the array end, so the slots from 0 up to tail are cleared too.
    if (elements.length < untilTail) {
      for (int a = 0; a < tail; a++) {
        elements[a] = null;
      }
    }
    for (int a = head; a < upperBound; a++) {
      elements[a] = null;
    }
    head = tail = 0;
    size = 0;
    modCount++;

  }

  @Override
  public final boolean equals(final Object o) {
    if (o instanceof CircularList) {
      final CircularList other = (CircularList) o;
      if (size != other.size) { return false; }
      for (int i = 0; i < size; i++) {
        final Object myItem = get(i);
        final Object theirItem = other.get(i);
        if (myItem == null ? theirItem != null : !myItem.equals(theirItem)) { return false; }
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int h = 1;
    for (int i = 0; i < size; i++) {
      final Object item = get(i);
      h = 31 * h + (item == null ? 0 : item.hashCode());
    }
    return h;
  }

  @Override
  public final int size() {
    return size;
  }

  /**
   * Remove the first element in the head slot
   */
  private void dropHead() {
    modCount++;
    // head moves forward one slot with wraparound. An emptied list resets head and tail to 0.
    head++;
    if (head >= elements.length) {
      head -= elements.length;
    }
    size--;
    if (size == 0) {
      head = 0;
      tail = 0;
    }
  }

  /**
   * Construct a new queue with given elements.
   */
  public CircularList(final SetView coll) {
    elements = new Object[coll.size()];
    coll.copyInto(elements);
    // tail reaches coll.size(), which equals the array length, so it wraps to 0 and the full array
    // has head equal to tail.
    growTail(coll.size());
  }

  @Override
  public final boolean add(final Object e) {
    ensureCapacity(1); // one more space
    elements[tail] = e;
    growTail(1);
    return true;
  }

  /**
   * Construct a new list with default capacity.
   */
  public CircularList() {
    this(30, (byte) 0);
  }

  /**
   * @return The first item in the queue.
   * @throw NoSuchElementException if the queue is empty.
   */
  public final Object removeFirst() {
    if (size == 0) { throw new NoSuchElementException(); }
    final Object o = elements[head];
    // Clearing the slot before moving head releases the reference.
    elements[head] = null;
    dropHead();
    return o;
  }

  /**
   * Same as adding the element.
   */
  @Override
  public final void push(final Object elem) {
    // Appends at the tail, so removeLast undoes it.
    add(elem);
  }

  /**
   * Make the item our new head. This modifies the head index circularly on the
   * buffer.
   * 
   * @param elem
   *          The new elements to be inserted.
   */
  public final void addFirst(final Object elem) {
    ensureCapacity(1);
    modCount++;
    // head steps back one slot and wraps to the array end below 0. ensureCapacity first makes sure
    // that slot is free.
    head--;
    if (head < 0) {
      head += elements.length;
    }
    size++;
    elements[head] = elem;
  }

  /**
   * Remove the first occurrence of an object.
   * 
   * @param obj
   *          The object to be removed
   * @return Whether it was successfully found and removed.
   */
  public final boolean remove(final Object obj) {
    final int i = findIndex(obj);
    if (i >= 0) {
      removeAt(i);
      return true;
    } else {
      return false;
    }
  }

  /**
   * After adding to the queue, confirm the new size by shifting the tail by the given
   * number of entry's tail.
   * 
   * @param i
   *          The number of new elements added.
   */
  private void growTail(final int i) {
    modCount++;
    tail += i;
    // A single subtraction is enough, because callers never add more than the free slots.
    if (tail >= elements.length) {
      tail -= elements.length;
    }
    size += i;
  }

  @Override
  public final Object last() {
    if (size == 0) { throw new NoSuchElementException(); }
    final int index = physicalIndex(size - 1);
    return elements[index];
  }

  /**
   * Add all items in a collection.
   */
  public final boolean addAllCollection(final SizedCollection arr) {
    if (arr == null || arr.isEmpty()) {
      return false;
    }
    ensureCapacity(arr.size());
    for (int i = 0, n = arr.size(); i < n; i++) {
      // tail is wrapped after each element, so writes continue at slot 0 once the array end is
      // reached.
      elements[tail] = arr.get(i);
      growTail(1);
    }
    return true;
  }

  /**
   * Create a new view that is optimized for iterating from beginning to end.
   * 
   * @return The source iterator.
   */
  @Override
  public final ListCursor cursor() {
    return isEmpty() ? PeekIterator.EMPTY : new IndexedIterator(this);
  }

  @Override
  public final boolean contains(final Object o) {
    return findIndex(o) >= 0;
  }

  /**
   * Creates a list over an existing array.
   * 
   * @param values
   *          The backing array.
   * @param size
   *          The number of initial elements in the array that should be added.
   * @param isExactFullArray
   *          Not used.
   */
  private CircularList(final Object[] values, final int size, final boolean isExactFullArray) {
    if (values == null) {
      Check.fail("Arraylist created with nullpointer.");
    }
    if (size < 0) {
      Check.fail("Arraylist cannot be initialized with a negative size of elements");
    }

    // The given array is used directly as storage, not copied. A full array makes tail wrap to 0.
    elements = values;
    tail = 0;
    head = 0;
    growTail(size);
  }

  /**
   * Helper method, used by iter.
   */
  private int relativeIndex(final int i) {
    // This is the inverse of physicalIndex; it gives the position relative to head.
    int j = i - head;
    if (j < 0) {
      j += elements.length;
    }
    return j;
  }

  @Override
  public final boolean addAll(final SetView es) {
    Check.requireNonNull(es);
    return addAllArray(es.toArray());
  }

  @Override
  public final Object[] toArray() {
    final Object[] ret = new Object[size];
    copyInto(ret, 0);
    return ret;
  }

  @Override
  public final Object get(int index) {
    if (index < 0 || index >= size) { throw new IndexOutOfBoundsException(index + " of " + size + " ("
        + head + ")"); }

    // Note: the modCount is not updated
    final int i = physicalIndex(index);
    return elements[i];
  }

  /**
   * Remove last element in the list.
   * 
   * @return The last element, or NoSuchElement if the queue is empty.
   */
  public final Object removeLast() {
    if (size == 0) { throw new NoSuchElementException(); }
    final int j = removeLastSlot();
    final Object o = elements[j];
    elements[j] = null;
    return o;
  }

  /**
   * Removes the object at the specified location from this list.
   * 
   * @param i0
   *          The index of the object to remove.
   * @return The element removed.
   */
  public final Object removeAt(final int i0) {
    Object value;
    if (i0 < 0 || i0 >= size) { throw new IndexOutOfBoundsException(i0 + " of " + size); }
    if (i0 == size) {
      value = removeLast();
    } else if (i0 == 0) {
      value = removeFirst();
    } else {
      final int i1 = physicalIndex(i0);
      value = elements[i1];
      elements[i1] = null;
      int k;
      final int l;
      // Only the shorter side is shifted. Elements before the gap move one slot toward the tail,
      // then head advances past the freed slot.
      if (i0 < size / 2) {
        // shift the elements before the removed one towards the tail
        if (head < i1) {
          System.arraycopy(elements, head, elements, head + 1, i0);
        } else {
          // Here the gap sits before head in the wrapped part. Slots 0 up to i1 shift right, the
          // last slot moves into 0, and head up to the array end shift right.
          System.arraycopy(elements, 0, elements, 1, i1);
          elements[0] = elements[elements.length - 1];
          if (head != elements.length - 1) {
            System.arraycopy(elements, head, elements, head + 1, elements.length - head - 1);
          }
        }

        elements[head] = null;
        dropHead();
      } else {
        // k counts the elements from the removed one to the end. If the part after head does not
        // wrap, l = tail - k is the removed slot's physical index.
        k = size - i0;
        l = tail - k;
        if (l < 0) {
          // A negative l means the tail part wraps. Slots after i1 shift left to the array end,
          // slot 0 moves into the last slot, and 1 up to tail shift left.
          System.arraycopy(elements, i1 + 1, elements, i1, elements.length - i1 - 1);
          if (tail != 0) {
            elements[elements.length - 1] = elements[0];
            System.arraycopy(elements, 1, elements, 0, tail - 1);
          }
        } else {
          System.arraycopy(elements, l + 1, elements, l, k - 1);
        }
        // Frees the last slot, which the shift left behind as a duplicate.
        k = removeLastSlot();
        elements[k] = null;
      }
    }
    return value;
  }

  /**
   * Returns the number of modifications to the list.
   */
  static int getModCount(final CircularList queue) {
    return queue.modCount;
  }

  @Override
  public final boolean isEmpty() {
    return size == 0;
  }

  /**
   * Works like the constructor that takes the size.
   * 
   * @param size
   *          The initial capacity.
   * @param biased
   *          Just a filler value. It does nothing.
   */
  public CircularList(final int size, final byte biased) {
    this(size);
  }

  /**
   * Helper for performance, used by internal iterations. The index supplied is
   * relative to head and is mapped to the position in the array.
   * 
   * @param i
   *          The index relative to head
   * @return The address in the array.
   */
  private int physicalIndex(final int i) {
    // A single wrap is enough while i is below the array length.
    return (head + i) >= elements.length ? head + i - elements.length : (head + i);

  }

  /**
   * Construct a new arraylist.
   * 
   * @param values
   *          The array.
   */
  public CircularList(final Object[] values) {
    this(values, values.length, false);
  }

  @Override
  public final Cursor iterator() {
    return cursor();
  }

  @Override
  public final int copyInto(final Object[] ret) {
    return copyInto(ret, 0);
  }

  /**
   * Peek directly at a position in the array.
   */
  protected final Object peekAt(int i) {
    i = physicalIndex(i);
    return elements[i];
  }

  public final int indexOf(final Object value) {
    return findIndex(value);
  }

}
