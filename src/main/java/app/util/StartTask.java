/*
 * Calls process on the pollable when run; toString names the pollable.
 */
package app.util;

import app.net.Pollable;

public final class StartTask implements Runnable {
	@Override
	public final String toString() {
		return "arStart of " + this.pollable;
	}

	StartTask(Pollable pollable) {
		this.pollable = pollable;
	}


	private final Pollable pollable;

	@Override
	public final void run() {
		pollable.process();
	}
}
