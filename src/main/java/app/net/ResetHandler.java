package app.net;

public final class ResetHandler implements Task
{
  ResetHandler()
  {
  }

  @Override
  public final void run()
  {
    // Flush the log first so buffered entries are written before exit.
    Log.flush();
    MonotonicClock.exit();
  }
}
