/*
 * Shutdown node that holds a queue of runnables and runs it once a final status is recorded.
 * doShutdown first normalises the code, then lets transformResult adjust the result, records the
 * final status, and only then runs the queue. Runnables enqueued later go through addOrRunNow. A
 * child is linked in both directions: a ShutdownCallback for the child is queued on this node, and
 * an UnregisterTask holding that same callback is added to the child. setStatus only moves between
 * running codes while the node is still running.
 */
package app.net;

public class ImmediateShutdown extends ShutdownNode implements StreamMarker
{

    protected void onShutdown()
    {
    }

    @Override
    protected final boolean doShutdown(int code, Object result)
    {
        // Stays true unless the node already holds a final status, in which case the call reports
        // that it did nothing.
        boolean shutdownHandled = true;
        if(!StatusCodes.isClientCode(code))
        {
            // Any code that isStatusCodes.isClientCode rejects is replaced by 40025, so the status
            // recorded below always passes isClientCode.
            Log.log("Not a shutdown status code: " + StatusCodes.describe(code) + ".", 5, "ImmShutdwn");
            code = 40025;
        }
        // A second shutdown after a final status is set returns false and does not run the queue
        // again.
        if(StatusCodes.isClientCode(status))
        {
            shutdownHandled = false;
        } else
        {
            // An override of transformResult can itself end this node, so status is checked again
            // afterwards; if the queue has already finished, it is not run a second time.
            Object transformed = transformResult(code, result);
            if(StatusCodes.isClientCode(status))
            {
                if(shutdownQueue.isDone())
                    return shutdownHandled;
            } else
            {
                // An override must neither turn the Ok result into another result nor turn
                // another result into it.
                if((transformed == CommonResults.ok) != (result == CommonResults.ok))
                    Check.require(false, "prirono.syncexec2.shutdown.ImmShutdown.java(ImmShutdown.java:299)");
                setFinalStatus(code, transformed);
            }
            // The queue runs only after setFinalStatus, so each queued runnable sees the final
            // status.
            shutdownQueue.run();
        }
        return shutdownHandled;
    }

    protected final boolean postAction(Runnable runnable)
    {
        return shutdownQueue.removeRunnable(runnable);
    }

    protected boolean addAndWatch(ExecutorService child)
    {
        ShutdownCallback cb = new ShutdownCallback(this, child);
        child.removeRunnable(new UnregisterTask(this, cb, (byte)0));
        return postAction(cb);
    }

    /**
     * Returns the previous status in every branch, but changes status only when newStatus is a
     * running code and the node is still running; a non-running code is logged and ignored.
     */
    protected int setStatus(int newStatus)
    {
        int previous;
        if(!StatusCodes.isRunningCode(newStatus))
        {
            Log.log("Not a running status " + StatusCodes.describe(newStatus), 5, "ImmShutdwn");
            previous = status;
        } else
        if(isRunning())
        {
            previous = status;
            status = newStatus;
        } else
        {
            previous = status;
        }
        return previous;
    }

    public ImmediateShutdown(SyncTsComponent executor)
    {
        super(executor);
        // The FlushTask is the first entry added, so it sits ahead of anything queued later.
        shutdownQueue = new RunnableQueue();
        shutdownQueue.addOrRunNow(new FlushTask(this));
    }

    protected boolean shutdownWith(StreamMarker marker)
    {
        ExecutorService toShut = (ExecutorService)marker;
        return addChild(toShut);
    }

    protected boolean enqueue(Runnable r1)
    {
        return shutdownQueue.addOrRunNow(r1);
    }

    protected boolean addChild(ExecutorService child)
    {
        // A child that is already shut down needs no watching, so it counts as success with
        // nothing registered.
        if(child.isShutdown())
            return true;
        ShutdownCallback callback = new ShutdownCallback(this, child);
        child.addRunnable(new UnregisterTask(this, callback, (byte)0));
        return enqueue(callback);
    }

    @Override
    public final boolean addRunnable(Runnable r1)
    {
        return shutdownQueue.addRunnable(r1);
    }

    protected final void registerListener(ExecutorService child)
    {
        EssentialShutdown shutdown = new EssentialShutdown(this, child, null, (byte)0);
        child.removeRunnable(shutdown);
        postAction(shutdown);
    }

    @Override
    public final boolean removeRunnable(Runnable r1)
    {
        return shutdownQueue.removeRunnable(r1);
    }

    @Override
    public final boolean isShutdownStarted()
    {
        return isShutdown();
    }

    protected void watchChild(ExecutorService child)
    {
        EssentialShutdown shutdown = new EssentialShutdown(this, child, "\ueecc", (byte)0);
        // The child's own queue has to accept the task before it is enqueued here, which keeps the
        // two sides paired.
        if(child.addRunnable(shutdown))
            enqueue(shutdown);
    }

    /**
     * Returns the result unchanged by default; doShutdown rejects an override that turns Ok into
     * another result or another result into Ok.
     */
    protected Object transformResult(int code, Object result)
    {
        return result;
    }


    private final RunnableQueue shutdownQueue;
}
