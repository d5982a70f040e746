/*
 * Holds a single name string that is set once at construction.
 */
package app.net;

public final class NamedTag {
    final String name;

    NamedTag(final String name) {
        this.name = name;
    }
}
