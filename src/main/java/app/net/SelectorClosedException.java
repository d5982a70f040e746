package app.net;

import java.io.IOException;

/**
 * The selector was closed while it was used.
 */
public final class SelectorClosedException extends IOException {
}
