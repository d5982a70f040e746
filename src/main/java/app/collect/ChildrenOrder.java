package app.collect;

/**
 * Orders two collections element by element with the given ordering; the first difference
 * decides, then the size.
 */
public final class ChildrenOrder implements Ordering {
  private final Ordering elementOrder;

  public ChildrenOrder(final Ordering elementOrder) {
    this.elementOrder = elementOrder;
  }

  @Override
  public final int compare(final Object a, final Object b) {
    final Cursor l = ((SetView) a).iterator();
    final Cursor r = ((SetView) b).iterator();
    while (l.hasNext() && r.hasNext()) {
      final int ret = elementOrder.compare(l.next(), r.next());
      if (ret != 0) return ret;
    }
    return ((SetView) a).size() - ((SetView) b).size();
  }
}
