package app.net;

/**
 * The state a socket system keeps between runs.
 */
public interface SystemState {
}
