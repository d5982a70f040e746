/*
 * Passes a fixed stop reason to a connection callback when run.
 */
package app.util;

import app.net.Check;
import app.net.ConnectionCallback;
import app.net.RunnableTask;
import app.net.StopReason;

public final class StopClosure implements RunnableTask {

	public StopClosure(ConnectionCallback b, StopReason r) {
		if (b == null) {
			// A null callback is reported through Check.fail.
			Check.fail("sample.util.misc.Closure.java(Closure.java:130)");
		}
		this.closure = b;
		this.reason = r;
	}


	@Override
	public final String toString() {
		return "ClosureStopEq of " + this.closure;
	}

	@Override
	public final void run() {
		this.closure.onResult(this.reason);
	}

	/**
	 * Hash and equality use only the callback, so two closures with different reasons compare
	 * equal.
	 */
	@Override
	public final int hashCode() {
		return this.closure.hashCode();
	}

	@Override
	public final boolean equals(final Object r) {
		return (r instanceof StopClosure) && this.closure.equals(((StopClosure)r).closure);
	}

	private final ConnectionCallback closure;

	private final StopReason reason;
}
