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
	 * Shuts down with the code, logging why.
	 */
	final void abort(final int code, final String why) {
		Log.log(this + ": " + why, 15, "socksys");
		shutdownWithCode(code);
	}
}
