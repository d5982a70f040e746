/*
 * Component that starts out with status 10003 and switches to 10000 on its first process call,
 * calling onStarted once at that moment. It schedules a reusable timed-out task on the environment
 * after each idle check request, and cancels that task and any pending ones on shutdown.
 */
package app.net;

import app.collect.ChainedSet;
import app.collect.Cursor;

public class IdleTimeoutComponent extends ImmediateShutdown
  implements Pollable
{
  protected void onStarted()
  {
  }
 
  @Override
  public final void process()
  {
    // Only the first process call after construction matches, because it sets the status to 10000.
    if (status == 10003)
    {
      setStatus(10000);
      onStarted();
    }
  }
 
  @Override
  protected void onShutdown()
  {
    // cancel removes each task from the timed queue, so none of them fires after shutdown.
    if (pending != null)
    {
      Cursor cursor = pending.asIterable();
      while (cursor.hasNext())
        this.environment.cancel((Runnable)cursor.next());
    }
    if (idleCheck != null)
      this.environment.cancel(idleCheck);
  }
 
  public final void scheduleIdleCheck()
  {
    if (isShutdown())
      return;
    // The same Runnable is reused, so cancel in onShutdown finds the instance that was scheduled.
    if (idleCheck == null)
      idleCheck = resultRunnable(CommonResults.timedOut);
    // The time is refreshed so the 5000 delay is measured from the current moment.
    this.environment.readTime();
    this.environment.schedule(5000L, idleCheck);
  }
 
  public IdleTimeoutComponent(SyncTsComponent component)
  {
    super(component);
    status = 10003;
  }
 
  private ChainedSet pending;
  private Runnable idleCheck;
}
