package app.net;

/**
 * Brings the result of an operation's work thread to the event loop: the operation shuts down
 * with it.
 */
final class ShutdownHook implements Runnable {
	private final ExecTask task;
	private final Keyed result;

	ShutdownHook(final ExecTask task, final Keyed result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		task.owner.shutdownWithReason(result);
	}
}
