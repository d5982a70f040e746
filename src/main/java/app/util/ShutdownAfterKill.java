package app.util;

import app.net.Log;

/**
 * Scheduled after the kill; completes shutdown even if the child process is still alive.
 */
public final class ShutdownAfterKill implements Runnable {

	@Override
	public final void run() {
		Log.write("We will complete our shutdown because child process " + ChildProcess.getProcess(c)
				+ " did not seem to die after kill within " + ChildProcess.getTimeoutMillis(c), 138, "pchild");
		c.isIdle();
	}

	ShutdownAfterKill(ChildProcess pe) {
		c = pe;
	}

	final ChildProcess c;
}
