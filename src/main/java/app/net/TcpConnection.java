package app.net;

import app.collect.CircularList;

/**
 * A channel registered with a TcpSelector. Each operation (1 accept, 2 connect, 4 read, 8 write) is
 * armed once: the selector reports it ready once, and the handler arms it again as it uses the
 * channel (setOpFlag). An operation counts only while there is a handler for it. Once pending holds
 * the result this connection ended with, reads give -1; shutting down closes the channel.
 */
public abstract class TcpConnection extends InterestChannel {
	final TcpSelector selector;
	private final Connection connection;
	SelectionKeyWrapper selectKey;
	Keyed pending;
	private int armed;
	private int interest;
	private boolean detached;
	private Runnable connectTask;
	private final CircularList acceptTasks = new CircularList();

	protected TcpConnection(final TcpSelector selector, final Connection connection) throws TransportException {
		super(selector.executor);
		this.selector = selector;
		this.connection = connection;
		synchronized (selector.monitor) {
			if (selector.woken || !selector.isRunning())
				throw new TransportException(selector + " has stopped");
			selector.queue.add(this);
			if (selector.selector != null && !rebind())
				throw new TransportException("Could not register " + connection + " with " + selector);
		}
	}

	/**
	 * Registers the channel with the selector's current selector; runs under its monitor.
	 */
	final boolean rebind() {
		selectKey = connection.openChannel(selector.selector);
		if (selectKey == null)
			return false;
		((AdapterSelectionListener) selectKey).handler = this;
		selectKey.setInterestOps(interest);
		return true;
	}

	/**
	 * Arms an operation.
	 */
	protected final void setOpFlag(final int op) {
		armed |= op;
		updateInterest();
	}

	@Override
	protected final void onWriteDone() {
		setOpFlag(8);
	}

	@Override
	protected final void onReadWanted() {
		setOpFlag(4);
	}

	@Override
	protected final void updateInterest() {
		final int handlers = (acceptTasks.isEmpty() ? 0 : 1) | (connectTask == null ? 0 : 2)
				| (readHandler == null ? 0 : 4) | (writeHandler == null ? 0 : 8);
		final int ops = pending == null ? armed & handlers : 0;
		synchronized (selector.monitor) {
			if (ops == interest)
				return;
			interest = ops;
			if (selectKey != null)
				selectKey.setInterestOps(ops);
		}
		selector.wake();
	}

	/**
	 * Runs on the executor for what the selector found ready.
	 */
	final void handleReady(final int ready) {
		armed &= ~ready;
		updateInterest();
		if ((ready & 1) != 0) {
			final Object[] tasks = acceptTasks.toArray();
			acceptTasks.clear();
			for (int i = 0; i < tasks.length; i++)
				((Runnable) tasks[i]).run();
		}
		if ((ready & 2) != 0 && connectTask != null)
			connectTask.run();
		if ((ready & 4) != 0 && readHandler != null && pending == null)
			readHandler.perform();
		if ((ready & 8) != 0 && writeHandler != null && pending == null)
			writeHandler.onStateChange();
	}

	/**
	 * Runs the task when the selector finds the connect ready, until registerCallback drops it.
	 */
	final void runOnReady(final Runnable task) {
		connectTask = task;
		setOpFlag(2);
	}

	/**
	 * The connect the task waited for is made: the task is dropped.
	 */
	final void registerCallback(final Runnable task) {
		if (connectTask == task)
			connectTask = null;
		updateInterest();
	}

	/**
	 * Runs the task once a connection waits to be accepted.
	 */
	final void addAcceptTask(final Runnable task) {
		acceptTasks.add(task);
		setOpFlag(1);
	}

	final boolean isOpen() {
		return pending == null && isRunning();
	}

	final void traceCall(final String what) {
		Log.log(this + ": " + what, 148, "TcpSel");
	}

	/**
	 * Ends this connection with the result, closing the channel.
	 */
	final void finish(final Keyed result) {
		if (pending == null)
			pending = result;
		shutdownWithReason(result);
	}

	/**
	 * This wrapper lets go of the channel, which another one takes over; the channel stays open.
	 */
	final void deregister() {
		detached = true;
		finish(StopReason.SHUTDOWN_STOP);
	}

	@Override
	protected void onShutdown() {
		if (pending == null)
			pending = StopReason.STOP;
		readHandler = null;
		writeHandler = drainTarget = null;
		connectTask = null;
		acceptTasks.clear();
		synchronized (selector.monitor) {
			selector.queue.remove(this);
			if (selectKey != null)
				selectKey.cancel();
		}
		if (!detached)
			connection.close();
	}
}
