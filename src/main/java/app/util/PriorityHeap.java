/*
 * Keeps objects in a binary min-heap ordered by the given Ordering, stored in an array whose first
 * size slots are live. offer sifts a new element up from the end; poll returns the root, or null
 * when empty, and sifts the last element down.
 */
package app.util;

import app.collect.Ordering;

/**
 * Implementation of Priority Heap queue.
 */
public final class PriorityHeap {
 
    /**
     * binary heap store
     */
    protected Object[] heap;

    /**
     * size of heap
     */
    protected int size = 0;

    /**
     * priority comparitor
     */
    protected final Ordering comparator;
    
    public final Object poll() {
        Object result;
        if (size > 0) {
            result = heap[0];
            size--;
        } else return null;
        
        Object x = heap[size];
        int i = 0, j = 1, k = i * 2 + 1;

        // Each step picks the smaller child, taking the right one on ties, and stops once x is no
        // greater than it.
        while (k < size) {
            j = (i + 1) * 2;
            if (j < size && comparator.compare(heap[k], heap[j]) >= 0) {
                k = j;
            }

            if (comparator.compare(x, heap[k]) <= 0) {
                break;
            }

            heap[i] = heap[k];
            i = k;
            k = i * 2 + 1;
        }

        heap[i] = x;
        heap[size] = null;
        return result;
    }

    public final void offer(Object x) {
        int necessarySize = size + 1;
        if (necessarySize > heap.length) {
            // Grows by about half, e.g. a length of 4 becomes 7.
            Object[] newroot = new Object[Math.max(necessarySize, 3 * (heap.length) / 2 + 1)];
            System.arraycopy(heap, 0, newroot, 0, heap.length);
            heap = newroot;
        }

        int i = size;
        size++;
        int j;

        // Only a strictly smaller x moves above its parent at (i-1)/2.
        while (i > 0 &&
                comparator.compare(x, heap[(j = ((i - 1) / 2))]) < 0) {
            heap[i] = heap[j];
            i = j;
        }
        
        heap[i] = x;
    }

    /**
     * Creates a heap queue with specified comparator
     */
    public PriorityHeap(Ordering comparator, int initialSize) {
        heap = new Object[initialSize <= 0 ? 1 : initialSize];
        this.comparator = comparator;
    }

}
