/*
 * Wraps a byte array as a ByteHolder, keeping the given reference.
 */
package app.util;

public final class ByteArrayHolder implements ByteHolder {
   byte[] bytes;

   public ByteArrayHolder(byte[] bytes) {
      this.bytes = bytes;
   }
}
