/*
 * Node of LinkedDeque's ring, also chained through next while on its free list.
 */
package app.collect;

public final class LinkedNode {
    LinkedNode next;
    LinkedNode prev;
    Object value;

    public LinkedNode(final Object value) {
        this.value = value;
    }
}
