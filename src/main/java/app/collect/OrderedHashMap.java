/*
 * Keeps each key's Locator in valueIndex for lookup and in orderList, a LocatorHeap built from the
 * given Ordering, so the top entry can be peeked or polled. put updates an existing locator and
 * asks the heap to reposition it. For a new key, put takes a pooled locator from keyTable, or
 * creates one, and adds it to both structures. removeKey and pollFirst take a locator out of both
 * and hand it back to the pool.
 */
package app.collect;

import app.util.Locator;
import app.util.LocatorHeap;
import app.util.LocatorImpl;

/**
 * A map whose entries are also kept in a heap ordered by the given
 * comparator, so that the first entry can be read or polled.
 */
public final class OrderedHashMap implements KeyedMap {
  /**
   * Pool of released locators, reused by put to avoid new allocations.
   */
  private final CircularList keyTable = new CircularList(16, (byte) 0);
  private final ChainedHashMap valueIndex = new ChainedHashMap();
  private final LocatorHeap orderList;

  /**
   * When the pool already holds 16 nodes the released node is not kept. A kept node has both
   * fields cleared.
   */
  private void releaseNode(final Locator node) {
    // Keep up to 16 released nodes for reuse.
    if (keyTable.size() < 16) {
      keyTable.add(node);
      node.swapKey(null);
      node.setValue(null);
    }
  }

  @Override
  public final Cursor iterator() {
    return valueIndex.keySet();
  }

  @Override
  public final ObjectCursor values() {
    return valueIndex.keySet();
  }

  public OrderedHashMap(final Ordering comparator) {
    orderList = new LocatorHeap(comparator);
  }

  public final Object removeKey(final Object key) {
    final Locator node = (Locator)valueIndex.remove(key);
    if (node == null)
      return null;

    orderList.remove(node);
    // The value is read before releaseNode, which clears the node's fields.
    final Object retval = node.value();
    releaseNode(node);
    return retval;
  }

  public final Object put(final Object key, final Object value) {
    Locator current = (Locator)valueIndex.transform(key);
    if (current != null) {
      final Object retval = current.swapKey(value);
      // A changed locator is handed to update so the heap can place it again.
      orderList.update(current);
      return retval;
    }

    if (keyTable.isEmpty()) {
      current = new LocatorImpl(value, key, (byte) 0);
    } else {
      // The most recently released node is reused. Both fields are set again because releaseNode
      // nulled them.
      current = (Locator)keyTable.removeLast();
      current.setValue(key);
      current.swapKey(value);
    }

    valueIndex.put(key, current);
    orderList.add(current);
    return null;
  }

  @Override
  public final Object transform(final Object key) {
    final Locator current = (Locator)valueIndex.transform(key);
    return current == null ? null : current.value();
  }

  public final Object pollFirst() {
    if (orderList.isEmpty())
      return null;

    final Locator top = orderList.poll();
    // Read before releaseNode clears the node. This value is then the key used to drop the locator
    // from valueIndex.
    final Object retval = top.key();
    releaseNode(top);
    valueIndex.remove(retval);
    return retval;
  }

  @Override
  public final Object[] toArray() {
    final Object[] retval = new Object[valueIndex.size()];
    copyKeys(retval);
    return retval;
  }

  @Override
  public final Object first() {
    final Locator head = orderList.peek();
    return head == null ? null : head.key();
  }

  private int copyKeys(final Object[] array) {
    return valueIndex.fillKeys(array, 0);
  }

  @Override
  public final ObjectCursor keys() {
    return valueIndex.entrySet();
  }

  @Override
  public final boolean isEmpty() {
    return valueIndex.isEmpty();
  }

  public final Object getFirstValue() {
    return orderList.peekValue();
  }

  @Override
  public final int copyInto(final Object[] items) {
    return copyKeys(items);
  }

  @Override
  public final boolean contains(final Object o) {
    return valueIndex.contains(o);
  }

  @Override
  public final int size() {
    return valueIndex.size();
  }
}
