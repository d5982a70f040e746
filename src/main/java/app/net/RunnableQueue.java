package app.net;

import app.collect.Cursor;
import app.collect.HashArraySet;

/**
 * A one-shot list of callbacks. run() drains it once, and anything added after that runs at once.
 */
public final class RunnableQueue implements Runnable
{
  private HashArraySet queue;

  public RunnableQueue()
  {
    queue = new HashArraySet(4);
  }

  @Override
  public final void run()
  {
    if (queue != null) {
      // SAFE-CALLBACK ..disabled queue before invokeCallback
      if (queue.isEmpty()) queue = null;
      else if (queue.size() == 1) {
        Runnable lastTask = (Runnable) queue.first();
        // Cleared before running, so a callback that calls addRunnable runs immediately instead of
        // changing the set being walked.
        queue = null;

        // SAFE-CALLBACK ..disabled queue before invokeCallback
        lastTask.run();
      } else {
        Cursor it = queue.orderedIterator();
        queue = null;
        while (it.hasNext()) {
          Runnable runnable = (Runnable) it.next();
          runnable.run();
        }
      }
    }
  }

  public final boolean isDone()
  {
    // Becomes true after the first run(); it never goes back to false.
    return queue == null;
  }

  public final boolean removeRunnable(Runnable runnable)
  {
    if (runnable == null) Check.require(false, "Asked to unregister a null pointer?");
    // Returns false once drained, because the callbacks have already run.
    return queue != null ? queue.remove(runnable) : false;
  }

  public final boolean addRunnable(Runnable runnable)
  {
    if (runnable == null) Check.fail("Cannot add an null pointer as runnable");
    if (queue == null) {
      runnable.run();
      return false;
    }
    return queue.addFirst(runnable);
  }

  /** 
   * Returns the queue's result for the added runnable, or
   * "false" if the queue was already drained and the runnable therefore was run immediately.
   */
  public final boolean addOrRunNow(Runnable runnable)
  {
    if (runnable == null) Check.fail("Cannot add an null as runnable");
    if (queue == null) {
      runnable.run();
      return false;
    }
    return queue.addLast(runnable);
  }
}
