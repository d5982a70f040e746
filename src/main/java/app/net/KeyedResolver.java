package app.net;

import app.collect.ChainedHashMap;

public abstract class KeyedResolver extends IdleTimeoutComponent
{
  private ChainedHashMap        pending;

  protected final void attach(ChannelControl channel, Listener handler)
  {
    channel.addListener(handler);
    entryFor(channel).pendingCallback = handler;
  }

  @Override
  protected final void onShutdown()
  {
    // Nulled before each release; the loop repeats if a release starts a new map through entryFor.
    while (pending != null) {
      if (pending.size() == 1) {
        BindTask entry = (BindTask) pending.firstValue();
        pending = null;
        entry.release();
      } else {
        BindTask[] data = new BindTask[pending.size()];
        pending.copyValuesTo(data);
        pending = null;
        for (int i = 0; i < data.length; i++) {
          data[i].release();
        }
      }
    }
    super.onShutdown();
  }

  protected final void detach(ChannelControl channel, Listener handler)
  {
    channel.clearWriteHandler(handler);
    entryFor(channel).pendingCallback = null;
  }

  private BindTask entryFor(StreamMarker channel)
  {
    BindTask entry;
    // The map is created on first use; in that case the lookup is skipped and a fresh BindTask is
    // returned.
    if (pending == null) pending = new ChainedHashMap(4, (byte) 0);
    else {
      entry = (BindTask) pending.transform(channel);
      if (entry != null) return entry;
    }
    entry = new BindTask(this, channel);
    return entry;
  }

  public KeyedResolver(SyncTsComponent environment)
  {
    super(environment);
  }

  protected final void attachWith(ChannelSource channel, Executable task)
  {
    channel.setReadHandler(task);
    entryFor(channel).pendingTask = task;
  }

  static ChainedHashMap pendingOf(KeyedResolver resolver)
  {
    return resolver.pending;
  }
}
