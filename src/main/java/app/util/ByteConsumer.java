/*
 * Callback that takes a byte reader and returns an int from consuming it.
 */
package app.util;

public interface ByteConsumer {
    public int consume(ByteReader rp);
}
