package fi.eldelin.fuugo.library.ce.contentsource;

import fi.eldelin.ce.ContentEngine;

final class KillApplicationTask implements Runnable {
	
	final Ce ce;

	KillApplicationTask(Ce ce) {
		this.ce = ce;
	}

	@Override
	public final void run() {
		// The engine is closed only if open succeeded. onDisposed is called either way, from the
		// reset thread.
		if (ce.initialized) {
			ContentEngine.getInstance().close();
		}
		ce.listener.onDisposed(ce);
	}
}
