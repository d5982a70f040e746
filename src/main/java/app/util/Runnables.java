/*
 * Static factories that wrap network-layer callbacks and objects in small Runnable task objects
 * for scheduling. Apart from awaitProcess, which starts a ProcessClosure at once, each method only
 * builds and returns a task.
 */
package app.util;

import app.net.Check;
import app.net.Closeable;
import app.net.CompositeRecord;
import app.net.ConnectionCallback;
import app.net.ExecutorService;
import app.net.Pollable;
import app.net.RunnableTask;
import app.net.ShutdownCallback2;
import app.net.StopReason;
import app.net.Terminable;

public final class Runnables {
	public static final RunnableTask NOOP = new NoOpTask();

	public static Runnable scheduleRun(ExecutorService pool, Runnable task) {
		return new ScheduledRun(pool, task);
	}

	public static void awaitProcess(Process p, RunnableTask task) {
		new ProcessClosure("process waiting", p, task).start();
	}

	/**
	 * Both arguments are checked before the task is built, so a null fails here rather than when
	 * the task runs.
	 */
	public static Runnable dispatchResult(ConnectionCallback cc, CompositeRecord r) {
		Check.requireNonNull(cc);
		Check.requireNonNull(r);
		return new ResultDispatch(r, cc);
	}

	public static Runnable readTask(Closeable cc) {
		return new ClosureShutdown(cc);
	}

	public static Runnable startTask(Pollable pe) {
		return new StartTask(pe);
	}

	/**
	 * The record serves both as the status RunIfNotOk checks and as the data NevermindTask
	 * reports.
	 */
	public static Runnable nevermindTask(ShutdownCallback2 t, CompositeRecord d) {
		return new RunIfNotOk(d, new NevermindTask(t, d));
	}

	/**
	 * A task that removes the given hook from the terminable again.
	 */
	public static Runnable cancelOnStop(final Terminable terminable, final Runnable hook) {
		return new Runnable() {
			@Override
			public void run() {
				terminable.removeRunnable(hook);
			}
		};
	}
	/**
	 * Builds a StopClosure, whose equality depends only on the callback.
	 */
	public static Runnable stopTask(ConnectionCallback ir) {
		return new StopClosure(ir, StopReason.STOP);
	}

	/**
	 * Rejects a null callback with NullPointerException, then builds a StopTask.
	 */
	public static Runnable stopChecked(ConnectionCallback cc) {
		StopReason reason = StopReason.STOP;
		if (cc == null) {
			throw new NullPointerException();
		}
		return new StopTask(cc, reason);
	}

}
