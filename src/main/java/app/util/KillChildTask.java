package app.util;

import app.net.Log;
import app.platform.Sleeper;

public final class KillChildTask implements Runnable {
	final ChildProcess c;
	@Override
	public final void run() {
		Sleeper.current().logState();
		Log.log("We will kill child process " + ChildProcess.processOf(c)
				+ " because it did not die after a timeout of " + ChildProcess.pollIntervalOf(c), 138, "pchild");
		// After destroy, the process gets the timeout to exit before the closing task runs.
		ChildProcess.processOf(c).destroy();
		c.environment.schedule(ChildProcess.timeoutOf(c), ChildProcess.shutdownTaskOf(c));
	}

	KillChildTask(ChildProcess pe) {
		c = pe;
	}


}
