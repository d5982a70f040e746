package app.net;

/**
 * Makes the logs of stream handlers.
 */
public interface LogFactory {
}
