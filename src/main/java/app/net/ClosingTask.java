package app.net;

import app.util.TextBuilder;

/**
 * The reference clock of an endpoint, polled by process().
 */
public abstract class ClosingTask implements Pollable {
	/**
	 * Gives the local clock, a SystemClock3.
	 */
	public static final ClockProvider PROVIDER = new TimerProvider();

	/**
	 * Runs a task that needs the reference clock; the local clock is always there, so at once.
	 */
	public static void submit(final RunnableTask task) {
		task.run();
	}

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
