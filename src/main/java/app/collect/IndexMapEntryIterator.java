/*
 * Walks a KeyValueIndexMap's parallel key and value lists by one shared position, returning keys
 * from next and the paired value from value(). A peeked flag marks that the entry at index has not
 * been returned yet, so next either clears the flag or advances. remove deletes at index from both
 * lists and sets the flag again, so the entry that slides into that slot comes next without being
 * skipped.
 */
package app.collect;

import java.util.NoSuchElementException;

/**
 * next yields keys and value() yields the matching value. remove removes the last returned entry
 * from both lists and returns its value.
 */
public final class IndexMapEntryIterator implements BidiCursor {

    final KeyValueIndexMap map;
    private int index;
    private boolean peeked;
    private Object peekedKey;
    private Object peekedValue;

    @Override
    public final int size() {
        return map.keys.size();
    }

    public IndexMapEntryIterator(final KeyValueIndexMap h) {
        this.map = h;
        this.index = 0;
        // Starts peeked so the first next returns index 0 without advancing.
        this.peeked = true;
    }

    @Override
    public final Object remove() {
        if (peeked) {
            return peekedValue;
        }
        peeked = true;
        peekedKey = map.keys.removeAt(index);
        peekedValue = map.values.removeAt(index);
        return peekedValue;
    }

    @Override
    public final Object value() {
        return peeked ? peekedValue : map.values.get(index);
    }

    @Override
    public final boolean hasNext() {
        if (peeked) {
            if (this.index >= map.keys.size()) {
                return false;
            }
            return true;
        }
        if (index + 1 >= map.keys.size()) {
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        if (peeked) {
            peeked = false;
            peekedKey = null;
            peekedValue = null;
        } else {
            index++;
        }

        return peeked ? peekedKey : map.keys.get(index);
    }
}
