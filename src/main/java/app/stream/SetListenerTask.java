/*
 * Scheduled by Pusher.setListener; it logs the call and stores the event callback as the player's
 * playerListener.
 */
package app.stream;

import app.socket.callback.EventCallback;

public final class SetListenerTask implements Runnable {
    final Pusher pusher;
    private final EventCallback listener;

	SetListenerTask(Pusher pusher, EventCallback listener) {
		this.pusher = pusher;
		this.listener = listener;
	}

	public final void run() {
		Pusher.getStream(this.pusher).log("setListener called",
				15, "stmplw");
		Pusher.getStream(this.pusher).playerListener = this.listener;
	}
}
