package app.net;

/**
 * A shutdown node that takes the streams arriving at the address it is bound at.
 */
public abstract class TaskDispatcher extends ImmediateShutdown {
	protected TaskDispatcher(final SyncTsComponent component) {
		super(component);
	}

	/**
	 * The address this handler is bound at is now the given channel.
	 */
	protected abstract void onEvent(AbstractChannel channel);

	/**
	 * Called once the binder has bound this handler at the channel.
	 */
	final void onBound(final ShutdownStatus binder, final String what, final ConnectionPlan channel) {
		onEvent(channel);
	}

	/**
	 * Delivers the outcome of binding at the channel: Ok binds this handler there, anything else
	 * shuts it down.
	 */
	static void runOrDeliver(final TaskDispatcher handler, final Keyed outcome, final AbstractChannel channel) {
		if (outcome.getPriority() == 40001)
			handler.onEvent(channel);
		else
			handler.shutdownWithReason(outcome);
	}

	/**
	 * Shuts down with the code, logging why.
	 */
	final void abort(final int code, final String why) {
		Log.log(this + ": " + why, 15, "socksys");
		shutdownWithCode(code);
	}
}
