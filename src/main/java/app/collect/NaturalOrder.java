/*
 * Orders by string form with null first; e.g. 10 sorts before 9 because "10" compares below "9".
 */
package app.collect;

public final class NaturalOrder implements Ordering {
    NaturalOrder() {
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        return o == o2 ? 0 : (o == null ? -1 : (o2 == null ? 1 : String.valueOf(o).compareTo(String.valueOf(o2))));
    }
}
