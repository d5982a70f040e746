/*
 * Single-threaded task engine: each component owns one worker thread, a cached time, a timed queue
 * keyed by task, a run queue and a cross-thread queue. Most methods are meant to run on that
 * worker thread and use assertThread, which only logs when called from another thread. Other
 * threads hand work in through scheduleFromAnyThread under the scheduler lock. The status starts
 * at 10003, start moves it to 10000 and launches the thread, and onResult moves it to 10007.
 * Static accessors expose private state to the other classes in this package.
 */
package app.net;

import app.collect.ChainedHashMap;
import app.collect.CircularList;
import app.collect.OrderedHashMap;
import app.collect.Orders;
import app.util.CallbackList;
import app.util.CountingLatch;
import app.util.DurationFormat;
import app.util.LevelArrayQueue;
import app.util.Runnables;
import app.util.TextBuilder;
import app.util.TimestampFormatter;

public final class SyncTsComponent extends ShutdownController
  implements Clock, ClockSource, Clock2
{
  public final void schedule(long delay, Runnable task)
  {
    assertThread();
    // Delays above 2592000000 fail Check.require, and negative delays are treated as zero.
    if (delay > 2592000000L)
      Check.require(false, "Attempt to schedule with a delay of " + DurationFormat.formatLong(delay));
    if (delay < 0L)
      delay = 0L;
    // The delay is added to the cached time, not to a fresh reading, so callers that need an
    // accurate start call readTime first.
    long time = delay + this.cachedTime;
    // Keep scheduled times strictly increasing.
    if (time <= this.lastScheduledTime)
      time = 1L + this.lastScheduledTime;
    // The task itself is the key, which is how cancel finds and removes it.
    this.timedQueue.put(task, new Long(time));
  }
 
  /**
   * Absolute time; times before the cached now are moved up to it. Unlike schedule there is
   * no upper bound check.
   */
  public final void scheduleAt(long when, Runnable task)
  {
    assertThread();
    long time = when;
    long now = 0L + this.cachedTime;
    if (time < now)
      time = now;
    if (time <= this.lastScheduledTime)
      time = 1L + this.lastScheduledTime;
    this.timedQueue.put(task, new Long(time));
  }
 
  public static final SyncTsComponent create(AbstractEndpoint endpoint, String name, int priority)
  {
    return create(endpoint, name, priority, null);
  }
 
  public static final SyncTsComponent create(AbstractEndpoint endpoint, String name, AddressKey address)
  {
    return create(endpoint, name, 0, address);
  }
 
  private static SyncTsComponent create(AbstractEndpoint endpoint, String name, int priority, AddressKey address)
  {
    ConditionHolder holder = new ConditionHolder(endpoint);
    AddressKey key;
    // With no address given, the key is taken from the endpoint's address with part 5 replaced by
    // the component name.
    if (address == null)
      key = endpoint.getAddress().withPart(5, name);
    else
      key = address;
    return new SyncTsComponent(endpoint, name, priority, holder, key);
  }
 
  private SyncTsComponent(AbstractEndpoint endpoint, String name, int priority, ConditionHolder holder, AddressKey address)
  {
    super(holder);
    this.scheduler = holder;
    this.idler = holder;
    this.priority = priority;
    this.context = endpoint;
    this.name = name;
    this.metaCache = address;
    this.parentHook = null;
    setStatus(10003);
    // The watchdog is attached during construction, so every component is watched before start is
    // called.
    this.owner = WatchdogThread.startFor(this);
  }
 
  @Override
  public final long getNow()
  {
    assertThread();
    // The clock is read at most once between refreshes, because refreshTime resets currentOctotime
    // to -1.
    if (this.currentOctotime < 0L)
      this.currentOctotime = this.clock.getNow();
    // A time lower than the last one returned is logged and reported to the clock, but it is still
    // returned and becomes the new last value.
    if (this.currentOctotime < this.lastOctotime)
    {
      TextBuilder message = new TextBuilder();
      message.appendText("Octotime went backwards from: " + TimestampFormatter.formatTimestamp(this.lastOctotime) + " (" + this.lastOctotime + ") to: " + TimestampFormatter.formatTimestamp(this.currentOctotime) + "(" + this.currentOctotime + ")");
      this.clock.report(message);
      Log.log(message, 5, "syncts");
    }
    this.lastOctotime = this.currentOctotime;
    return this.currentOctotime;
  }
 
  public final RunnableTask createAsync(Runnable task)
  {
    return new ForwardTask(this, task);
  }
 
  public final long readTime()
  {
    assertThread();
    return refreshTime();
  }
 
  private long refreshTime()
  {
    // The scheduler's cached time is copied here, and the lazy getNow value is cleared so it is
    // read again.
    this.cachedTime = this.scheduler.getCachedTime();
    this.currentOctotime = -1L;
    return this.cachedTime;
  }
 
  public final CompositeRecord getOrCreate(ComponentFactory factory)
  {
    assertThread();
    CompositeRecord record = (CompositeRecord)this.componentCache.transform(factory);
    // A cached record is reused only while it is running; otherwise a new one is created, and a
    // null from the factory is not cached.
    if ((record == null) || (!record.isRunning()))
    {
      // Once markShuttingDown has run, no new records are created and null is returned.
      if (this.shuttingDown)
      {
        record = null;
      }
      else
      {
        record = factory.create(this);
        if (record != null)
          this.componentCache.put(factory, record);
      }
    }
    return record;
  }
 
  public final void attachRunnable(TaskExecutor executor)
  {
    assertThread();
    // The task is registered with the terminable, and the executor's cancel hook removes it again
    // when the terminable stops.
    Runnable task = Runnables.scheduleRun(executor, Runnables.startTask(this.terminable));
    this.terminable.addRunnable(task);
    executor.setCancelHook(Runnables.cancelOnStop(this.terminable, task));
  }
 
  public final AbstractEndpoint getContext()
  {
    return this.context;
  }
 
  public final boolean isStarted()
  {
    return this.status != 10003;
  }
 
  public final void start(Terminable terminable)
  {
    // setStatus returns the previous status, so a second start or a start after shutdown only
    // logs.
    if (setStatus(10000) != 10003)
    {
      Log.log(this + " is started twice or shutdown already: " + statusText(), 5, "syncts");
    }
    else
    {
      this.clock = this.context.defaultConfig();
      this.terminable = terminable;
      this.thread = new WorkerThread(this);
      // The worker thread is started only if block accepts this component.
      if (block(this))
        this.thread.start();
    }
  }
 
  final boolean checkBusyLoop(int intervalMs, boolean checkBusy)
  {
    boolean idle = false;
    if ((this.status != 10003) && (this.thread != null))
    {
      synchronized (this.scheduler)
      {
        // No progress since the last check means the worker is stuck.
        if ((checkBusy) && (this.busyMark == this.prevBusyMark))
        {
          String state = this.thread.describeState();
          Log.log(this + " seems to be busy looping.\n" + (this.sliceCount - this.prevSliceCount) + " slices in last " + intervalMs + " ms.\n" + (this.taskCount - this.prevTaskCount) + " tasks started in last " + intervalMs + " ms.\n" + (this.working ? "Working thread claims to be idling\n" : "") + "Idler is " + this.idler + "\n" + "Last task started is " + this.currentTask + (state == null ? "" : new StringBuilder().append("\n").append(state).append("\n").append("(Deobfuscation file: ").append("android-sdk-1410300@v326.map)").toString()), 12, "syncts");
          // busyStreak counts consecutive stuck checks and resets to zero on the first check that
          // shows progress.
          this.busyStreak = (1 + this.busyStreak);
          Watchdog.checkWatchdog(this, state, this.busyStreak, this.taskCount == this.prevTaskCount);
        }
        else
        {
          this.busyStreak = 0;
        }
        this.prevBusyMark = this.busyMark;
        this.prevSliceCount = this.sliceCount;
        this.prevTaskCount = this.taskCount;
        // Returns true only when the component has started, has a thread and is not working at the
        // moment of the check.
        if (this.working)
          this.idler.isExpired();
        if (!this.working)
          idle = true;
      }
    }
    return idle;
  }
 
  public final boolean scheduleFromAnyThread(Runnable task)
  {
    boolean scheduled = true;
    // On the component's own thread the task goes straight to the run queue, with no lock needed.
    if (runPending())
    {
      enqueue(task);
    }
    else
    {
      // logBudget limits how many scheduling messages are logged; each message uses one unit.
      if (this.logBudget > 0)
      {
        Log.log("Scheduling(MT) " + task + " in " + this.name, 148, "syncts");
        this.logBudget += -1;
      }
      synchronized (this.scheduler)
      {
        // Tasks sent after shutdown are rejected and false is returned, so the caller learns that
        // the task will not run.
        if (isShutdown())
        {
          Log.log("Someone did a scheduleMT after " + this + " is shutdown: " + task, 10, "syncts");
          scheduled = false;
        }
        else
        {
          this.crossThreadQueue.add(task);
          // After adding, idler.isExpired is called under the scheduler lock.
          this.idler.isExpired();
        }
      }
    }
    return scheduled;
  }
 
  public final void markImmortal()
  {
    this.immortal = true;
  }
 
  public final Runnable getCurrentTask()
  {
    return this.currentTask;
  }
 
  public final void addPending(Runnable task)
  {
    assertThread();
    this.pendingRunnables.addCallback(task);
  }
 
  public final void enqueue(Runnable task)
  {
    assertThread();
    if (this.logBudget > 0)
    {
      Log.log("Scheduling " + task + " in " + this.name, 148, "syncts");
      this.logBudget += -1;
    }
    this.runnableQueue.add(task);
  }
 
  public final void postToQueue(Runnable task)
  {
    assertThread();
    // Removes the task from pendingRunnables, undoing an earlier addPending.
    this.pendingRunnables.removeCallback(task);
  }
 
  public final void rescheduleSelf()
  {
    addPending(new RescheduleTask(this, this));
  }
 
  public final void checkThread(Object subject)
  {
    if (runPending())
      return;
    // A call from the wrong thread is logged but not blocked, so execution continues.
    Log.log("Wrong working thread '" + NamedTask.currentFullName() + "' for " + subject + " in synctscomponent " + this, 5, "syncts");
  }
 
  public final boolean runPending()
  {
    return NamedTask.currentTask() == this.thread;
  }
 
  public final void assertThread()
  {
    if (!runPending())
      checkThread(null);
  }
 
  public final Runnable wrapInThread(Runnable task)
  {
    return new RunnableDispatch(this, task);
  }
 
  @Override
  public final long getCachedTime()
  {
    assertThread();
    return this.cachedTime;
  }
 
  public final boolean cancel(Runnable task)
  {
    // Returns true only when the task had an entry in the timed queue; it does not check the
    // calling thread.
    return this.timedQueue.removeKey(task) != null;
  }
 
  @Override
  protected final Object onShutdown(int code, Object reason)
  {
    if (this.immortal)
      Log.log(this + " should be immortal but shuts down now with " + reason, 5, "syncts");
    // The terminable is stopped through scheduleFromAnyThread, so shutdown may be started from any
    // thread.
    if (this.terminable != null)
      scheduleFromAnyThread(Runnables.stopChecked(this.terminable));
    return super.onShutdown(code, reason);
  }
 
  public final SocketContext getProfiler()
  {
    if (this.runtimeStats == null)
      this.runtimeStats = new SocketContext(this.context.getHandler(), this);
    return this.runtimeStats;
  }
 
  @Override
  public final void onResult(StopReason reason)
  {
    int previous = setStatus(10007);
    // A previous status that is a client code, or a repeat stop, is ignored, so the stop work runs
    // at most once per status change.
    if ((StatusCodes.isClientCode(previous)) || (previous == 10007))
      return;
    Log.log(this + " was stopped", 15, "syncts");
    // A component that never started has no worker loop to stop, so it only checks the calling
    // thread.
    if (previous == 10003)
    {
      checkThread(reason);
      return;
    }
    // A running component is stopped on its own thread through MainTaskRunner.
    scheduleFromAnyThread(new MainTaskRunner(this, reason));
  }
 
  @Override
  public final boolean isReady()
  {
    return this.clock.isReady();
  }
 
  @Override
  public final String toString()
  {
    return "component '" + this.name + "'";
  }
 
  /**
   * These static helpers let other classes in the package read and change private state without
   * making the fields wider.
   */
  static int getActiveCount(SyncTsComponent component)
  {
    return component.activeCount;
  }
 
  static boolean takeOver(SyncTsComponent component, ShutdownStatus condition, String reason)
  {
    return component.takeOverFrom(condition, reason);
  }
 
  static AddressKey getMetaCache(SyncTsComponent component)
  {
    return component.metaCache;
  }
 
  static boolean shutdownStopped(SyncTsComponent component)
  {
    return component.shutdownWithCode(40025);
  }
 
  static Timeoutable getIdler(SyncTsComponent component)
  {
    return component.idler;
  }
 
  static ErrorListener getIdleHook(SyncTsComponent component)
  {
    return component.idleHook;
  }
 
  static void markAwake(SyncTsComponent component)
  {
    component.awakeMarked = true;
  }
 
  static boolean isWakeFlag(SyncTsComponent component)
  {
    return component.wakeFlag;
  }
 
  static void setLastSliceTime(SyncTsComponent component, long time)
  {
    component.lastSliceTime = time;
  }
 
  static void release(SyncTsComponent component, Object holder)
  {
    component.allow(holder);
  }
 
  static long getLastSliceTime(SyncTsComponent component)
  {
    return component.lastSliceTime;
  }
 
  static ChainedHashMap getEmptyMap()
  {
    return emptyMap;
  }
 
  static void markShuttingDown(SyncTsComponent component)
  {
    component.assertThread();
    component.shuttingDown = true;
  }
 
  static CountingLatch getBusyLatch()
  {
    return busyLatch;
  }
 
  static Waiter getAllComponentsKey()
  {
    return allComponentsKey;
  }
 
  static void setWakeFlag(SyncTsComponent component, boolean flag)
  {
    component.wakeFlag = flag;
  }
 
  static boolean isAwakeMarked(SyncTsComponent component)
  {
    return component.awakeMarked;
  }
 
  static boolean setKeyed(SyncTsComponent component, Keyed keyed)
  {
    return component.shutdownWithReason(keyed);
  }
 
  static long refreshTime(SyncTsComponent component)
  {
    return component.refreshTime();
  }
 
  private static final Waiter allComponentsKey = Waiter.forObject("SyncTSComponent.allComponents");
  private static final ChainedHashMap emptyMap = new ChainedHashMap();
  private static final CountingLatch busyLatch = new CountingLatch();
  public final String name;
  private long lastSliceTime;
  private final AddressKey metaCache;
  private final ParentHook parentHook;
  private SocketContext runtimeStats;
  final ConditionHolder scheduler;
  private long prevSliceCount;
  private long prevTaskCount;
  private int activeCount = 0;
  private boolean awakeMarked = false;
  ClosingTask clock;
  Terminable terminable;
  long baseTime;
  /**
   * Lower bound for new timed entries; schedule and scheduleAt place each new entry after this
   * time.
   */
  long lastScheduledTime;
  long cachedTime;
  NamedTask thread;
  final WatchdogThread owner;
  long lastOctotime = -1L;
  /**
   * -1 means not yet read since the last refresh.
   */
  long currentOctotime = -1L;
  boolean shuttingDown = false;
  private ErrorListener idleHook = new ComponentIdleHook(this);
  String label;
  /**
   * busyMark and the slice and task counters are compared with their prev values in checkBusyLoop
   * to detect a stuck worker.
   */
  long busyMark = 0L;
  long sliceCount = 0L;
  long taskCount = 0L;
  Runnable currentTask = null;
  private long prevBusyMark = -1L;
  final AbstractEndpoint context;
  boolean resumed = false;
  boolean working = false;
  int logBudget = 0;
  int priority;
  private boolean wakeFlag = false;
  /**
   * Maps each ComponentFactory to the record it produced, for getOrCreate.
   */
  final ChainedHashMap componentCache = new ChainedHashMap(5, (byte) 0);
  private int busyStreak = 0;
  private Watchdog busyState = Watchdog.INSTANCE;
  private Timeoutable idler;
  final CallbackList pendingRunnables = new CallbackList((byte) 0);
  /**
   * Keyed by the Runnable itself with its due time as the value; cancel looks entries up by that
   * key.
   */
  final OrderedHashMap timedQueue = new OrderedHashMap(Orders.DEFAULT);
  final CircularList runnableQueue = new CircularList(16, (byte) 0);
  /**
   * Filled from other threads under the scheduler lock by scheduleFromAnyThread.
   */
  final CircularList crossThreadQueue = new CircularList(16, (byte) 0);
  final LevelArrayQueue levelQueue = new LevelArrayQueue();
  final CircularList waiters = new CircularList(0, (byte) 0);
  boolean immortal = false;

}
