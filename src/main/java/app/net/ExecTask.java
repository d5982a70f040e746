/*
 * Runs the owner's computation as a named task and, in finally, schedules a ShutdownHook carrying
 * the result on the owner's event loop.
 */
package app.net;

public final class ExecTask extends NamedTask {
	final SubscriptionCallback owner;


	@Override
	public final void runTask() {
		Keyed res = CommonResults.internalError;
		try {
			res = owner.compute();
		}
		catch (RuntimeException e) {
			// A runtime exception becomes error 40025 with its message and is rethrown after the
			// hook is scheduled, so finish is then skipped.
			res = Results.errorResult(40025,
										   "Caught exception: " + e.getMessage());
			throw e;
		}
		finally {
			owner.eventLoop
				.scheduleFromAnyThread(new ShutdownHook(this, res));
		}
		SubscriptionCallback.finish(owner);
	}


	ExecTask(final SubscriptionCallback exc, final String type) {
		super(type, (byte) 0);
		owner = exc;
	}
}
