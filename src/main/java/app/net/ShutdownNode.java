package app.net;

public abstract class ShutdownNode extends ShutdownController2 implements ExecutorService
{
  public final SyncTsComponent environment;

  /**
   * The result's priority becomes the shutdown reason and its key becomes the data.
   */
  protected Runnable resultRunnable(final Keyed result)
  {
    return makeRunnable(result.getPriority(), result.getKey());
  }

  protected final Runnable makeRunnable(int reason, Object data)
  {
    return new ShutdownAction(this, reason, data);
  }

  @Override
  public final SyncTsComponent getEnvironment()
  {
    return environment;
  }

  public ShutdownNode(SyncTsComponent environment)
  {
    this.environment = environment;
  }
}
