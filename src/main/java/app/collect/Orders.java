package app.collect;

/**
 * Shared orderings.
 */
public final class Orders {
  /**
   * Compares by string form; used for names, texts and attribute keys.
   */
  public static final Ordering NAME_ORDER = new NaturalOrder();

  /**
   * Compares values of one Comparable type, such as the Long times of a timed queue.
   */
  public static final Ordering DEFAULT = new Ordering() {
    @Override
    public int compare(final Object a, final Object b) {
      return ((Comparable) a).compareTo(b);
    }
  };

  private Orders() {
  }
}
