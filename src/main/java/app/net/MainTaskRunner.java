package app.net;

/**
 * Stops a component on its own thread.
 */
final class MainTaskRunner implements Runnable {
	private final SyncTsComponent component;
	private final StopReason reason;

	MainTaskRunner(final SyncTsComponent component, final StopReason reason) {
		this.component = component;
		this.reason = reason;
	}

	@Override
	public void run() {
		component.shutdownWithReason(reason);
	}

	@Override
	public String toString() {
		return "stop " + component + ": " + reason;
	}
}
