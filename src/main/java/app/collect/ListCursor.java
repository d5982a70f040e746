package app.collect;

/**
 * iterator which allows removing items
 */
public interface ListCursor extends PeekIterator {
}
