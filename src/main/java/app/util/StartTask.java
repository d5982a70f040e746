package app.util;

import app.net.Pollable;

public final class StartTask implements Runnable {
	@Override
	public final String toString() {
		return "arStart of " + this.p;
	}

	StartTask(Pollable pe) {
		p = pe;
	}


	private final Pollable p;

	@Override
	public final void run() {
		p.process();
	}
}
