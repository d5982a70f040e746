package app.net;

/**
 * Stops a dispatcher that has no prefix left.
 */
final class DispatcherIdleCheck implements Runnable {
	private final StreamPrefixDispatcher dispatcher;

	DispatcherIdleCheck(final StreamPrefixDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void run() {
		if (StreamPrefixDispatcher.takePrefixesIfEmpty(dispatcher) != null)
			StreamPrefixDispatcher.stopUnused(dispatcher);
	}
}
