package app.net;

public final class DelayedRunTask implements Runnable
{
  @Override
  public final void run()
  {
    // Once the scheduler is shut down nothing runs, so the callback can never fire after shutdown.
    if (!TcpConnectLimiter.getScheduler(limiter).isShutdown())
    {
      // The 180000 ms timeout is armed and the deadline recorded before the callback runs; the
      // callback reference is cleared afterwards.
      TcpConnectLimiter.getScheduler(limiter).readTime().scheduleDelayed(180000L, TcpConnectLimiter.getTimeoutTask(limiter));
      TcpConnectLimiter.setDeadline(limiter, TcpConnectLimiter.getScheduler(limiter).readTime().getCachedTime());
      TcpConnectLimiter.getCallback(limiter).run();
      TcpConnectLimiter.clearCallback(limiter);
    }
  }
 
  DelayedRunTask(TcpConnectLimiter limiter)
  {
    this.limiter = limiter;
  }
 
  final TcpConnectLimiter limiter;
}
