package app.net;

/**
 * Shared word-buffering and padding for the SHA family; subclasses supply transform() and reset(),
 * which set h0..h7. Input is packed big-endian, 16 words per block.
 */
public abstract class Sha1Base extends ReusableHasher
{
  private int      bufferedWords;
  private int      pendingBytes;
  int              h0;
  int              h1;
  int              h2;
  int              h3;
  int              h4;
  int              h5;
  int              h6;
  int              h7;
  final int[]      schedule = new int[80];
  private int      totalBytes;
  private int      pendingWord;

  Sha1Base()
  {
    // Digest and block length are both 20 bytes.
    super(20, 20);
    // Runs the subclass reset() during construction, so an override must not rely on the
    // subclass's own fields.
    reset();
  }

  @Override
  public final int readRange(byte[] buffer, int offset, int length)
  {
    int end = offset + length;
    // Feed bytes one at a time until the partial word is complete, so the fast path below starts
    // word-aligned.
    while (pendingBytes != 0) {
      if (offset >= end) return length;
      skip(buffer[offset++]);
    }

    while (offset + 4 < end) {
      // The top byte needs no mask, because shifting left by 24 drops its sign-extension bits.
      int w = (buffer[offset] << 24) | ((buffer[offset + 1] & 0xFF) << 16) | ((buffer[offset + 2] & 0xFF) << 8) | (buffer[offset + 3] & 0xFF);
      offset += 4;
      totalBytes += 4;
      processWord(w);
    }
    // The last 1 to 4 bytes go through skip(), which keeps the partial word and the byte count.
    while (offset < end) {
      skip(buffer[offset++]);
    }
    return length;
  }

  @Override
  public final int finish(byte[] result, int offset)
  {
    // append the padding bit (0x80)
    final int total = totalBytes;
    skip((byte) 0x80);

    // flush the partially filled word
    if (pendingBytes != 0) processWord(pendingWord);

    // pad with zero words up to the length field
    while (bufferedWords != 14)
      processWord(0);
    // The length field is in bits, split across two words. For 3 bytes: word 14 is 0 and word 15
    // is 24.
    schedule[14] = total >>> 29;
    schedule[15] = total << 3;
    transform();

    writeBigEndian(result, offset + 0, h0);
    writeBigEndian(result, offset + 4, h1);
    writeBigEndian(result, offset + 8, h2);
    writeBigEndian(result, offset + 12, h3);
    writeBigEndian(result, offset + 16, h4);
    // Only digest lengths of 20, 28 and 32 are accepted; h5..h7 are written only for the longer
    // ones.
    if (digestLength != 20) {
      writeBigEndian(result, offset + 20, h5);
      writeBigEndian(result, offset + 24, h6);
      if (digestLength != 28) {
        writeBigEndian(result, offset + 28, h7);
        if (digestLength != 32) Check.fail("app.crypto.java.SHA32.java(SHA32.java:111)");
      }
    }
    // Clears state so the same instance can hash the next message.
    reset();
    return digestLength;
  }

  private void processWord(int _w)
  {
    schedule[bufferedWords++] = _w;
    if (bufferedWords == 16) {
      transform();
      bufferedWords = 0;
    }
  }

  abstract void transform();

  @Override
  public final int skip(int _byte)
  {
    totalBytes += 1;
    // The first byte of a word goes to bits 24-31 and the fourth to bits 0-7.
    pendingWord |= (_byte & 0xFF) << ((3 - pendingBytes) * 8);
    if (++pendingBytes == 4) {
      processWord(pendingWord);
      pendingBytes = 0;
      pendingWord = 0;
    }
    return 1;
  }

  protected final void reset2()
  {
    pendingWord = 0;
    pendingBytes = 0;
    bufferedWords = 0;
    totalBytes = 0;
  }

  private static void writeBigEndian(byte[] sink, int offset, int word)
  {
    sink[offset + 0] = (byte) (word >>> 24);
    sink[offset + 1] = (byte) (word >>> 16);
    sink[offset + 2] = (byte) (word >>> 8);
    sink[offset + 3] = (byte) (word >>> 0);
  }

  static int rotateLeft(int word, final int shift)
  {
    return (word << shift) | (word >>> (32 - shift));
  }
}
