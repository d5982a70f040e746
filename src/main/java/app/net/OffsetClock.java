package app.net;

import app.util.RandomBigIntegers;

public final class OffsetClock implements LoginCallback
{
  public final long offset;

  public OffsetClock()
  {
    // The mask keeps the offset non-negative and below 2^58, so adding it to the millisecond time
    // cannot overflow a long.
    this(RandomBigIntegers.nextLong() & 0x3FFFFFFFFFFFFFFL);
  }

  private OffsetClock(long offset)
  {
    this.offset = offset;
  }

  @Override
  public final long now()
  {
    return MonotonicClock.millis() + offset;
  }
}
