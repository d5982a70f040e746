/*
 * Pooled daemon thread that waits on its monitor for a NamedTask, runs it, and then returns itself
 * to its ThreadPool. assign hands over a task and wakes the thread. If no task arrives within one
 * 30-second wait, the thread marks itself terminated and exits. Errors thrown by a task are logged
 * and reported, but the thread keeps going. On any exit, the finally block removes the thread from
 * its pool.
 */
package app.net;

import app.platform.Sleeper;

public final class ReusableThread extends Thread
{

    @Override
    public final void run()
    {
        try
        {
            Sleeper.current();
            startTime = -1L;
            try
            {
                Sleeper.current();
            }
            catch(Throwable thr)
            {
                System.err.println("In octothread (0): " + MonotonicClock.stackTraceOf(thr));
            }
            while(true)
            {
                // Checking and changing workState under monitor keeps assign and this loop
                // consistent: assign either sees 2 and refuses, or sets 1 before the check below.
                synchronized(monitor)
                {
                    if(workState == 0)
                    {
                        try
                        {
                            // The thread waits only once per round; a timeout or a spurious wakeup
                            // with no task falls through to the exit below.
                            monitor.wait(30000L);
                        }
                        catch(InterruptedException e)
                        {
                            System.err.println("Unexpected interrupt in OctoThread: " + e);
                        }
                    }
                    // Without an assigned task the thread records 2 and stops, which is why a
                    // later assign can fail and NamedTask.start retries.
                    if(workState != 1)
                    {
                        workState = 2;
                        return;
                    }
                }
                try
                {
                    task.runTask();
                }
                catch(Throwable thr)
                {
                    Throwable cause = thr;
                    // An ExceptionInInitializerError is unwrapped so the log and error handler see
                    // the exception that actually failed.
                    if(cause instanceof ExceptionInInitializerError)
                        cause = cause.getCause();
                    Log.log(cause, "Caught on toplevel in reusablethread " + NamedTask.currentFullName(), 5, "octothread");
                    NamedTask.reportError(cause);
                }
                if(interrupted())
                    Log.log("Terminated OctoThread was in interrupted state", null, 5, "octothread");
                // markSleeping runs before the task reference is cleared, so the task's state
                // reaches 2 while this thread is still bound to it.
                task.markSleeping();
                synchronized(monitor)
                {
                    task = null;
                    workState = 0;
                }
                // The constructor sets keepAlive to true, so the thread goes back to its pool and
                // loops to wait for the next assign.
                if(keepAlive)
                {
                    pool.releaseThread(this);
                    continue;
                }
                release();
            }
        } catch(Throwable thr)
        {
            System.err.println("In octothread (1): " + MonotonicClock.stackTraceOf(thr));
            return;
        } finally
        {
            try
            {
                Sleeper.current();
            }
            catch(Throwable thr)
            {
                System.err.println("In octothread (2): " + MonotonicClock.stackTraceOf(thr));
            }
            // Runs on every exit path, normal timeout or unexpected throwable, so the pool never
            // keeps a dead thread.
            pool.removeThread(this);
        }
    }

    ReusableThread(ThreadPool threadpool)
    {
        keepAlive = true;
        monitor = Waiter.forObject(this);
        pool = threadpool;
        setPriority(threadpool.getPriority());
        // As a daemon, an idle pooled thread does not keep the JVM alive.
        setDaemon(true);
        workState = 0;
    }

    /**
     * Returns false only when the thread has already terminated; assigning to a busy thread fails
     * the check instead.
     */
    final boolean assign(NamedTask octoThread)
    {
        boolean flag = true;
        synchronized(monitor)
        {
            if(workState == 2)
            {
                flag = false;
            } else
            {
                if(workState != 0)
                    Check.fail("Not in waiting state");
                task = octoThread;
                workState = 1;
                monitor.notify();
            }
        }
        return flag;
    }

    /**
     * Refuses while a task is running; otherwise sets 2 and wakes the waiting loop so it exits.
     */
    final void release()
    {
        synchronized(monitor)
        {
            if(workState == 1)
                Check.fail("prirono.lang.ReuseableThread.java(ReuseableThread.java:100)");
            workState = 2;
            monitor.notify();
        }
    }

    final NamedTask getTask()
    {
        NamedTask current;
        synchronized(monitor)
        {
            current = task;
        }
        return current;
    }

    public final long getStartTime()
    {
        return startTime;
    }

    private NamedTask task;
    private long startTime;
    private boolean keepAlive;
    private final Waiter monitor;
    private final ThreadPool pool;
    // 0 = waiting for a task, 1 = running a task, 2 = terminated
    private int workState;
}
