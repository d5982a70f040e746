package app.net;

/**
 * The thread of one component: runs the tasks handed in from other threads, the tasks whose time
 * has come and the queued tasks, then the pending callbacks, and waits for more. It ends once the
 * component is shut down and no task is left.
 */
final class WorkerThread extends NamedTask {
	private final SyncTsComponent component;

	WorkerThread(final SyncTsComponent component) {
		super(component.name, (byte) 0);
		this.component = component;
	}

	@Override
	public void runTask() {
		final SyncTsComponent c = component;
		final ConditionHolder lock = c.scheduler;
		try {
			while (true) {
				final long now = SyncTsComponent.refreshTime(c);
				synchronized (lock) {
					while (!c.crossThreadQueue.isEmpty())
						c.runnableQueue.add(c.crossThreadQueue.removeFirst());
					c.working = true;
				}
				while (!c.timedQueue.isEmpty() && ((Long) c.timedQueue.getFirstValue()).longValue() <= now)
					c.runnableQueue.add(c.timedQueue.pollFirst());
				c.sliceCount++;
				while (!c.runnableQueue.isEmpty()) {
					final Runnable task = (Runnable) c.runnableQueue.removeFirst();
					c.currentTask = task;
					c.taskCount++;
					c.busyMark++;
					try {
						task.run();
					}
					catch (Throwable t) {
						Log.log(t, "Task " + task + " failed in " + c, 5, "syncts");
					}
				}
				c.currentTask = null;
				c.pendingRunnables.run();
				synchronized (lock) {
					c.working = false;
					if (c.crossThreadQueue.isEmpty() && c.runnableQueue.isEmpty()) {
						if (c.isShutdown())
							break;
						lock.checkTimeout(c.timedQueue.isEmpty() ? now + 60000L
								: ((Long) c.timedQueue.getFirstValue()).longValue());
					}
				}
			}
		}
		finally {
			c.owner.remove(c);
			SyncTsComponent.release(c, c);
		}
	}
}
