package app.net;

/**
 * Starts a component that was not started yet.
 */
final class RescheduleTask implements RunnableTask {
	private final SyncTsComponent owner;
	private final SyncTsComponent target;

	RescheduleTask(final SyncTsComponent owner, final SyncTsComponent target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void run() {
		owner.postToQueue(this);
		if (!target.isStarted())
			target.start(null);
	}
}
