package app.util;

import app.net.Log;

public final class ExitCheckTask implements Runnable {
	@Override
	public final void run() {
		// Finish the child only if shutdown has not begun; exitValue below requires that the
		// process has ended.
		if (!c.isShutdown()) {
			ChildProcess.finishChild(c);
		}
		Log.write("Shutsdown and completes because child process " + ChildProcess.getProcess(c)
				+ " terminated with exit value " + ChildProcess.getProcess(c).exitValue(), 15, "pchild");
		ChildProcess.getProcess(c).destroy();
		c.isIdle();
	}

	ExitCheckTask(ChildProcess pe) {
		c = pe;
	}

	final ChildProcess c;
}
