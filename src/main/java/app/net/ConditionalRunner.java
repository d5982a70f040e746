/*
 * Runnable that picks a path on each run: after owner shutdown it passes the stop reason to a
 * ready ShutdownCallback2 gate; otherwise it runs onReady if the gate isPrefixRead, else onWait.
 */
package app.net;

public final class ConditionalRunner implements Runnable {
	final AsyncOperation owner;
	private final Terminable gate;
	private final Runnable onReady;
	private final Runnable onWait;
	ConditionalRunner(final AsyncOperation callback, final Terminable getterCommand,
			final Runnable onOK, final Runnable onWait) {
		owner = callback;
		gate = getterCommand;
		onReady = onOK;
		this.onWait = onWait;
	}
	@Override
	public final void run() {
		// The shutdown check comes first, so neither onReady nor onWait runs after the owner is
		// shut down.
		if (owner.isShutdown()) {
			if (gate.isPrefixRead() && gate instanceof ShutdownCallback2) {
				final StopReason sr = AsyncOperation.currentStatus(owner);
				final ShutdownCallback2 call = (ShutdownCallback2) gate;
				call.onShutdown(sr);
			}
		} else if (gate.isPrefixRead()) {
			onReady.run();
		} else {
			onWait.run();
		}
	}
}
