package app.net;

import app.collect.ChainedSet;
import app.collect.Cursor;

public class IdleTimeoutComponent extends ImmediateShutdown
  implements Lifecycle
{
  protected void onStarted()
  {
  }
 
  @Override
  public final void process()
  {
    // The status leaves 10003 before onStarted runs, so a repeated process call does not run
    // onStarted again.
    if (status == 10003)
    {
      changeStatus(10000);
      onStarted();
    }
  }
 
  @Override
  protected void onShutdown()
  {
    // hasPending removes each task from the timed queue, so none of them fires after shutdown.
    if (pending != null)
    {
      Cursor cursor = pending.asIterable();
      while (cursor.hasNext())
        this.scheduler.hasPending((Runnable)cursor.current());
    }
    if (idleCheck != null)
      this.scheduler.hasPending(idleCheck);
  }
 
  public final void scheduleIdleCheck()
  {
    if (isShutdown())
      return;
    // One idle-check task is created and reused for every reschedule.
    if (idleCheck == null)
      idleCheck = createTimeoutTask(CommonResults.timedOut);
    // Refreshing the time first makes the 5000 ms count from now, not from a stale cached time.
    this.scheduler.readTime();
    this.scheduler.scheduleDelayed(5000L, idleCheck);
  }
 
  public IdleTimeoutComponent(SyncTsComponent component)
  {
    super(component);
    status = 10003;
  }
 
  private ChainedSet pending;
  private Runnable idleCheck;
}
