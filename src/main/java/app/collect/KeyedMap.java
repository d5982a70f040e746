package app.collect;

/**
 * A Map that returns a view of the keyset, which is a cursor over all the keys
 * in the map. It also provides the traditional map method get.
 * 
 * @see ChainedHashMap
 */
public interface KeyedMap extends SetView, Transformer {

  /**
   * Canonical empty instance.
   */
  KeyedMap EMPTY_MAP = EmptySetBase.EMPTY_MAP;
  
  /**
   * Transform the input to some object with a specific mapping.
   * 
   * @param input
   *          The input object.
   * @return The object associated with the input object
   */
  @Override
  Object transform(Object input);

  /**
   * Returns a read-only cursor over the keys of this map.
   * 
   * @return A cursor over the keys and their values.
   */
  ObjectCursor keys();

  /**
   * Returns a read-only cursor over the values of this map.
   * 
   * @return A cursor over the values of the map.
   */
  ObjectCursor values();
}
