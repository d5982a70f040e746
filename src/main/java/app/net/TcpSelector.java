package app.net;

import app.collect.CircularList;
import app.collect.Cursor;
import app.collect.SetView;
import java.io.IOException;

/**
 * The TCP sockets of one component: a SelectThread selects on them, and each batch of ready keys
 * is handled on the component's thread (run) while the select thread waits at lock. One is made
 * for each component and TCP factory (ProgressReceiver), through the component's getOrCreate.
 */
public final class TcpSelector extends ImmediateShutdown implements Runnable {
	private static final Keyed SELECTOR_FAILURE = Results.errorResult(40027, "Selector failed");

	final ProgressReceiver owner;
	final ConnectionFactory network;
	final SyncTsComponent executor;
	final SyncTsComponent channel;
	final Waiter monitor = Waiter.forObject(this);
	/**
	 * Tasks run on the component once the select thread has passed through a select.
	 */
	RunnableQueue waiters;
	SelectorBase selector;
	/**
	 * The selector the component has seen the select thread use.
	 */
	SelectorBase pendingSelector;
	SetView pendingBatch;
	final Gate lock = new Gate();
	/**
	 * Set once the select thread has ended: nothing is registered or woken any more.
	 */
	boolean woken;
	/**
	 * The connections registered here.
	 */
	final CircularList queue = new CircularList();
	private volatile boolean inBatch;

	TcpSelector(final ProgressReceiver owner, final SyncTsComponent component) {
		super(component);
		this.owner = owner;
		this.network = owner.nio;
		this.executor = this.channel = component;
		new SelectThread(this).start();
	}

	static Keyed selectorFailure() {
		return SELECTOR_FAILURE;
	}

	final SyncTsComponent getExecutor() {
		return executor;
	}

	/**
	 * Handles the keys selected last, on the component's thread.
	 */
	@Override
	public void run() {
		final SetView batch = pendingBatch;
		pendingBatch = null;
		inBatch = true;
		try {
			if (batch != null)
				for (final Cursor keys = batch.iterator(); keys.hasNext();) {
					final AdapterSelectionListener key = (AdapterSelectionListener) keys.next();
					if (key.handler != null)
						key.handler.handleReady(key.getReadyOps());
				}
		}
		finally {
			inBatch = false;
			lock.release();
		}
	}

	/**
	 * Wakes the select thread so that it selects with the interest set now; not needed while it
	 * waits for a batch to be handled.
	 */
	final void wake() {
		synchronized (monitor) {
			if (!inBatch && !woken && selector != null)
				selector.wakeupSelector();
		}
	}

	/**
	 * An unbound TCP connection.
	 */
	final WrappedTcpSocket isIdle() throws IOException {
		return new WrappedTcpSocket(this, network.createConnection(), false);
	}

	/**
	 * A TCP connection bound to the local address.
	 */
	final WrappedTcpSocket openTcpTask(final boolean reuseAddress, final Address local) throws IOException {
		return new WrappedTcpSocket(this, network.openConnection(reuseAddress, local), false);
	}

	@Override
	protected void onShutdown() {
		synchronized (monitor) {
			if (selector != null)
				selector.wakeupSelector();
		}
		lock.release();
	}

	@Override
	public String toString() {
		return "TCP selector of " + executor;
	}

	static SelectorBase selectorOf(final TcpSelector selector) {
		return selector.selector;
	}

	static void releaseSelector(final TcpSelector selector, final SelectorBase in) {
		selector.pendingSelector = in;
	}

	/**
	 * Runs the move on the component after the select thread's next select.
	 */
	static void queueMove(final TcpSelector selector, final MoveTask task) {
		synchronized (selector.monitor) {
			if (selector.waiters == null)
				selector.waiters = new RunnableQueue();
			selector.waiters.addOrRunNow(task);
			if (selector.selector != null)
				selector.selector.wakeupSelector();
		}
	}

	/**
	 * The select thread has ended with the result.
	 */
	static void notifyStopped(final TcpSelector selector, final Keyed result) {
		selector.shutdownWithReason(result);
	}

	/**
	 * The selector leaves its component, which makes a new one when asked again.
	 */
	static void detach(final TcpSelector selector, final Object key) {
		if (selector.executor.componentCache.transform(selector.owner) == key)
			selector.executor.componentCache.remove(selector.owner);
	}

	/**
	 * Where the select thread waits while the component handles a batch.
	 */
	static final class Gate {
		private boolean open;

		final synchronized void acquire() {
			while (!open) {
				try {
					wait();
				}
				catch (final InterruptedException e) {
					return;
				}
			}
			open = false;
		}

		final synchronized void release() {
			open = true;
			notifyAll();
		}
	}
}
