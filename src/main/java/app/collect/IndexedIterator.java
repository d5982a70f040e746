/*
 * Position cursor over a CircularList that detects outside changes by comparing a saved
 * modification count with the list's current one on each call. While peeked is set, next returns
 * the element at index; otherwise it advances first. remove deletes at index and sets peeked again
 * so the shifted successor is returned next.
 */
package app.collect;

import app.net.Check;

import java.util.NoSuchElementException;

/**
 * A position-based cursor over a CircularList. While peeked is true, the element at index has not
 * been returned yet. remove removes the element that next last returned.
 */
public final class IndexedIterator implements ListCursor {
    final CircularList owner;
    private boolean peeked;
    private Object peekedValue;
    private int index;
    private int expectedVersion;

    public IndexedIterator(final CircularList owner) {
        this.owner = owner;
        this.peeked = true;
        this.peekedValue = null;
        this.index = 0;
        this.expectedVersion = CircularList.getModCount(owner);
    }

    @Override
    public final int size() {
        return owner.size();
    }

    @Override
    public final Object remove() {
        checkForComodification();
        if (peeked) {
            return peekedValue;
        }
        peeked = true;
        // The element is read before removeAt, because afterwards index holds its successor.
        peekedValue = owner.peekAt(index);
        owner.removeAt(index);
        // Its own removal bumps the list's count, so the saved count is refreshed; otherwise the
        // next call would report a concurrent change.
        this.expectedVersion = CircularList.getModCount(owner);
        return peekedValue;
    }

    @Override
    public final boolean hasNext() {
        checkForComodification();
        if (peeked) {
            if (this.index >= owner.size()) {
                return false;
            }
            return true;
        }
        // Once an element at index was returned, another exists only if index + 1 is in range;
        // e.g. size 3 and index 2 gives false.
        if (index + 1 >= owner.size()) {
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (peeked) {
            if (this.index >= owner.size()) {
                throw new NoSuchElementException();
            }
            peeked = false;
            peekedValue = null;
            return owner.peekAt(index);
        }
        if (this.index + 1 >= owner.size()) {
            throw new NoSuchElementException();
        }
        this.index++;
        return owner.peekAt(index);
    }

    private void checkForComodification() {
        if (this.expectedVersion != CircularList.getModCount(owner)) {
            Check.require(false, "Concurrent error. " + "Version is " + CircularList.getModCount(owner) +
                    " expected " + expectedVersion +
                    ". Size=" + owner.size() + ". Index=" + this.index);
        }
    }
}
