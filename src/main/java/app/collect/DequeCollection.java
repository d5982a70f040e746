/*
 * Deque contract adding push and a removable ListCursor to sized, mutable collections.
 */
package app.collect;

public interface DequeCollection
        extends SizedCollection, MutableCollection {
    void push(Object item);

    ListCursor cursor();
}
