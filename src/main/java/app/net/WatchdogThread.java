package app.net;

import app.collect.ChainedSet;
import app.collect.Cursor;

/**
 * One daemon thread for all components: every 5 s it looks for components that are busy looping
 * (SyncTsComponent.checkBusyLoop).
 */
final class WatchdogThread extends Thread {
	private static final int INTERVAL = 5000;
	private static WatchdogThread instance;
	private final ChainedSet components = new ChainedSet();

	private WatchdogThread() {
		super("OctoWatchdog");
		setDaemon(true);
	}

	static synchronized WatchdogThread startFor(final SyncTsComponent component) {
		if (instance == null) {
			instance = new WatchdogThread();
			instance.start();
		}
		synchronized (instance.components) {
			instance.components.add(component);
		}
		return instance;
	}

	static Object getLock(final WatchdogThread watchdog) {
		return watchdog.components;
	}

	static ChainedSet getEngines(final WatchdogThread watchdog) {
		return watchdog.components;
	}

	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(INTERVAL);
			}
			catch (InterruptedException e) {
				return;
			}
			final Object[] all;
			synchronized (components) {
				all = components.toArray();
			}
			for (int i = 0; i < all.length; i++)
				((SyncTsComponent) all[i]).checkBusyLoop(INTERVAL, true);
		}
	}
}
