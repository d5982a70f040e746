package app.net;

/**
 * Told when the state of a channel it listens to changes.
 */
public interface Listener {
	void onStateChange();
}
