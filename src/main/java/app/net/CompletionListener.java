package app.net;

public abstract class CompletionListener implements ConnectionCallback
{
  @Override
  public final void onDone()
  {
    // Completion is reported as an ordinary STOP.
    onResult(StopReason.STOP);
  }
}
