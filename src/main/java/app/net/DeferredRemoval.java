/*
 * Task that removes a SyncTsComponent from its WatchdogThread's engine collection while holding
 * that watchdog's lock.
 */
package app.net;

public final class DeferredRemoval implements RunnableTask
{
  @Override
  public final void run()
  {
    // The lock is held so this removal cannot overlap other code that locks the same object to use
    // the engines collection.
    synchronized (WatchdogThread.getLock(watchdog))
    {
      WatchdogThread.getEngines(watchdog).remove(component);
    }
  }
 
  DeferredRemoval(WatchdogThread watchdog, SyncTsComponent component)
  {
    this.watchdog = watchdog;
    this.component = component;
  }
 
  private final SyncTsComponent component;
  final WatchdogThread watchdog;
}
