/*
 * Map contract with insertion, bulk copy, removal by key and cursor views.
 */
package app.collect;

public interface KeyValueMap extends KeyedMap {
    Object put(Object key, Object val);

    void putAll(KeyedMap m);

    Object remove(Object object);

    BidiCursor entrySet();

    BidiCursor keySet();
}
