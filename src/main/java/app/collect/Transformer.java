package app.collect;

/**
 * Maps a key to a value.
 */
public interface Transformer {
  /**
   * The implementations shown return null for an absent key.
   */
  public Object transform(Object key);
}
