package app.net;

/**
 * A part of a component that shuts down: hooks added here run once it has shut down.
 */
public interface ExecutorService extends CompositeRecord {
	SyncTsComponent getEnvironment();

	/**
	 * Adds a hook to run once this has shut down; after that it runs at once and false is
	 * returned.
	 */
	boolean addRunnable(Runnable task);


	boolean removeRunnable(Runnable task);


	boolean isShutdownStarted();
}
