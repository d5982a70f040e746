/*
 * Interface adding no members to MutableCollection; HashArraySet implements it.
 */
package app.collect;

public interface SortedSetView extends MutableCollection {
}
