/*
 * Keeps a pool of ReusableThreads at one priority, with every list change guarded by poolLock.
 * acquireThread hands out an idle thread, or starts a new one when none is queued. releaseThread
 * queues the thread as idle again while the pool runs. removeThread drops a thread from both
 * lists. describeThreads reports each thread the pool created and has not yet removed.
 */
package app.net;

import app.collect.Cursor;
import app.collect.LinkedDeque;
import app.util.TextBuilder;

public final class ThreadPool {

	private final Waiter poolLock = Waiter.forObject("ThreadPool");

	final int getPriority() {
		return priority;
	}

	private final LinkedDeque idleThreads = new LinkedDeque();
	private final LinkedDeque activeThreads = new LinkedDeque();

	private final int priority;

	private boolean running = true;

	private int createdCount = 0, activeCount = 0;

	/** takes an idle thread from the pool, or starts a new one if none is idle */
	final ReusableThread acquireThread() {
		synchronized (poolLock) {
			ReusableThread thread;
			// A new thread is started whenever no idle thread is queued or the pool is not
			// running.
			if (running && idleThreads.size() != 0) {
				activeCount++;
				thread = (ReusableThread) idleThreads.removeFirst();
			} else {
				thread = new ReusableThread(this);
				// activeThreads gets each thread once, at creation, and release does not take it
				// out. It therefore holds idle threads as well, and describeThreads lists those as
				// sleeping.
				activeThreads.add(thread);
				thread.start();
				createdCount++;
				activeCount++;
			}
			return thread;
		}
	}

	final void releaseThread(ReusableThread thread) {
		synchronized (poolLock) {
			// Outside the running state a returned thread is released rather than queued for
			// reuse.
			if (running)
				idleThreads.addLast(thread);
			else
				thread.release();
		}
	}

	final String describeThreads() {
		synchronized (poolLock) {
			final TextBuilder result = new TextBuilder();
			for (Cursor list = activeThreads.cursor(); list.hasNext();) {
				final ReusableThread thread = (ReusableThread) list.next();
				final NamedTask task = thread.getTask();
				// A thread with no current task is reported as sleeping, identified by its start
				// time in hex.
				if (task == null)
					result.appendString("Sleeping Thread (0x").appendString(Long.toHexString(thread.getStartTime()))
							.appendString(")\n\n");
				else {
					result.appendString("Thread: ").appendString(task.getFullName())
							.appendString(" (0x" + Long.toHexString(thread.getStartTime())).appendString(")\n");
					result.appendString("Stacktrace:\n").appendString(task.describeState()).appendString("\n\n");
				}
			}
			return result.toString();
		}
	}

	ThreadPool(int priority) {
		this.priority = priority;
	}

	final void removeThread(ReusableThread thread) {
		synchronized (poolLock) {
			idleThreads.remove(thread);
			activeThreads.remove(thread);
		}
	}

}
