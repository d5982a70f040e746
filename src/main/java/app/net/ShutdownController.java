package app.net;

import app.collect.ChainedSet;
import app.collect.Cursor;
import app.collect.HashArraySet;

/**
 * A {@link ShutdownController2} that runs queued actions once it is shut
 * down and no blocking ids remain.
 */
public class ShutdownController extends ShutdownController2 implements
		ReadyListener {
	private HashArraySet activeAction;
	private HashArraySet pendingActions;
	private int blockCount;
	private final ChainedSet ids;
	protected final Waiter lock;


	/**
	 * Runs the pending actions at most once: the set is taken and cleared under the lock, so a
	 * later call returns at once. The actions run outside the lock.
	 */
	private void setFinal(final StopReason r) {
		final HashArraySet acts;
		synchronized (lock) {
			if (pendingActions == null)
				return;
			acts = pendingActions;
			pendingActions = null;

			childStopReason = r;
		}
		final Cursor i = acts.orderedIterator();
		while (i.hasNext()) {
			final RunnableTask action = (RunnableTask)i.next();
			action.run();
		}
	}


	/**
	 * Shuts down with the given status; a status that is not a shutdown
	 * status is replaced by 40025.
	 * @return Returns false if it was already shut down.
	 */
	@Override
	protected final boolean doShutdown(int status, final Object value) {
		boolean ret = false;
		// A status that is not a client status is logged and replaced by 40025.
		if (!StatusCodes.isClientCode(status)) {
			Log.log("Not a shutdown status " + StatusCodes.describe(status), 5, "MTShutdn");
			status = 40025;
		}

		synchronized (lock) {
			// If it was already shut down, returns false and changes nothing.
			if (isShutdown())
				return ret;

			// onShutdown may replace the value; the result must be the Ok result exactly when
			// the input value was.
			Object ret2 = onShutdown(status, value);
			if (!isShutdown()) {
				final boolean chg = ret2 == CommonResults.ok;
				final boolean i = value == CommonResults.ok;

				if (chg != i)
					Check.require(false,
							"examplecorp.syncexec2.shutdown.MTEvtShutdown.java(MTEvtShutdown.java:478)");

				setFinalStatus(status, ret2);
			}
			else if (pendingActions == null) {
				return true;
			}

			getChildStop();

			// Holding a block while setFinal runs makes runPending, whether called from here or
			// from allow, wait until the pending actions have finished.
			blockCount++;
		}
		setFinal(childStopReason);
		synchronized (lock) {
			blockCount--;
		}
		runPending();
		return true;
	}


	/**
	 * Removes a blocking id registered by {@link #block(Object)}.
	 */
	protected final void allow(final Object id) {
		synchronized (lock) {
			// The id must have come from a block call that returned true.
			if (!ids.remove(id))
				Check.require(false,
						"id did not exists when allowing: " + id);
			// If nothing is blocked, this is logged and nothing runs.
			if (blockCount <= 0) {
				Log.log("Cannot allow shutdown", 5, "MTShutdn");
				return;
			}
			blockCount--;
		}
		runPending();
	}


	/**
	 * Sets a running status; it is only changed while {@link #isRunning()} holds.
	 * @return Returns the previous status.
	 */
	protected final int setStatus(final int st) {
		int ret;
		if (!StatusCodes.isRunningCode(st)) {
			Log.log("Not a running status " + StatusCodes.describe(st), 5, "MTShutdn");
			ret = status;
		}
		else {
			synchronized (lock) {
				// The status changes only when isDone holds; otherwise the current one is kept.
				if (!isRunning()) {
					ret = status;
				}
				else {
					ret = status;
					status = st;
				}
			}
		}
		return ret;
	}


	/**
	 * Registers an id that delays running the queued actions.
	 * @return Returns true iff it was not shut down yet.
	 */
	protected final boolean block(final Object id) {
		boolean ret = false;
		synchronized (lock) {
			// After shutdown nothing is registered and false is returned, so allow must not be
			// called for that id.
			if (!isShutdown()) {
				blockCount++;
				ret = true;
				// The same id twice is rejected.
				if (!ids.add(id))
					Check.require(false, "id exists: " + id);
			}
		}
		return ret;
	}


	@Override
	public final String statusText() {
		synchronized (lock) {
			return super.statusText();
		}
	}


	/**
	 * Queues the action until shutdown completes, or runs it at once if the
	 * queued actions already ran.
	 * @return Returns true if the action was queued.
	 */
	public final boolean submit(final Runnable action) {
		synchronized (lock) {
			// A null activeAction means the actions already ran, so this one runs now on the
			// caller's thread, outside the lock.
			if (activeAction != null) {
				activeAction.add(action);
				return true;
			}
		}
		action.run();
		return false;
	}


	/**
	 * Takes back an action queued by submit; false if it is not queued (any more).
	 */
	public final boolean removeCleanup(final Runnable action) {
		synchronized (lock) {
			return activeAction != null && activeAction.remove(action);
		}
	}


	private void runPending() {
		final HashArraySet acts;
		synchronized (lock) {
			// Runs only after shutdown with no blocks left, and only once, since the set is
			// nulled.
			if (!isShutdown() || blockCount > 0)
				return;

			if (activeAction == null)
				return;
			acts = activeAction;
			activeAction = null;
		}
		final Cursor i = acts.orderedIterator();
		while (i.hasNext()) {
			final Runnable action = (Runnable)i.next();
			action.run();
		}
	}


	@Override
	public final Object getValue() {
		synchronized (lock) {
			return super.getValue();
		}
	}


	protected Object onShutdown(final int status, final Object value) {
		return value;
	}


	public ShutdownController(final Waiter lock) {
		// While both sets are non-null, neither group of actions has run.
		activeAction = new HashArraySet(7);
		pendingActions = new HashArraySet(7);
		blockCount = 0;
		ids = new ChainedSet();
		this.lock = lock;
	}
}
