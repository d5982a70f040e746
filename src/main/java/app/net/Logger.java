package app.net;

/**
 * Receives the library's messages for the host application.
 */
public interface Logger {
    void log(String tag, String message);
}
