/*
 * Task whose run does nothing; Runnables.NOOP holds a shared instance.
 */
package app.util;

import app.net.RunnableTask;

public final class NoOpTask implements RunnableTask {

	NoOpTask() {
	}


	@Override
	public final void run() {
	}

	@Override
	public final String toString() {
		return "arNothingEq";
	}
}
