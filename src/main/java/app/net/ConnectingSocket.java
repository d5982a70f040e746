package app.net;

/**
 * Base for sockets that are still connecting; completes with the connected
 * object or fails with a status.
 */
public abstract class ConnectingSocket extends DelegatingHandler implements Pollable,
		ShutdownCallback2 {
	/**
	 * Holds the completed object from completeWith until shutdown. onShutdown stops it with the
	 * same reason, then clears it.
	 */
	private CompositeRecord pending;
	public final SocketContext config;
	protected AbstractChannel target;
	@Override
	public final void process() {
	}
	@Override
	public final void onShutdown(final StopReason reason) {
		// This socket shuts down first; the pending object is stopped after.
		shutdownWithReason(reason);
		stopQuietly(pending, reason);
		pending = null;
	}
	protected ConnectingSocket(final SocketContext config, final AbstractChannel target) {
		super(config.environment);
		this.config = config;
		this.target = target;
	}
	/**
	 * Completes the connection attempt with the connected object; the object is
	 * stopped instead if this socket was already shut down.
	 */
	protected final void completeWith(final CompositeRecord stopme) {
		// A second completion is reported through Check.fail.
		if (pending != null) {
			Check.fail(this + " completed twice: " + stopme + " then " + pending);
		}
		// An attempt that finishes after this socket was shut down is stopped, not kept.
		if (isShutdown()) {
			Log.log("Aborted connection attempt succeeded: stopping " + stopme,
					15, "socksys");
			stopme.onDone();
		} else if (stopme.isShutdown()) {
			failWithStream(stopme, "socket");
		} else {
			// Kept before signalling, so shutdown handling can still reach it.
			pending = stopme;
			if (config.system.config.logEnabled) {
				Log.log("Connection completed: for " + target + " use " + stopme,
						15, "socksys");
			}
			// Success is signalled by shutting down with the Ok code 40001.
			shutdownWithCode(40001/* OK*/);
		}
	}
	/**
	 * Fails with the given status code; codes outside the client range become 40029.
	 */
	public final void failWithCode(final int code) {
		// Only 40000 to 69999 are accepted. A running code such as 10004 becomes 40029.
		if (!StatusCodes.isClientCode(code)) {
			Log.log(this + " tries to fail with strange status: " +
					StatusCodes.describe(code), 5, "socksys");
			failWith(Results.lookupResult(40029));
			return;
		}
		failWith(Results.lookupResult(code));
	}
	@Override
	public final String toString() {
		return "ConnectingSocket:" + target;
	}
	/**
	 * Fails with the given status; the Ok status is replaced by an internal error.
	 */
	public final void failWith(final Keyed ss) {
		// Compared by identity with the shared Ok object; another Ok object passes through
		// unchanged.
		if (ss == CommonResults.ok) {
			Log.log(this + " tries to fail with strange status: " + ss, 5, "socksys");
			shutdownWithReason(CommonResults.internalError);
		} else {
			shutdownWithReason(ss);
		}
	}
	public final void failWithStream(final ShutdownStatus status, final String sourceName) {
		// Takes over only a status that shut down without reading its prefix. Anything else
		// becomes 40029.
		if (!status.isPrefixRead() && status.isShutdown()) {
			takeOverFrom(status, sourceName);
		} else {
			Log.log(this + " tries to fail with strange status: " + status.statusText(),
					5, "socksys");
			shutdownWithCode(40029/* generic error*/);
		}
	}
	public final void setTarget(final AbstractChannel observer) {
		target = observer;
	}
}
