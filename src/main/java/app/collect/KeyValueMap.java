package app.collect;

public interface KeyValueMap extends KeyedMap {
    Object put(Object key, Object val);

    void putAll(KeyedMap m);

    Object get(Object object);

    BidiCursor entrySet();

    BidiCursor keySet();
}
