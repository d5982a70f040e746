/*
 * Delayed retry that calls startSession again, so the start conditions are checked anew.
 */
package app.stream;

public final class SessionRetryTask implements Runnable {
    final StreamPlayer player;

	SessionRetryTask(StreamPlayer player) {
		this.player = player;
	}

	public final void run() {
		this.player.startSession();
	}
}
