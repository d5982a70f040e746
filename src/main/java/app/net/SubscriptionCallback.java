package app.net;

/**
 * An operation whose work (doConnect) runs on a thread of its own (ExecTask). Its outcome comes
 * back to the event loop, where the operation shuts down with it and onFinish runs; onFinish also
 * runs when the operation is stopped before.
 */
public abstract class SubscriptionCallback extends ImmediateShutdown implements Pollable {
	final SyncTsComponent eventLoop;
	private final String resource;

	protected SubscriptionCallback(final SyncTsComponent eventLoop, final String resource) {
		super(eventLoop);
		this.eventLoop = eventLoop;
		this.resource = resource;
	}

	/**
	 * The work; its result is what the operation shuts down with, the Ok result on success.
	 */
	protected abstract Keyed doConnect();

	/**
	 * Runs on the event loop once the operation has shut down.
	 */
	protected abstract void onFinish();

	final Keyed compute() {
		return doConnect();
	}

	@Override
	public final void process() {
		if (isRunning())
			new ExecTask(this, resource).start();
	}

	@Override
	protected final void onShutdown() {
		onFinish();
	}

	/**
	 * The work thread is done; its result is on the way to the event loop.
	 */
	static void finish(final SubscriptionCallback operation) {
		Log.log(operation.resource + " done", 148, "osf2tcp");
	}

	@Override
	public String toString() {
		return resource;
	}
}
