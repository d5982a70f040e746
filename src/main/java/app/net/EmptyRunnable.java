package app.net;

/**
 * A work item that does nothing itself: the first of a socket system's network component, and a
 * client context's background task.
 */
final class EmptyRunnable implements Runnable {
	private final Object system;

	EmptyRunnable(final Object system) {
		this.system = system;
	}

	@Override
	public void run() {
	}

	@Override
	public String toString() {
		return "start of " + system;
	}
}
