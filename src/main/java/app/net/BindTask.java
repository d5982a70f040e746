/*
 * Ties a pending task and callback to a stream marker: construction records this in the resolver's
 * pending map and registers it on the target. run drops that map entry, while release clears
 * handlers and unregisters.
 */
package app.net;

public final class BindTask implements Runnable {
	Executable pendingTask;
	Listener pendingCallback;
	final KeyedResolver owner;
	final StreamMarker target;


	final void release() {
		// Handlers are cleared and the hook removed only while the target still runs.
		if (target.isRunning()) {
			if (pendingTask != null)
				((ChannelSource)target).clearReadHandler(pendingTask);

			if (pendingCallback != null)
				((ChannelControl)target).clearWriteHandler(pendingCallback);

			target.removeRunnable(this);
		}
	}


	@Override
	public final void run() {
		if (KeyedResolver.pendingOf(owner) != null) {
			KeyedResolver.pendingOf(owner).remove(target);
		}
	}


	BindTask(final KeyedResolver owner, final StreamMarker target) {
		this.owner = owner;
		this.target = target;
		KeyedResolver.pendingOf(owner).put(target, this);
		target.addRunnable(this);
	}
}
