/*
 * Map kept as two parallel CircularLists, where the key at position i pairs with the value at
 * position i. Lookups search keys for the position and read values there, and every insert or
 * removal touches both lists at the same position to keep them aligned. put appends without
 * looking for an existing key, so a repeated key is stored twice and size counts both.
 */
package app.collect;

import app.net.SocketContext2;
import app.util.Appender;
import app.util.Appender2;
import app.util.TextBuilder;

public final class KeyValueIndexMap
        implements KeyValueMap, SocketContext2, Appender2 {

    final CircularList keys;
    final CircularList values;

    public KeyValueIndexMap() {
        this(4);
    }

    public KeyValueIndexMap(int startCapacity) {
        keys = new CircularList(startCapacity, (byte) 0);
        values = new CircularList(startCapacity, (byte) 0);
    }

    @Override
    public final BidiCursor entrySet() {
        return new IndexMapEntryIterator(this);
    }

    @Override
    public final Cursor iterator() {
        return keySet();
    }

    @Override
    public final ObjectCursor keys() {
        return entrySet();
    }

    @Override
    public final ObjectCursor values() {
        return keySet();
    }

    @Override
    public final boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public final int size() {
        return keys.size();
    }

    @Override
    public final Object[] toArray() {
        return keys.toArray();
    }

    @Override
    public final int copyInto(Object[] dest) {
        return keys.copyInto(dest);
    }

    @Override
    public final Object transform(Object key) {
        int idx = keys.indexOf(key);
        // A missing key (negative index) yields null, the same result as a key stored with a null
        // value.
        return idx < 0 ? null : values.get(idx);
    }

    @Override
    public final Appender appendTo(Appender b) {
        // Writes entries as {k1=v1,k2=v2}, with a comma before every entry but the first.
        b.appendChar('{');
        for (int i = 0; i < keys.size(); i++) {
            if (i != 0) {
                b.appendChar(',');
            }
            b.appendObject(keys.get(i))
                    .appendChar('=')
                    .appendObject(values.get(i));
        }
        b.appendChar('}');
        return b;
    }

    @Override
    public final String toString() {
        // Presizes the buffer at 32 characters per entry.
        return appendTo(new TextBuilder(keys.size()*32)).toString();
    }

    @Override
    public final void putAll(KeyedMap m) {
        if (m == null || m.isEmpty()) {
            return;
        }
        ObjectCursor setOfKeys = m.keys();
        while (setOfKeys.hasNext()) {
            // The source cursor's value() supplies the value paired with the key just returned by
            // next.
            keys.add(setOfKeys.next());
            values.add(setOfKeys.value());
        }
    }

    // removes the key and returns its value
    @Override
    public final Object remove(Object key) {
        int idx = keys.indexOf(key);
        if (idx < 0) {
            return null;
        }
        // Removes at the same index in both lists; the value list's removeAt supplies the returned
        // value.
        keys.removeAt(idx);
        return values.removeAt(idx);
    }

    @Override
    public final Object first() {
        return keys.first();
    }

    @Override
    public final BidiCursor keySet() {
        return new IndexMapEntryIterator(this);
    }

    @Override
    public final boolean contains(Object key) {
        return keys.contains(key);
    }

    @Override
    public final Object put(Object key, Object value) {
        keys.add(key);
        values.add(value);
        return null;
    }
}
