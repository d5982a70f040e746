package app.util;

import app.net.ShutdownStatus;

public final class RunIfNotOk implements Runnable {
	@Override
	public final void run() {
		// Skip the wrapped task once the status reports its prefix read.
		if (!d.isPrefixRead()) {
			r.run();
		}
	}

	RunIfNotOk(ShutdownStatus status, Runnable task) {
		d = status;
		r = task;
	}

	private final ShutdownStatus d;

	@Override
	public final String toString() {
		return "runOnNonOk " + r + " if " + d;
	}

	private final Runnable r;
}
