/*
 * Collection contract adding single and bulk insertion to a readable SetView.
 */
package app.collect;

public interface MutableCollection
        extends SetView {
    boolean addAll(SetView s);

    boolean add(Object item);
}
