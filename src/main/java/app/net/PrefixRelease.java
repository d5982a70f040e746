package app.net;

/**
 * Releases the prefixes of a handler once it is done.
 */
final class PrefixRelease implements Runnable {
	private final StreamPrefixDispatcher dispatcher;
	private final int[] prefixes;

	PrefixRelease(final StreamPrefixDispatcher dispatcher, final int[] prefixes) {
		this.dispatcher = dispatcher;
		this.prefixes = prefixes;
	}

	@Override
	public void run() {
		dispatcher.bindAll(prefixes);
	}
}
