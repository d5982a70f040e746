package app.util;

import app.net.Log;
import app.platform.Sleeper;

public final class KillChildTask implements Runnable {
	final ChildProcess c;
	@Override
	public final void run() {
		Sleeper.getInstance().sleep();
		Log.write("We will kill child process " + ChildProcess.getProcess(c)
				+ " because it did not die after a timeout of " + ChildProcess.getPollInterval(c), 138, "pchild");
		// After destroy, the process gets the timeout to exit before the closing task runs.
		ChildProcess.getProcess(c).destroy();
		c.eventLoop.schedule(ChildProcess.getTimeoutMillis(c), ChildProcess.getClosed(c));
	}

	KillChildTask(ChildProcess pe) {
		c = pe;
	}


}
