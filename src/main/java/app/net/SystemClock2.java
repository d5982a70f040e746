package app.net;

public final class SystemClock2 implements Clock
{
  SystemClock2()
  {
  }

  @Override
  public final boolean isReady()
  {
    // Always reports not ready; both time getters read the same monotonic source.
    return false;
  }

  @Override
  public final long getNow()
  {
    return MonotonicClock.currentTime();
  }

  @Override
  public final long getCachedTime()
  {
    return MonotonicClock.currentTime();
  }
}
