/*
 * Runs the wrapped task only if the status reports isPrefixRead as false when run is called, not
 * when the task is built.
 */
package app.util;

import app.net.ShutdownStatus;

public final class RunIfNotOk implements Runnable {
	@Override
	public final void run() {
		if (!status.isPrefixRead()) {
			task.run();
		}
	}

	RunIfNotOk(ShutdownStatus status, Runnable task) {
		this.status = status;
		this.task = task;
	}

	private final ShutdownStatus status;

	@Override
	public final String toString() {
		return "runOnNonOk " + task + " if " + status;
	}

	private final Runnable task;
}
