package app.net;

/**
 * Runs and cancels tasks, reporting the outcome of each as a boolean.
 */
public interface ExecutorService extends SearchFadeOutListener, CompositeRecord {
	boolean submit(Runnable task);


	boolean cancel(Runnable task);


	boolean isAlive();
}
