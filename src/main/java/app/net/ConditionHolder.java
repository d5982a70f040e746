package app.net;

/**
 * The lock and clock of one component: its worker thread waits here, and isExpired wakes it.
 */
final class ConditionHolder extends Waiter implements Timeoutable, Clock2 {
	private final AbstractEndpoint endpoint;
	private boolean woken;

	ConditionHolder(final AbstractEndpoint endpoint) {
		this.endpoint = endpoint;
	}

	@Override
	public long getCachedTime() {
		return endpoint.getCachedTime();
	}

	/**
	 * Wakes the waiting worker.
	 */
	@Override
	public synchronized boolean isExpired() {
		woken = true;
		notifyAll();
		return true;
	}

	/**
	 * Waits until the given time or until woken; true if woken.
	 */
	@Override
	public synchronized boolean checkTimeout(final long until) {
		final long wait = until - getCachedTime();
		if (!woken && wait > 0)
			pause(wait);
		final boolean ret = woken;
		woken = false;
		return ret;
	}
}
