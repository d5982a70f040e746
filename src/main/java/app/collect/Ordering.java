package app.collect;

/**
 * Orders two objects, as a comparator does: negative, zero or positive.
 */
public interface Ordering {
  int compare(Object a, Object b);
}
