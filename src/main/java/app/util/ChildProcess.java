/*
 * Ties a child process to four tasks that each hold this instance and reach its private state
 * through the static package accessors. The constructor calls preventShutdown, queues the wait
 * task and passes an async exit check to Runnables.awaitProcess. isIdle is guarded by the closed
 * flag so it acts once: it cancels the kill and shutdown tasks and then calls allowShutdown.
 */
package app.util;

import app.net.Log;
import app.net.ShutdownManager;
import app.net.SyncTsComponent;

/**
 * Tracks a child process together with the tasks that shut it down.
 */
public final class ChildProcess extends ShutdownManager
{
	public ChildProcess(SyncTsComponent owner, Process childProcess)
	{
		super(owner);

		Log.log("Created child process " + childProcess, 15, "pchild");

		this.process = childProcess;
		this.timeoutMillis = 15000L;
		this.pollInterval = 2 * 1000;

		preventShutdown(this);
		this.addOrRunNow(waitTask);
		Runnables.awaitProcess(childProcess, owner.createAsync(exitCheckTask));
	}

	final void isIdle()
	{
		if(!closed)
		{
			closed = true;
			environment.cancel(killTask);
			environment.cancel(shutdownTask);
			allowShutdown(this);
		}
	}

	static boolean checkFlagOf(ChildProcess child)
	{
		return child.shutdownWithCode(40029);
	}

	static Runnable killTaskOf(ChildProcess child)
	{
		return child.killTask;
	}

	static Runnable shutdownTaskOf(ChildProcess child)
	{
		return child.shutdownTask;
	}

	static long timeoutOf(ChildProcess child)
	{
		return child.timeoutMillis;
	}

	static int pollIntervalOf(ChildProcess child)
	{
		return child.pollInterval;
	}

	static Process processOf(ChildProcess child)
	{
		return child.process;
	}

	static boolean isClosed(ChildProcess child)
	{
		return child.closed;
	}

	/**
	 * Timeout in milliseconds.
	 */
	private final long timeoutMillis;

	/**
	 * Poll interval in milliseconds.
	 */
	private final int pollInterval;

	/**
	 * Field initializers run after super() returns and before the constructor body, so these tasks
	 * already exist when the constructor schedules them.
	 */
	private final Runnable shutdownTask = new ShutdownAfterKill(this),
		killTask = new KillChildTask(this),
		waitTask = new WaitForChildTask(this),
		exitCheckTask = new ExitCheckTask(this);
	private final Process process;
	private boolean closed = false;
}
