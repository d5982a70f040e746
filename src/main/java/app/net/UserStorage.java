package app.net;

/**
 * Where a client context keeps the user's data.
 */
public interface UserStorage {
}
