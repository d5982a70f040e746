/*
 * Runnable that makes its owner take over another status's shutdown by passing that status and a
 * reason to takeOverFrom.
 */
package app.net;

/**
 * Task that shuts down its owner because another ShutdownStatus shut down.
 */
public final class ShutdownTask3 implements Runnable {
	final ShutdownNode owner;
	private final ShutdownStatus status;
	private final String severityTag;
	private final String reason;


	@Override
	public final String toString() {
		// Names the watched status and the owner, for log output.
		return "arShutdownWithStatusOf(" + status + ") on " + owner;
	}


	@Override
	public final void run() {
		// Logs only when severityTag is non-null; the shown constructor sets it to null.
		if (severityTag != null)
			Log.log("Shutsdown " + owner + " because " + status
					+ " shutdown with status " + status.statusText(), 15,
					severityTag);
		owner.takeOverFrom(status, reason);
	}


	ShutdownTask3(final ShutdownNode s, final String component,
			final ShutdownStatus l, final String r) {
		owner = s;
		severityTag = null;
		status = l;
		reason = r;
	}
}
