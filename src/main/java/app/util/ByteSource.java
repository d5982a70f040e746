package app.util;

/**
 * Extends ByteConsumer, so every implementation must also meet that contract.
 */
public interface ByteSource extends ByteConsumer {

    /** Pulls data from this instance. Returns the number read. */
    public abstract int peekInto(byte[] buffer, int position);

    /** Gets the amount of data that can be read from this instance. */
    public abstract int available();
}
