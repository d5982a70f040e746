package app.net;

import app.util.ChannelReader;
import app.util.OctoBuffer;

/**
 * Stream with no data source: reads always report end of stream and every write is accepted and
 * dropped. It records its from and to plans for toString and getChannel.
 */
public final class NullChannel extends AbstractStream
{
  @Override
  public final ConnectionPlan getChannel()
  {
    return to;
  }
 
  @Override
  public final int readInto(OctoBuffer buffer, int maxLength)
  {
    // -1 signals end of stream on every call, so readers never receive data.
    return -1;
  }
 
  @Override
  protected final void onWriteDone()
  {
    // A drain is queued only when a drain target has been set.
    if (drainTarget != null)
      scheduler.enqueue(new DrainLoop(this));
  }
 
  public NullChannel(SyncTsComponent component, Keyed keyed, ConnectionPlan from, ConnectionPlan to)
  {
    super(component);
    this.from = from;
    this.to = to;
    setKeyed(keyed);
  }
 
  // Everything written is consumed and discarded.
  @Override
  public final int writeAvailable(ChannelReader reader)
  {
    if (isShutdown())
      return 0;
    // Seeking by Integer.MAX_VALUE skips whatever the reader holds, and the skipped count is
    // returned as the amount written.
    return (int)reader.seek(2147483647L);
  }
 
  @Override
  public final String toString()
  {
    return "NullChannel " + from + " --> " + to;
  }
 
  @Override
  protected final void onClose()
  {
    // Closing after EOF was written queues an error with code 40103 instead of closing silently.
    if (isWriteDone())
      scheduler.enqueue(createError(40103, "Null shutdown because EOF was written"));
  }
 
  private ConnectionPlan from;
  private ConnectionPlan to;
}
