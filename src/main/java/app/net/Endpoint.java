/*
 * Marker interface that adds nothing to ConnectionCallback.
 */
package app.net;

public interface Endpoint extends ConnectionCallback {
}
