package app.net;

/**
 * A part that runs until it is stopped: its status, and the callback that stops it.
 */
public interface CompositeRecord extends ShutdownStatus, ConnectionCallback {
}
