/*
 * Cursor contract with a remove that returns an object, plus a shared empty instance.
 */
package app.collect;

public interface PeekIterator
        extends Cursor {
    ListCursor EMPTY = EmptyIterator.INSTANCE;

    Object remove();
}
