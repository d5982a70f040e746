/*
 * Contract for anything that reports a single integer count.
 */
package app.net;

public interface Countable {
    int count();
}
