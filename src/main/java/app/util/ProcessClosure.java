/*
 * A named task that blocks until the process exits and then runs the exit task; an interrupt while
 * waiting is only logged, so onExit still runs.
 */
package app.util;

import app.net.Log;
import app.net.NamedTask;
import app.net.RunnableTask;

public final class ProcessClosure extends NamedTask
{
	private final Process process;
	private final RunnableTask onExit;

	ProcessClosure(String name, Process process, RunnableTask onExit)
	{
		super(name, (byte) 0);
		this.process = process;
		this.onExit = onExit;
	}

	@Override public void runTask()
	{
		try { process.waitFor(); } catch (InterruptedException e) {
			Log.log(e, "Unexpected interrupted exception", 5, "Closure");
		}

		onExit.run();
	}
}
