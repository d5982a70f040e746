/*
 * Deferred step of TcpConnectLimiter that arms the limiter's timeout task, records a deadline and
 * runs the pending onDone callback once, if the connector is still running.
 */
package app.net;

public final class DelayedRunTask implements Runnable
{
  @Override
  public final void run()
  {
    if (!TcpConnectLimiter.getConnector(limiter).isShutdown())
    {
      final SyncTsComponent environment = TcpConnectLimiter.getConnector(limiter).getEnvironment();
      // readTime refreshes the cached time first, so the 180000 delay and the deadline both count
      // from now rather than from a stale value.
      environment.readTime();
      environment.schedule(180000L, TcpConnectLimiter.getTimeoutTask(limiter));
      TcpConnectLimiter.setDeadline(limiter, environment.getCachedTime());
      TcpConnectLimiter.getOnDone(limiter).run();
      // Clearing after the run means this callback does not run a second time.
      TcpConnectLimiter.clearOnDone(limiter);
    }
  }
 
  DelayedRunTask(TcpConnectLimiter limiter)
  {
    this.limiter = limiter;
  }
 
  final TcpConnectLimiter limiter;
}
