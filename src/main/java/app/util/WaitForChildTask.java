package app.util;

import app.net.Log;

public final class WaitForChildTask implements Runnable {
	final ChildProcess c;
	@Override
	public final void run() {
		// An exited child schedules nothing; otherwise the await task checks again after the poll
		// interval.
		if (!ChildProcess.hasExited(c)) {
			Log.write("We will wait for " + ChildProcess.getPollInterval(c) + " ms for child process "
					+ ChildProcess.getProcess(c) + " to terminate by itself", 15, "pchild");
			c.eventLoop.schedule(ChildProcess.getPollInterval(c),

					ChildProcess.getAwaitTask(c));
		}
	}

	WaitForChildTask(ChildProcess pe) {
		c = pe;
	}

}
