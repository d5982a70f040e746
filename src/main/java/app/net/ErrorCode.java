/*
 * Keyed value that also exposes an integer error code.
 */
package app.net;

public interface ErrorCode extends Keyed {
    int getErrorCode();
}
