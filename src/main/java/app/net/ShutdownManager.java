package app.net;

import app.collect.ChainedSet;
import app.collect.Cursor;
import app.collect.HashArraySet;
import app.util.Runnables;

/**
 * Two-phase shutdown: child callbacks are drained first, then completion callbacks run once
 * preventCount reaches zero. Each list is nulled once it has run, and later additions then run at
 * once.
 */
public class ShutdownManager extends ShutdownNode implements ExecutorService
{
  private HashArraySet               completionCallbacks;
  private HashArraySet               childCallbacks = new HashArraySet(7);
  private int                        preventCount = 0;
  private final ChainedSet            preventorIds = new ChainedSet(7);

  public ShutdownManager(SyncTsComponent environment)
  {
    super(environment);
    this.completionCallbacks = new HashArraySet(7);
  }

  protected final boolean addChild(final ExecutorService child)
  {
    // A child that is already shutting down is not registered.
    if (child.isShutdownStarted()) {
      return isRunning();
    }

    if (completionCallbacks == null) {
      // already shut down: stop the child right away
      child.onResult(getChildStop());
      return false;
    } else {
      final ShutdownEvent runnable = new ShutdownEvent(this, child);
      // The child notifies this manager through a ShutdownEvent when it stops.
      child.addRunnable(runnable);

      if (this.childCallbacks == null) {
        // children were already drained, so run the callback now
        runnable.run();
        return false;
      }

      if (!childCallbacks.addLast(runnable)) Log.log("Child already added: " + child, 5, "StdShtdn");
    }
    return isRunning();
  }

  private void isIdle()
  {
    // are we done?
    if (!isShutdown() || preventCount > 0) return;

    // run the completion callbacks
    if (completionCallbacks != null) {
      if (completionCallbacks.isEmpty()) {
        completionCallbacks = null;
      } else if (completionCallbacks.size() == 1) {
        Runnable runnable = (Runnable) completionCallbacks.first();
        // Lists are nulled before callbacks run, so re-entrant calls run directly and nothing runs
        // twice.
        completionCallbacks = null;
        runnable.run();
      } else {
        Cursor iter = completionCallbacks.orderedIterator();
        completionCallbacks = null;
        while (iter.hasNext()) {
          Runnable runnable = (Runnable) iter.next();
          runnable.run();
        }
      }
      // Called only on the pass that consumed the completion list.
      onShutdownComplete();
    }
  }

  protected Object transformResult(int reason, Object data)
  {
    return data;
  }

  private void watch(final ExecutorService stopper, boolean synce, final String desc)
  {
    final ShutdownTask2 task = new ShutdownTask2(this, true, stopper, 0, desc);
    boolean success = stopper.addRunnable(task);
    // A synchronous watch also schedules the task to run when the children are drained, or now if
    // they already were.
    if (success && synce) addOrRunNow(Runnables.scheduleRun(stopper, task));
  }

  protected final void allowShutdown(final Object id)
  {
    // Each id must have been registered earlier by preventShutdown.
    if (!preventorIds.remove(id)) Check.require(false, "id is an unknown shutdown preventor (" + preventorIds.size() + "): " + id);
    if (preventCount <= 0) Log.log("Cannot allow shutdown on " + this + " class " + getClass(), 5, "StdShtdn");
    else {
      --preventCount;
      isIdle();
    }
  }

  @Override
  public final boolean removeRunnable(final Runnable u)
  {
    if (u == null) Check.require(false, "Asked to unregisterCompleted a null pointer?");
    return completionCallbacks != null ? completionCallbacks.remove(u) : false;
  }

  protected final boolean addOrRunNow(final Runnable runnable)
  {
    if (runnable == null) throw new NullPointerException();
    if (childCallbacks != null) return childCallbacks.addLast(runnable);
    runnable.run();
    return false;
  }

  protected void onShutdownComplete()
  {
  }

  protected final boolean preventShutdown(final Object id)
  {
    boolean result = false;
    // Prevention is refused, returning false, once completion callbacks have run.
    if (!isShutdownStarted()) {
      result = true;
      ++preventCount;
      if (!preventorIds.add(id)) Check.require(false, "id already prevents shutdown: " + id);
    }
    return result;
  }

  protected final void runChildCallbacks()
  {
    if (this.childCallbacks != null) {
      if (childCallbacks.isEmpty()) {
        this.childCallbacks = null;
      } else if (childCallbacks.size() == 1) {
        Runnable runnable = (Runnable) childCallbacks.first();
        this.childCallbacks = null;
        runnable.run();
      } else {
        Cursor iter = childCallbacks.orderedIterator();
        this.childCallbacks = null;
        while (iter.hasNext()) {
          Runnable runnable = (Runnable) iter.next();
          runnable.run();
        }
      }
    }
  }

  @Override
  public final boolean addRunnable(final Runnable u)
  {
    if (u == null) Check.fail("Cannot add an null pointer as runnable");
    if (completionCallbacks != null) return completionCallbacks.addLast(u);
    u.run();
    return false;
  }

  protected final int swapStatus(int status)
  {
    int previous;
    // Only running codes are accepted; the status is replaced only when isRunning(), and the prior
    // value is returned either way.
    if (!StatusCodes.isRunningCode(status)) {
      Log.log("Not a running status " + StatusCodes.describe(status), 5, "StdShtdn");
      previous = this.status;
    } else if (isRunning()) {
      previous = this.status;
      this.status = status;
    } else previous = this.status;

    return previous;
  }

  protected final boolean addAndWatch(final ExecutorService nstopper)
  {
    watch(nstopper, false, "\uEECC");
    if (!this.addChild(nstopper)) return false;
    return true;
  }

  @Override
  protected final boolean doShutdown(int reason, Object data)
  {
    if (!StatusCodes.isClientCode(reason)) {
      Log.log("Not a shutdown status: " + StatusCodes.describe(reason), 5, "StdShtdn");
      // A non-client reason is replaced with 40025 rather than rejected.
      reason = 40025;
    }

    if (isShutdown()) {
      return false;
    }

    // execute and transform reason
    Object transformedData = this.transformResult(reason, data);

    // the transform may already have shut this down
    if (isShutdown()) {
      if (childCallbacks == null) {
        return true;
      }
    } else {
      // the transform must not add or drop the Ok reason
      if ((transformedData == CommonResults.ok) != (data == CommonResults.ok)) Check.require(false, "Illegal reason rewrite by " + this);

      this.setFinalStatus(reason, transformedData);
    }
    // Held up during the drain so that child callbacks cannot trigger completion partway through.
    ++preventCount;
    this.childStopReason = null;
    this.runChildCallbacks();
    --preventCount;
    this.isIdle();
    
    return true;
  }


  @Override
  public final boolean isShutdownStarted()
  {
    // True once the completion callbacks have been taken.
    return completionCallbacks == null;
  }

  protected final void watchChild(final ExecutorService nstopper)
  {
    watch(nstopper, true, "\uEECC");
  }

  static HashArraySet childCallbacksOf(ShutdownManager shutdownManager)
  {
    return shutdownManager.childCallbacks;
  }

}
