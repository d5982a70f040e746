/*
 * Last step after a kill: logs that the child did not seem to die within the timeout, then calls
 * isIdle on the child.
 */
package app.util;

import app.net.Log;

public final class ShutdownAfterKill implements Runnable {

	@Override
	public final void run() {
		Log.log("We will complete our shutdown because child process " + ChildProcess.processOf(child)
				+ " did not seem to die after kill within " + ChildProcess.timeoutOf(child), 138, "pchild");
		child.isIdle();
	}

	ShutdownAfterKill(ChildProcess child) {
		this.child = child;
	}

	final ChildProcess child;
}
