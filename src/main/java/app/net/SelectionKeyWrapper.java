package app.net;

/**
 * The selection key a connection gets from a selector (TCP layer).
 */
public interface SelectionKeyWrapper {
}
