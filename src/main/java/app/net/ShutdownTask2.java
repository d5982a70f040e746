package app.net;

/**
 * Shuts the manager down after a watched object has shut down.
 */
public final class ShutdownTask2  implements Runnable {
	final ShutdownManager manager;
	private final boolean essential;
	private final ExecutorService reason;
	private final int code;
	private final String message;
	@Override
	public final void run() {
		// A manager already shut down is left alone, so a late run does nothing.
		if (!manager.isShutdown()) {
			// Always true, so every shutdown through this task is logged at level 15.
			if (essential) {
				Log.log("We shutdown " + manager + " because essential object " +
						reason +
						" shutdown with status " + reason.statusText(), 15,
						"StdShtdn");
			}
			if (code == 0) {
				manager.takeOverFrom(reason, message);
			} else {
				manager.shutdownWithCode(code);
			}
		}
	}
	ShutdownTask2(final ShutdownManager manager, final boolean essential,
			final ExecutorService source, final int code, final String message) {
		this.manager = manager;
		// always essential and without a code, whatever is passed
		this.essential = true;
		reason = source;
		this.code = 0;
		this.message = message;
	}
}
