/*
 * When run, passes the task to the pool's environment through scheduleFromAnyThread instead of
 * running it.
 */
package app.util;

import app.net.ExecutorService;

public final class ScheduledRun implements Runnable {

	ScheduledRun(ExecutorService pool, Runnable task) {
		gate = pool;
		this.task = task;
	}

	@Override
	public final void run() {
		gate.getEnvironment().scheduleFromAnyThread(task);
	}


	private final ExecutorService gate;

	private final Runnable task;
}
