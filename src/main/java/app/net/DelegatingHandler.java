/*
 * Concrete ImmediateShutdown that adds no behavior: each override only calls the superclass and is
 * final. Subclasses such as ConnectingSocket therefore cannot change child watching, shutdown,
 * enqueuing or result runnables.
 */
package app.net;

public class DelegatingHandler extends ImmediateShutdown {

	@Override
	public final void watchChild(final ExecutorService child) {
		super.watchChild(child);
	}

	@Override
	public final boolean shutdownWith(final StreamMarker res) {
		return super.shutdownWith(res);
	}

	public DelegatingHandler(final SyncTsComponent machine) {
		super(machine);
	}

	@Override
	public final boolean addAndWatch(final ExecutorService child) {
		return super.addAndWatch(child);
	}

	@Override
	public final boolean addChild(final ExecutorService child) {
		return super.addChild(child);
	}

	@Override
	public final boolean enqueue(final Runnable run) {
		return super.enqueue(run);
	}

	@Override
	public final Runnable resultRunnable(final Keyed myResult) {
		return super.resultRunnable(myResult);
	}

}
