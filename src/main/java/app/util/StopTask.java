/*
 * Passes a fixed stop reason to a connection callback when run; with no equals override it keeps
 * identity equality.
 */
package app.util;

import app.net.ConnectionCallback;
import app.net.StopReason;

public final class StopTask implements Runnable {
	@Override
	public final String toString() {
		return "arStop for " + this.stream + " with reason " + this.reason;
	}

	StopTask(ConnectionCallback ir, StopReason ds) {
		stream = ir;
		reason = ds;
	}

	private final ConnectionCallback stream;

	private final StopReason reason;

	@Override
	public final void run() {
		stream.onResult(reason);
	}
}
