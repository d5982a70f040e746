/*
 * Reports a shutdown to the callback with a stop reason built from the record and its current
 * value; Runnables.nevermindTask wraps it in RunIfNotOk.
 */
package app.util;

import app.net.CompositeRecord;
import app.net.ShutdownCallback2;
import app.net.StopReason;

public final class NevermindTask implements Runnable {

	NevermindTask(ShutdownCallback2 t, CompositeRecord d) {
		target = t;
		source = d;
	}

	@Override
	public final void run() {
		target.onShutdown(StopReason.ofWith(source, source.getValue()));
	}

	@Override
	public final String toString() {
		return "arNevermind on " + target;
	}

	private final ShutdownCallback2 target;
	private final CompositeRecord source;
}
