/*
 * Reads bytes into a consumer, a whole array or an array range, or skips them.
 */
package app.util;

public interface ByteReader {

    public int readInto(ByteConsumer rp);

    public int readBytes2(byte[] buf);

    public int readRange(byte[] buf, int off, int len);

    public int skip(final int len);

}
