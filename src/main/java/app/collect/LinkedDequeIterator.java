/*
 * Cursor over a LinkedDeque that keeps the current node next to its index, so stepping follows one
 * next link instead of walking from head. peeked true means node has not been returned yet. remove
 * unlinks node, moves to its successor and sets peeked again, leaving index unchanged because
 * later elements shift down.
 */
package app.collect;

import app.net.Check;

import java.util.NoSuchElementException;

public final class LinkedDequeIterator implements ListCursor {

    final LinkedDeque owner;
    private boolean peeked;
    private Object peekedValue;
    private int expectedModCount;
    private int index;
    private LinkedNode node;

    public LinkedDequeIterator(final LinkedDeque l) {
        this.peeked = true;
        this.peekedValue = null;
        this.owner = l;
        this.expectedModCount = l.modCount;
        if (l.size() == 0) {
            index = 0;
            node = null;
        } else {
            index = 0;
            // Starts on head, which the first next returns.
            node = l.getNode(index);
        }
    }

    @Override
    public final int size() {
        return owner.size();
    }

    private void checkForComodification() {
        if (owner.modCount != expectedModCount) {
            Check.require(false, "Concurrent error in LinkedList, got " + owner.modCount +
                    " expected " + expectedModCount + " after " + this.index);
        }
    }

    @Override
    public final Object remove() {
        if (peeked) {
            return peekedValue;
        }
        peeked = true;
        peekedValue = node.value;
        LinkedNode thisNode = node;
        this.node = this.node.next;
        owner.unlinkNode(thisNode);
        // unlinkNode bumps modCount, so the saved count is refreshed to keep later calls from
        // reporting a change.
        this.expectedModCount = owner.modCount;
        return peekedValue;
    }

    @Override
    public final boolean hasNext() {
        checkForComodification();
        if (peeked) {
            // After the last element is removed, node wraps to head on the ring, but this check
            // ends iteration: size 3 at index 2, one removal leaves index 2 against size 2.
            if (this.index >= this.owner.size()) {
                return false;
            }
            return true;
        }
        if (index + 1 >= this.owner.size()) {
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        if (peeked) {
            peeked = false;
            peekedValue = null;
            return node.value;
        }
        this.index++;
        node = node.next;
        return node.value;


    }
}
