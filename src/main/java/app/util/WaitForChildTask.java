package app.util;

import app.net.Log;

public final class WaitForChildTask implements Runnable {
	final ChildProcess c;
	@Override
	public final void run() {
		// An exited child schedules nothing; otherwise the await task checks again after the poll
		// interval.
		if (!ChildProcess.isClosed(c)) {
			Log.log("We will wait for " + ChildProcess.pollIntervalOf(c) + " ms for child process "
					+ ChildProcess.processOf(c) + " to terminate by itself", 15, "pchild");
			c.environment.schedule(ChildProcess.pollIntervalOf(c),

					ChildProcess.killTaskOf(c));
		}
	}

	WaitForChildTask(ChildProcess pe) {
		c = pe;
	}

}
