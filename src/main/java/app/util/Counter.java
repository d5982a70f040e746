package app.util;

import app.net.Waiter;

/** A thread safe int counter */
public final class Counter extends Waiter {
	/* FIELDS */
	private int count = 0;
	@Override public final String toString() { return String.valueOf(count); }
	/* IMPORTANT METHODS */
	public final synchronized int increment() { return ++count; }
}
