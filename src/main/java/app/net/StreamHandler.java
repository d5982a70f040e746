package app.net;

/**
 * A handler of streams; BaseHandler implements it.
 */
public interface StreamHandler {
}
