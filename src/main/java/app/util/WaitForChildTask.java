/*
 * Unless the child is already closed, logs and schedules the child's kill task after its poll
 * interval, so the process gets that long to exit on its own.
 */
package app.util;

import app.net.Log;

public final class WaitForChildTask implements Runnable {
	final ChildProcess child;
	@Override
	public final void run() {
		if (!ChildProcess.isClosed(child)) {
			Log.log("We will wait for " + ChildProcess.pollIntervalOf(child) + " ms for child process "
					+ ChildProcess.processOf(child) + " to terminate by itself", 15, "pchild");
			child.environment.schedule(ChildProcess.pollIntervalOf(child),

					ChildProcess.killTaskOf(child));
		}
	}

	WaitForChildTask(ChildProcess child) {
		this.child = child;
	}

}
