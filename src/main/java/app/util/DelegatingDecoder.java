/*
 * An auto-detecting decoder tied to a lexer: each time a delegate is set or reused, it is written
 * into the lexer's decoder field.
 */
package app.util;

public final class DelegatingDecoder extends AutoDetectDecoder {
    DelegatingDecoder(final Lexer lexer, final AutoDetectDecoder r) {
        super(r);
        this.delegate = lexer;
    }

    @Override
    protected final void setDelegate(final CharDecoder delegate) {
        this.delegate.decoder = delegate;
    }

    /**
     * Hides the parent's private delegate field; this one holds the lexer.
     */
    final Lexer delegate;
}
