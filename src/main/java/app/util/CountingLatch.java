/*
 * Counter guarded by a Waiter lock that starts at one; acquire increments it and wakes all waiters
 * when the count rises from 0 to 1, and release decrements it without waking anyone.
 */
package app.util;

import app.net.Waiter;

public final class CountingLatch {

	public final void acquire() {
		synchronized (this.lock) {
			++count;
			if (count == 1) {
				lock.notifyAll();
			}
		}
	}

	public final void release() {
		synchronized (this.lock) {
			--count;
		}
	}

	private final Waiter lock;

	private int count;

	{
		lock = Waiter.forObject(this);
		count = 1;
	}
}
