/*
 * Handles an uncaught error: logs it and then ends the process, except on repeat calls. Only the
 * first call logs runtime details for OutOfMemoryError, starts the shutdownlog task, sleeps and
 * exits.
 */
package app.net;

import app.runtime.Formatter;
import app.util.OneShotFlag;

public final class ThreadErrorHandler
{
  public static void handleUncaught(Throwable error)
  {
    try
    {
      Log.log(error, "In OctoThread default uncaughtException handler", ExitCodeException.exitCode(), "octothread");
      // Later calls return right after logging, leaving the sleep and exit to the first call.
      if (flag.testAndSet())
        return;
      if ((error instanceof OutOfMemoryError))
        Log.log(Formatter.describeRuntime(), 15, "octothread");
      new NamedTask("shutdownlog", resetTask).start();
    }
    catch (Throwable nested)
    {
      // If reporting itself throws, the process exits at once without the sleep.
      MonotonicClock.exit();
    }
    // The sleep gives the shutdownlog task time to run before the process exits.
    NamedTask.sleepDefault();
    MonotonicClock.exit();
  }
 
  private static final OneShotFlag flag = new OneShotFlag();
  /**
   * Task run by the shutdownlog thread on the first uncaught error.
   */
  private static final Task resetTask = new ResetHandler();
}
