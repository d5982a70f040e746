package app.collect;

/**
 * A cursor with a mapper that maps each element to its associated value.
 * The nature of the mapping can be anything and may vary.
 */
public final class MappedCursor extends ArrayCursor implements ObjectCursor {

  /**
   * The mapper, usually a map.
   */
  final Transformer mapper;

  /**
   * Create a new cursor with a mapper to map the
   * real values.
   * 
   * @param arr
   *          The elements to iterate over.
   * @param m
   *          The hashmap or some other mapping wrapper
   */
  public MappedCursor(final Object[] arr, final Transformer m) {
    super(arr);
    mapper = m;
  }

  @Override
  public final Object value() {
    // Looks up the value for the element last returned by next(), so next() must come first.
    return mapper.transform(peek());
  }

}
