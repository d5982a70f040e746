package app.net;

import app.collect.CircularList;
import java.util.concurrent.Executor;

/**
 * Runs its queued tasks on an executor one at a time: each task is followed by a CompletionTask,
 * and ResumeTask looks for the next one.
 */
final class ReadyGate {
	final Executor executor;
	int pendingCount;
	boolean scheduled;
	private final CircularList queue = new CircularList();
	private final Runnable resume = new ResumeTask(this);

	ReadyGate(final Executor executor) {
		this.executor = executor;
	}

	/**
	 * Starts the next queued task when none is running; scheduled then tells that one was started.
	 */
	static void drain(final ReadyGate gate) {
		if (gate.pendingCount == 0 && !gate.queue.isEmpty()) {
			gate.pendingCount++;
			gate.scheduled = true;
			gate.executor.execute((Runnable) gate.queue.removeFirst());
		}
	}

	static Runnable taskOf(final ReadyGate gate) {
		return gate.resume;
	}
}
