package app.collect;

/**
 * A collection with access by position.
 */
public interface SizedCollection extends SetView {
  Object get(int index);

  Object last();
}
