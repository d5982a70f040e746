package app.util;

import app.net.Waiter;

/** A thread safe boolean that can only be set once per instance */
public final class OneShotFlag extends Waiter {
	/* FIELDS */
	private boolean claimed = false;
	/* IMPORTANT METHODS */
	/** Returns the current value and sets the flag's value to true */
	public final synchronized boolean testAndSet() {
		// Only the first call ever returns false. Every later call returns true.
		final boolean current = claimed;
		claimed = true;
		return current;
	}
}
