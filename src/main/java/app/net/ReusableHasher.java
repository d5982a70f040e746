package app.net;

import app.util.ByteReader;
import app.util.ByteSource;

public abstract class ReusableHasher extends ReusableHasher2 implements ByteSource
{
  protected final int digestLength;
  protected final int blockSize;
  protected byte[]    buffer;

  @Override
  public final void updateInto(ByteReader reader)
  {
    // When the block and digest sizes are equal, the reader feeds this hasher directly.
    if (blockSize == digestLength) {
      reader.readInto(this);
    } else {
      consume(reader);
    }
  }

  @Override
  public final int consume(ByteReader source)
  {
    // Writes the digest into the shared buffer at offset 0, then offers blockSize bytes of it to
    // the source.
    finish(buffer, 0);
    return source.readRange(buffer, 0, blockSize);
  }

  protected ReusableHasher(int digestSize, int blockSize)
  {
    this.digestLength = digestSize;
    this.blockSize = blockSize;
    if (blockSize <= 0) Check.fail("app.crypto.ReusableHasher.java(ReusableHasher.java:18)");
    if (digestSize < blockSize) Check.fail(digestSize + " < " + blockSize);
    // Large enough for a digest or two blocks; for 20/20 that is 40 bytes.
    buffer = new byte[Math.max(digestSize, 2 * blockSize)];
  }

  public abstract int finish(byte[] sink, int offset);

  /**
   * As a byte source a hasher gives its digest; taking it starts the hasher over.
   */
  @Override
  public final int peekInto(byte[] sink, int offset)
  {
    return finish(sink, offset);
  }

  @Override
  public final int available()
  {
    return digestLength;
  }

  @Override
  public final int getLength()
  {
    return blockSize;
  }
}
