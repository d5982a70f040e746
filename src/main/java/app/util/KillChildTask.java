/*
 * Runs once the child has outlived its wait: logs the sleeper state and a message, destroys the
 * process, then schedules the child's shutdown task after its timeout.
 */
package app.util;

import app.net.Log;
import app.platform.Sleeper;

public final class KillChildTask implements Runnable {
	final ChildProcess child;
	@Override
	public final void run() {
		Sleeper.current().logState();
		Log.log("We will kill child process " + ChildProcess.processOf(child)
				+ " because it did not die after a timeout of " + ChildProcess.pollIntervalOf(child), 138, "pchild");
		ChildProcess.processOf(child).destroy();
		child.environment.schedule(ChildProcess.timeoutOf(child), ChildProcess.shutdownTaskOf(child));
	}

	KillChildTask(ChildProcess child) {
		this.child = child;
	}


}
