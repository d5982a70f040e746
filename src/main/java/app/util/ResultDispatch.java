/*
 * Delivers a record's outcome to a connection callback: a non-null value is wrapped with the
 * record into a stop reason, and a null value gives STOP with the record as context.
 */
package app.util;

import app.net.CompositeRecord;
import app.net.ConnectionCallback;
import app.net.StopReason;

public final class ResultDispatch implements Runnable {
	ResultDispatch(CompositeRecord r, ConnectionCallback ir) {
		source = r;
		sink = ir;
	}

	@Override
	public final void run() {
		Object payload = this.source.getValue();
		if (payload != null) {
			this.sink.onResult(StopReason.ofWith(source, payload));
		} else {
			this.sink.onResult(StopReason.STOP.withContext(this.source));
		}
	}

	private final CompositeRecord source;
	
	private final ConnectionCallback sink;
}
