package app.collect;

import app.util.ArrayUtils;

/**
 * For two sets to be seen as equal, they must have the same number
 * of elements, each element of one set must appear in the other, and
 * their transformed values must be seen as equal.
 */
public final class SetComparator implements Ordering {
  private final Ordering elementComparator;
  private final Ordering valueComparator;

  public SetComparator(final Ordering elementComparator, final Ordering valueComparator) {
    this.elementComparator = elementComparator;
    this.valueComparator = valueComparator;
  }

  @Override
  public final int compare(final Object l, final Object r) {
    // Both arguments must be KeyedMap; anything else throws ClassCastException.
    final KeyedMap a = (KeyedMap)l;
    final KeyedMap b = (KeyedMap)r;

    // Size decides first; sizes are never negative, so the difference cannot overflow.
    int result = a.size() - b.size();

    if (result == 0 && !a.isEmpty()) {
      final Object[] keys = a.toArray();
      for (int i = 0; i < keys.length; i++) {

        // A key of a that b lacks decides the order: find the smallest
        // such key in a.
        if (!b.contains(keys[i])) {
          // Example: a={1,2,4}, b={1,3,4}. 2 is the smallest key of a missing from b. b's missing
          // key 3 is not smaller, so the result is -1.
          Object min = keys[i];

          while (++i < keys.length) {
            if (!b.contains(keys[i]) && elementComparator.compare(keys[i], min) < 0) {
              min = keys[i];
            }
          }

          // If b holds a key, missing from a, that is smaller than min, a orders after b.
          for (final ObjectCursor iter = b.values(); iter.hasNext();) {
            final Object itr = iter.next();
            if (!a.contains(itr) && elementComparator.compare(itr, min) < 0) {
              return 1;
            }
          }

          return -1;
        }
      }

      // The key sets are equal here, so values are compared in ascending key order and the first
      // difference wins.
      ArrayUtils.sort(keys, elementComparator);

      for (int i = 0 ; i < keys.length; i++) {
        final int valueResult = valueComparator.compare(a.transform(keys[i]), b.transform(keys[i]));
        if (valueResult != 0) return valueResult;
      }
    }
    return result;
  }
}
