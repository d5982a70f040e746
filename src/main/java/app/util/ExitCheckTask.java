/*
 * When run, checks the child's flag unless the child is shut down, logs the process's exit value,
 * destroys the process and calls isIdle on the child.
 */
package app.util;

import app.net.Log;

public final class ExitCheckTask implements Runnable {
	@Override
	public final void run() {
		if (!child.isShutdown()) {
			ChildProcess.checkFlagOf(child);
		}
		// exitValue throws IllegalThreadStateException if the process has not terminated.
		Log.log("Shutsdown and completes because child process " + ChildProcess.processOf(child)
				+ " terminated with exit value " + ChildProcess.processOf(child).exitValue(), 15, "pchild");
		ChildProcess.processOf(child).destroy();
		child.isIdle();
	}

	ExitCheckTask(ChildProcess child) {
		this.child = child;
	}

	final ChildProcess child;
}
