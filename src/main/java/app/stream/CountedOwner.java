package app.stream;

/**
 * The rate set (rateset) that a play session last got; -1 while there is none.
 */
public final class CountedOwner {
    int count = -1;

    CountedOwner(PlaySession session) {
    }
}
