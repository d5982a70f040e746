/*
 * Calls isIdle on each session registered with a SessionServer; SessionServer.isIdle schedules it
 * on the component's queue.
 */
package app.net.xml;

final class SessionNotifier implements Runnable {

	final SessionServer owner;

	@Override
	public final void run() {
		Object[] values = SessionServer.getSessions(owner).toValueArray();
		for (int i = 0; i < values.length; i++)
			((Session2) values[i]).isIdle();
	}

	SessionNotifier(SessionServer owner) {
		this.owner = owner;
	}

}
