/*
 * Select loop for a TcpSelector, run as a NamedTask on a pooled thread. It opens a selector and,
 * while the owner is running, does the following each round: takes the pending waiters queue,
 * calls select, schedules the waiters on the owner's executor, and when keys are ready schedules
 * the owner itself and then acquires owner.lock before selecting again. A failed select is retried
 * with a new selector up to four times in a row, and 1000 empty selects in a row also replace the
 * selector. On exit it closes the selector and schedules a ConnectionNotifier carrying the exit
 * status.
 */
package app.net;

import app.collect.Cursor;

import java.io.IOException;

public final class SelectThread extends NamedTask
{

    @Override
    public final void runTask()
    {
        Log.log("Select thread started for factory " + owner.network, 15, "TcpSel");
        // The status stays internalError only if an unexpected throwable escapes the loop, so the
        // finally block still reports an outcome.
        Keyed status = CommonResults.internalError;
        try
        {
            // If even the first selector cannot be opened, the owner is marked woken and the exit
            // status is selectorFailure.
            if(!recreateSelector())
            {
                owner.woken = true;
                status = TcpSelector.selectorFailure();
                return;
            }
            int spinCount = 0;
            int failCount = 0;
            do
            {
                if(!owner.isRunning())
                    break;
                RunnableQueue queue = null;
                // The waiters queue is taken and cleared under owner.monitor, so each batch is
                // scheduled once; resetWakeup is called before select while it is held.
                synchronized(owner.monitor)
                {
                    if(owner.waiters != null)
                    {
                        owner.selector.resetWakeup();
                        queue = owner.waiters;
                        owner.waiters = null;
                    }
                }
                try
                {
                    owner.pendingBatch = owner.selector.select();
                }
                catch(IOException e)
                {
                    // A failed select after the owner has stopped counts as a normal exit, though
                    // the taken waiters are still scheduled.
                    if(!owner.isRunning())
                    {
                        if(queue != null)
                            owner.executor.scheduleFromAnyThread(queue);
                        break;
                    }
                    Log.log(e, "Select failed for " + owner.selector + ": ", 138, "TcpSel");
                    if(queue != null)
                        owner.executor.scheduleFromAnyThread(queue);
                    // failCount counts consecutive failures: failures 1 to 4 recreate the selector
                    // and retry, and the fifth gives up with selectorFailure.
                    failCount++;
                    if(failCount < 5)
                    {
                        if(!recreateSelector())
                        {
                            owner.woken = true;
                            status = TcpSelector.selectorFailure();
                            return;
                        }
                        continue;
                    }
                    Log.log(failCount + " consecutive selector failures. Give up!", 10, "TcpSel");
                    owner.woken = true;
                    status = TcpSelector.selectorFailure();
                    return;
                }
                // Any successful select clears the failure streak.
                failCount = 0;
                if(queue != null)
                    owner.executor.scheduleFromAnyThread(queue);
                // Only consecutive empty results count as spinning: a non-empty result resets
                // spinCount, and the 1000th empty result in a row replaces the selector and clears
                // both counters.
                if(owner.pendingBatch.size() == 0)
                {
                    spinCount++;
                    if(spinCount >= 1000)
                    {
                        Log.log("Selector is probably spinning. Recreate it as workaround for jdk bug", 10, "TcpSel");
                        if(!recreateSelector())
                        {
                            owner.woken = true;
                            status = TcpSelector.selectorFailure();
                            return;
                        }
                        spinCount = failCount = 0;
                    }
                } else
                {
                    spinCount = 0;
                    // If the executor refuses the owner, the loop ends; otherwise owner.lock is
                    // acquired before the next select.
                    if(!owner.executor.scheduleFromAnyThread(owner))
                        break;
                    owner.lock.acquire();
                }
            } while(true);
            // A normal loop exit is reported as the Ok result.
            status = CommonResults.ok;
        }
        finally
        {
            TcpConnection connections[];
            // Only on selectorFailure are the owner's queued connections copied out, under
            // owner.monitor; every other exit passes an empty array.
            if(status == TcpSelector.selectorFailure())
            {
                synchronized(owner.monitor)
                {
                    connections = new TcpConnection[owner.queue.size()];
                    owner.queue.copyInto(connections);
                }
            } else
            {
                connections = new TcpConnection[0];
            }
            if(owner.selector != null)
                owner.selector.close();
            // The outcome goes to the owner's executor, not the caller, as a ConnectionNotifier
            // holding the connections and the status.
            owner.getExecutor().scheduleFromAnyThread(new ConnectionNotifier(this, connections, status));
            Log.log(owner + ": select thread exits with status " + owner.statusText(), 15, "TcpSel");
        }
    }

    /**
     * Closes and clears the old selector under owner.monitor, opens the new one outside it, then
     * installs it and rebinds every queued connection under the monitor again. It returns false,
     * leaving owner.selector null, if opening fails; on success it schedules a ShutdownTask for
     * the new selector.
     */
    private boolean recreateSelector()
    {
        synchronized(owner.monitor)
        {
            if(owner.selector != null)
            {
                owner.selector.close();
                owner.selector = null;
            }
            owner.pendingSelector = null;
        }
        SelectorBase selector;
        try
        {
            selector = owner.network.openSelector();
        }
        catch(IOException e)
        {
            Log.log(e, "Could not create new selector!", 5, "TcpSel");
            return false;
        }
        SyncTsComponent exec = owner.executor;
        SelectorBase.noop();
        synchronized(owner.monitor)
        {
            owner.selector = selector;
            Cursor itr = owner.queue.cursor();
            while(itr.hasNext())
                ((TcpConnection)itr.next()).rebind();
        }
        owner.getExecutor().scheduleFromAnyThread(new ShutdownTask(this, selector));
        return true;
    }

    static TcpSelector ownerOf(SelectThread thread)
    {
        return thread.owner;
    }

    SelectThread(TcpSelector by1)
    {
        // The thread is named after the owner's executor with ":select" appended.
        super(by1.executor.name + ":select", (byte)0);
        owner = by1;
    }

    final TcpSelector owner;
}
