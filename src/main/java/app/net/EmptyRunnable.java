package app.net;

/**
 * The first work item of a socket system's network component; it does nothing itself.
 */
final class EmptyRunnable implements Runnable {
	private final SocketSystem system;

	EmptyRunnable(final SocketSystem system) {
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
