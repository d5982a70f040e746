package app.util;

import app.net.Log;

/**
 * Scheduled after the kill; completes shutdown even if the child process is still alive.
 */
public final class ShutdownAfterKill implements Runnable {

	@Override
	public final void run() {
		Log.log("We will complete our shutdown because child process " + ChildProcess.processOf(c)
				+ " did not seem to die after kill within " + ChildProcess.timeoutOf(c), 138, "pchild");
		c.isIdle();
	}

	ShutdownAfterKill(ChildProcess pe) {
		c = pe;
	}

	final ChildProcess c;
}
