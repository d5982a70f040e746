package app.xml;

import app.collect.KeyedMap;
import app.collect.KeyValueIndexMap;
import app.util.TextUtil;

/** 
 * XML entity tables.
 *
 * @see XmlParser
 */
public final class XmlEntities {
    /** Maps the names lt, gt, amp, apos and quot to their characters. */ 
    public static final KeyedMap charByEntity;
    static {
        KeyValueIndexMap map = new KeyValueIndexMap();
        // The first character is the character and the rest is the name, e.g. "<lt" gives "lt" and
        // '<'.
        for (String kv : TextUtil.split(
            "<lt,>gt,&amp,'apos,\"quot", ',', false)) {
            Character key = kv.charAt(0);
            String value = kv.substring(1).intern();
            // Names map to Character values, so parseEntity returns a single character and does
            // not reparse text.
            map.put(value, key);
        }
        charByEntity = map;
    }

    /**  Reverse entities table. */ 
    public static final KeyedMap entityByChar;
    static {
        KeyValueIndexMap map = new KeyValueIndexMap();
        for (String kv : TextUtil.split(
            "<lt,>gt,&amp,'apos,\"quot", ',', false)) {
            Character key = kv.charAt(0);
            String value = kv.substring(1).intern();
            // The reverse direction, e.g. '<' maps to "lt".
            map.put(key, value);
        }
        entityByChar = map;
    }
}
