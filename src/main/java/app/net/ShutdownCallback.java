package app.net;

/**
 * Stops a child once its parent has shut down.
 */
final class ShutdownCallback implements Runnable {
	private final ImmediateShutdown parent;
	private final ExecutorService child;

	ShutdownCallback(final ImmediateShutdown parent, final ExecutorService child) {
		this.parent = parent;
		this.child = child;
	}

	@Override
	public void run() {
		child.onResult(parent.getChildStop());
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof ShutdownCallback && ((ShutdownCallback) o).parent == parent && ((ShutdownCallback) o).child == child;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(parent) ^ System.identityHashCode(child);
	}
}
