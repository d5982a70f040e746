/*
 * Circular doubly linked list: head is the first node and head.prev the last, so appending and
 * reading the last element need no traversal. newNode and unlinkNode are the only places that
 * change size and modCount, which LinkedDequeIterator reads. unlinkNode hands spare nodes to a
 * free list that newNode reuses before allocating. Every insertion goes before head, that is, at
 * the tail.
 */
package app.collect;

import app.util.TextBuilder;

import java.util.NoSuchElementException;

/**
 * A doubly linked list
 * not synchronized
 */
public final class LinkedDeque implements DequeCollection {
    private LinkedNode head;
    private int size;
    /**
     * Read by LinkedDequeIterator to detect changes made outside it.
     */
    int modCount;
    /**
     * Singly linked through next; holds freeCount detached nodes with null value and prev.
     */
    private LinkedNode freeList;
    private int freeCount;
    private final int poolRatio;
    private final int poolMinSize;

    public LinkedDeque() {
        freeList = null;
        freeCount = 0;
        modCount = 0;
        head = null;
        size = 0;
        // The pool keeps up to 8 nodes, or one per 128 live elements when that is more.
        this.poolRatio = 128;
        this.poolMinSize = 8;
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final Object[] toArray() {
        final Object[] ret = new Object[size];
        copyInto(ret, 0);
        return ret;
    }


    /**
     * dest must have room for targetOffset + size slots, or the write throws
     * ArrayIndexOutOfBoundsException.
     */
    private int copyInto(final Object[] dest, int targetOffset) {
        final int ret = size;
        LinkedNode n = head;
        for (int i = 0; i < ret; i++) {
            dest[targetOffset] = n.value;
            n = n.next;
            targetOffset++;
        }

        return ret;
    }

    LinkedNode getNode(final int index) {
        if (index < 0 || index >= size) {
            throw (new IndexOutOfBoundsException("Linkedlist does not have an entry " + index + ". Size is " + size));
        }
        final LinkedNode n = head;
        // Indexes in the first half walk forward from head; the rest walk back through prev, size
        // - index steps. E.g. size 5, index 4: one step back from head reaches the last node.
        if (index <= (size >>> 1)) {
            LinkedNode x = n;
            for (int i = 0; i < index; i++) {
                x = x.next;
            }
            return x;
        } else {
            LinkedNode x = n;
            final int j = size - index;
            for (int i = 0; i < j; i++) {
                x = x.prev;
            }
            return x;
        }
    }

    @Override
    public final void push(final Object value) {
        add(value);
    }

    public final void addLast(final Object value) {
        final LinkedNode node = newNode(value);
        if (head == null) {
            linkFirst(node);
        } else {
            // Splices in before head, which on the ring is right after the last node.
            node.next = head;
            node.prev = head.prev;
            head.prev.next = node;
            head.prev = node;
        }
    }

    @Override
    public final Object get(final int index) {
        return getNode(index).value;
    }

    public final boolean remove(final Object value) {
        final LinkedNode node = findNode(value);
        if (node == null) {
            return false;
        }
        unlinkNode(node);
        return true;
    }

    private Object removeHead() {
        // getNode(0) also rejects an empty list, but removeFirst checks first so it throws
        // NoSuchElementException instead.
        final LinkedNode head = getNode(0);
        final Object ret = head.value;
        unlinkNode(head);
        return ret;
    }

    public final Object removeFirst() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        return removeHead();
    }


    @Override
    public final Object first() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        return head.value;
    }

    @Override
    public final Object last() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        return head.prev.value;
    }

    @Override
    public final ListCursor cursor() {
        if (isEmpty()) {
            return PeekIterator.EMPTY;
        }

        return new LinkedDequeIterator(this);
    }

    @Override
    public final Cursor iterator() {
        return cursor();
    }

    @Override
    public final boolean addAll(final SetView other) {
        final Cursor i = other.iterator();
        while (i.hasNext()) {
            add((i.next()));
        }
        return true;
    }

    public final boolean addAll(final LinkedDeque other) {
        LinkedNode node = other.head;
        // The count is read before the loop, so adding a deque to itself copies it once and stops
        // even though size grows during the loop.
        final int count = other.size;
        for (int i = 0; i < count; i++) {
            add(node.value);
            node = node.next;
        }

        // Reports whether anything was added, unlike addAll(SetView), which returns true even for
        // an empty source.
        return other.size != 0;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }
        final TextBuilder b = new TextBuilder();
        LinkedNode node = head;
        b.appendChar2('{');
        for (int i = 0; i < (size - 1); i++) {
            b.appendObject(node.value);
            b.appendChar2(',');
            node = node.next;
        }
        b.appendObject(node.value);
        b.appendChar2('}');
        return b.toString();
    }


    @Override
    public final int copyInto(final Object[] dest) {
        return copyInto(dest, 0);
    }


    @Override
    public final boolean contains(final Object value) {
        return findNode(value) != null;
    }

    @Override
    public final boolean add(final Object value) {
        final LinkedNode node = newNode(value);
        if (head == null) {
            // The first node links to itself in both directions, forming a one-element ring.
            return linkFirst(node);
        } else {
            node.next = head;
            node.prev = head.prev;
            head.prev = node;
            node.prev.next = node;
            return true;
        }
    }

    private boolean linkFirst(final LinkedNode node) {
        head = node;
        node.prev = node;
        node.next = node;
        return true;
    }

    void unlinkNode(final LinkedNode node) {
        modCount++;
        // size is already decremented, so zero here means the node was the only one and the ring
        // is dropped.
        size--;
        if (size == 0) {
            head = null;
        } else {
            node.next.prev = node.prev;
            node.prev.next = node.next;
            // Removing head moves head to its successor so the ring order is kept.
            if (head == node) {
                head = head.next;
            }
        }
        // keep the node for reuse while the pool is small
        if (freeCount < poolMinSize || freeCount < size / poolRatio) {
            // E.g. with 2560 elements left, up to 20 nodes are kept, otherwise the node is not
            // pooled. Clearing value and prev stops a pooled node from holding references.
            freeCount++;
            node.next = freeList;
            node.prev = null;
            node.value = null;
            freeList = node;
        }
    }

    private LinkedNode findNode(final Object value) {
        LinkedNode node = head;
        // Null is matched by reference, other values by identity or equals; the first match from
        // head wins.
        if (value == null) {
            for (int i = 0; i < size; i++) {
                if (node.value == null) {
                    return node;
                }
                node = node.next;
            }
        } else {
            for (int i = 0; i < size; i++) {
                if (((value == node.value) || value.equals(node.value))) {
                    return node;
                }
                node = node.next;
            }
        }
        return null;
    }


    private LinkedNode newNode(final Object value) {
        // Counts the insert here, before the caller links the node, so every add path updates size
        // and modCount.
        modCount++;
        size++;
        final LinkedNode ret;
        if (freeCount == 0) {
            ret = new LinkedNode(value);
        } else {
            // Takes a node from the free list and sets only its value; the caller sets next and
            // prev.
            ret = freeList;
            freeList = freeList.next;
            freeCount--;
            ret.value = value;
        }
        return ret;
    }
}
