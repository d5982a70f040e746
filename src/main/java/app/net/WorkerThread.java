package app.net;

/**
 * The thread of one component. It first starts the component's main task, whose end ends the
 * component (MainShutdownWatcher). Then it runs the tasks handed in from other threads, the tasks
 * whose time has come and the queued tasks, then the pending callbacks, and waits for more. Once
 * the component is shut down it stops the records the component made (ShutdownAllTask), and it
 * ends when no task is left; the component's hooks then run, the last of them taking it off the
 * watchdog (DeferredRemoval).
 */
final class WorkerThread extends NamedTask {
	private final SyncTsComponent component;

	WorkerThread(final SyncTsComponent component) {
		super(component.name, (byte) 0);
		this.component = component;
	}

	static SyncTsComponent getComponent(final WorkerThread thread) {
		return thread.component;
	}

	@Override
	public void runTask() {
		final SyncTsComponent c = component;
		final ConditionHolder lock = c.scheduler;
		boolean stopping = false;
		c.submit(new DeferredRemoval(c.owner, c));
		try {
			SyncTsComponent.refreshTime(c);
			if (c.terminable != null) {
				c.terminable.addRunnable(new MainShutdownWatcher(this));
				c.terminable.process();
			}
			while (true) {
				final long now = SyncTsComponent.refreshTime(c);
				synchronized (lock) {
					while (!c.crossThreadQueue.isEmpty())
						c.runnableQueue.add(c.crossThreadQueue.removeFirst());
					c.working = false;
				}
				while (!c.timedQueue.isEmpty() && ((Long) c.timedQueue.getFirstValue()).longValue() <= now)
					c.runnableQueue.add(c.timedQueue.pollFirst());
				// each slice marks progress; a task that never returns leaves the mark as it was,
				// which the watchdog takes for a busy loop (SyncTsComponent.checkBusyLoop)
				c.sliceCount++;
				c.busyMark++;
				while (!c.runnableQueue.isEmpty()) {
					final Runnable task = (Runnable) c.runnableQueue.removeFirst();
					c.currentTask = task;
					c.taskCount++;
					try {
						task.run();
					}
					catch (Throwable t) {
						Log.log(t, "Task " + task + " failed in " + c, 5, "syncts");
					}
				}
				c.currentTask = null;
				c.pendingRunnables.run();
				if (c.isShutdown() && !stopping) {
					stopping = true;
					SyncTsComponent.markShuttingDown(c);
					final CompositeRecord[] records = new CompositeRecord[c.componentCache.size()];
					c.componentCache.copyValuesTo(records);
					c.enqueue(new ShutdownAllTask(this, records));
					continue;
				}
				synchronized (lock) {
					// claims to be idling while it waits, so the watchdog wakes it for a slice
					c.working = true;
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
			SyncTsComponent.release(c, c);
		}
	}
}
