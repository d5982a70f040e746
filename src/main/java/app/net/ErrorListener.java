package app.net;

/**
 * The hook a component keeps for its idle state.
 */
public interface ErrorListener {
}
