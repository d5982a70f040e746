package app.net;

import app.util.TextBuilder;

/**
 * The reference clock of an endpoint, polled by process().
 */
public abstract class ClosingTask implements Pollable {
	public abstract long getNow();

	/**
	 * True once the clock is synchronized to a reference; a local clock never is.
	 */
	public boolean isReady() {
		return false;
	}

	/**
	 * Takes a report of a fault seen in this clock's time; the caller logs it.
	 */
	public void report(final TextBuilder message) {
	}
}
