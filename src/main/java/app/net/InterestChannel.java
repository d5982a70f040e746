package app.net;

/**
 * Base of streams: keeps the handler told when data has come (readHandler) and the listener told
 * when more can be written (writeHandler).
 */
public abstract class InterestChannel extends ImmediateShutdown {
	protected final SyncTsComponent scheduler;
	protected Executable readHandler;
	protected Listener writeHandler;
	/**
	 * The write listener set last and not told yet.
	 */
	protected Listener drainTarget;

	protected InterestChannel(final SyncTsComponent scheduler) {
		super(scheduler);
		this.scheduler = scheduler;
	}

	public final void addListener(final Listener listener) {
		writeHandler = drainTarget = listener;
		onWriteDone();
	}

	public final void clearWriteHandler(final Listener listener) {
		if (writeHandler == listener)
			writeHandler = drainTarget = null;
		updateInterest();
	}

	public final void setReadHandler(final Executable callback) {
		readHandler = callback;
		onReadWanted();
	}

	public final void clearReadHandler(final Executable callback) {
		if (readHandler == callback)
			readHandler = null;
		updateInterest();
	}

	/**
	 * A write listener was set.
	 */
	protected void onWriteDone() {
	}

	/**
	 * A read handler was set.
	 */
	protected void onReadWanted() {
	}

	/**
	 * A handler was cleared.
	 */
	protected void updateInterest() {
	}

	/**
	 * Tells the waiting write listener; true if it set itself again meanwhile.
	 */
	final boolean processNext() {
		final Listener listener = drainTarget;
		drainTarget = null;
		if (listener != null && isRunning())
			listener.onStateChange();
		return drainTarget != null;
	}

	/**
	 * True when no write listener waits for the stream.
	 */
	protected final boolean isWriteDone() {
		return writeHandler == null;
	}

	protected final boolean setKeyed(final Keyed result) {
		return shutdownWithReason(result);
	}

	/**
	 * A task that shuts this down with the given error.
	 */
	protected final Runnable createError(final int code, final String text) {
		return resultRunnable(Results.errorResult(code, text));
	}
}
