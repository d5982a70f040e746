package app.util;

import app.net.Log;

public final class ExitCheckTask implements Runnable {
	@Override
	public final void run() {
		// Finish the child only if shutdown has not begun; exitValue below requires that the
		// process has ended.
		if (!c.isShutdown()) {
			ChildProcess.checkFlagOf(c);
		}
		Log.log("Shutsdown and completes because child process " + ChildProcess.processOf(c)
				+ " terminated with exit value " + ChildProcess.processOf(c).exitValue(), 15, "pchild");
		ChildProcess.processOf(c).destroy();
		c.isIdle();
	}

	ExitCheckTask(ChildProcess pe) {
		c = pe;
	}

	final ChildProcess c;
}
