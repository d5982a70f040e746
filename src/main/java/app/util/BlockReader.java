/*
 * Adds to the int cursor a method that fills a byte array from an offset.
 */
package app.util;

public interface BlockReader extends IntCursor {

    public int fill(byte[] buf, int off);

}
