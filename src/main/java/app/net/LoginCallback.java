package app.net;

/**
 * A clock read in milliseconds.
 */
public interface LoginCallback {
	long now();
}
