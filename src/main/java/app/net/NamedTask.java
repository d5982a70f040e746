/*
 * Named unit of work that runs on a pooled ReusableThread taken from a per-priority ThreadPool
 * instead of owning a thread. start may be called only once: it claims a pooled thread, names it
 * and hands it this task. The thread calls runTask, then markSleeping when the task ends. Each
 * name gets a global numeric suffix. A label is inherited from the creating thread's task, or
 * otherwise taken from the creating thread's name, and both are used to build the pooled thread's
 * name. Static helpers map the current thread back to its task via the thread itself or the
 * threadMap registry.
 */
package app.net;

import app.collect.ChainedHashMap;
import app.runtime.Formatter;
import app.platform.Sleeper;
import app.util.Counter;
import app.util.TextBuilder;

public class NamedTask
{

    public final String getFullName()
    {
        String s;
        synchronized(lock)
        {
            s = fullName;
        }
        return s;
    }

    public final void start()
    {
        synchronized(lock)
        {
            // start is one-shot: any state other than 0 (never started) throws
            // IllegalThreadStateException.
            if(state != 0)
                throw new IllegalThreadStateException();
            state = 1;
            ReusableThread rt;
            // A pooled thread can time out and terminate between being acquired and being
            // assigned; assign then returns false and another thread is taken.
            do
            {
                // priority is set to 5 in the constructor and never changed, so threads come from
                // pool 5.
                currentThread = workerSlots[priority].acquireThread();
                rt = currentThread;
                rt.setName(buildThreadName());
            } while(!rt.assign(this));
        }
    }

    private NamedTask(String s)
    {
        lock = Waiter.forObject(this);
        state = 0;
        ownerThread = null;
        // The suffix comes from the shared idSource counter; if increment returns 7, a task named
        // "worker" becomes "worker-7".
        suffix = "-" + idSource.increment();
        fullName = s + suffix;
        priority = 5;
        Thread t = Thread.currentThread();
        NamedTask owner;
        // A task created on a pooled thread shares its owner's NamedTag; for other threads the
        // label is the thread name up to the first space, e.g. "io loop" gives "io", while a name
        // that has no space or starts with a space is kept whole.
        if((owner = findOwner(t)) != null)
        {
            nameInfo = owner.getNameInfo();
        } else
        {
            String s1 = t.getName();
            int i = s1.indexOf(' ');
            if(i > 0)
                s1 = s1.substring(0, i);
            nameInfo = new NamedTag(s1);
        }
    }

    /**
     * Called by the pooled thread once runTask returns: renames the thread for its idle time in
     * the pool, sets state 2 and wakes anything waiting on lock.
     */
    final void markSleeping()
    {
        synchronized(lock)
        {
            currentThread.setName("Sleeping OctoThread");
            state = 2;
            lock.notifyAll();
        }
    }

    public NamedTask(String s, Task k)
    {
        this(s, (byte)0);
        callback = k;
    }

    public static void sleepDefault()
    {
        Sleeper.current().sleep(30000);
    }

    public static String currentLabel()
    {
        NamedTask task = findOwner(Thread.currentThread());
        // Threads that no task owns report the fixed label "defbr".
        return task == null ? "defbr" : task.getLabel();
    }

    public static String currentFullName()
    {
        Thread t = Thread.currentThread();
        NamedTask task = findOwner(t);
        return task == null ? t.getName() : task.getFullName();
    }

    /**
     * A negative duration fails the check, and zero returns at once without calling the Sleeper.
     */
    public static void sleep(long l)
    {
        if(l < 0L)
            Check.require(false, "Negative sleep parameter");
        if(l != 0L)
            Sleeper.current().sleep((int)l);
    }

    /**
     * A pooled thread is asked directly for its current task; any other thread is looked up in
     * threadMap under registryLock, and null means no task owns it.
     */
    private static NamedTask findOwner(Thread t)
    {
        NamedTask task;
        if(t instanceof ReusableThread)
        {
            task = ((ReusableThread)t).getTask();
        } else
        {
            synchronized(registryLock)
            {
                task = (NamedTask)threadMap.transform(t);
                if(task == null)
                    task = null;
            }
        }
        return task;
    }

    public static String describeAll()
    {
        TextBuilder text = new TextBuilder();
        for(int i = 0; i < workerSlots.length; i++)
            if(workerSlots[i] != null)
                text.appendString(workerSlots[i].describeThreads());

        return text.toString();
    }

    public final String describeState()
    {
        synchronized(lock)
        {
            // While the task is running, the stack of its pooled thread is formatted, or
            // ownerThread's if no pooled thread is set; any other state gives "NOT RUNNING".
            return state != 1 ? "NOT RUNNING" : currentThread != null ? Formatter.threadStack(currentThread) : Formatter.threadStack(ownerThread);
        }
    }

    public static void reportError(Throwable t)
    {
        errorHandler.handleUncaught(t);
    }

    private String getLabel()
    {
        String s;
        synchronized(lock)
        {
            s = nameInfo.name;
        }
        return s;
    }

    public void runTask()
    {
        callback.run();
    }

    private NamedTag getNameInfo()
    {
        NamedTag info;
        synchronized(lock)
        {
            info = nameInfo;
        }
        return info;
    }

    /**
     * A new label takes effect immediately on a pooled thread that is already assigned, by
     * renaming it.
     */
    public final void setLabel(String s)
    {
        synchronized(lock)
        {
            nameInfo = new NamedTag(s);
            if(currentThread != null)
                currentThread.setName(buildThreadName());
        }
    }

    /**
     * With label "io" and fullName "select-3" the thread is named "io/select-3"; with no label it
     * is just "select-3".
     */
    private String buildThreadName()
    {
        return nameInfo == null || nameInfo.name == null ? fullName : nameInfo.name + "/" + fullName;
    }

    public static NamedTask currentTask()
    {
        return findOwner(Thread.currentThread());
    }

    public NamedTask(String s, byte flag)
    {
        this(s);
    }

    @Override
    public final String toString()
    {
        return "OctoThread " + fullName;
    }

    private final Waiter lock;
    /**
     * 0 means not yet started, 1 started, 2 finished via markSleeping.
     */
    private int state;
    private Thread ownerThread;
    private ReusableThread currentThread;
    private final String suffix;
    private String fullName;
    private NamedTag nameInfo;
    private final int priority;
    private Task callback;

    private static final ThreadPool workerSlots[];
    static final Counter idSource;
    private static final ChainedHashMap threadMap;
    private static final Waiter registryLock;
    private static ThreadErrorHandler errorHandler;

	static {
        // One pool per thread priority, indexed 1..10
        workerSlots = new ThreadPool[11];
        for(int i = 1; i <= 10; i++)
            workerSlots[i] = new ThreadPool(i);

        idSource = new Counter();
        threadMap = new ChainedHashMap();
        registryLock = Waiter.forObject("javaToOctoThread");
        errorHandler = new ThreadErrorHandler();
    }
}
