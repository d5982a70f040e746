/*
 * Base of the decoders: subclasses turn cursor input into chars one at a time, and the lenient
 * flag decides whether an error throws DecodeException or yields a substitute char.
 */
package app.util;

import java.io.UnsupportedEncodingException;

public abstract class CharDecoder {
    /**
     * When true, malformed and decodeOrError return a char instead of throwing, and
     * BaseCharDecoder.chain copies the flag onto chained decoders.
     */
    public boolean lenient;

    public CharDecoder decode(final String rawEnc) throws UnsupportedEncodingException {
        return null;
    }

    public abstract char nextChar() throws DecodeException;

    protected final char malformed(final String phrase) throws DecodeException {
        if (!this.lenient) {
            throw new DecodeException(phrase);
        }
        return '\uFFFD';
    }

    /**
     * Unlike malformed, which substitutes U+FFFD, this returns the char the caller passes in.
     */
    protected final char decodeOrError(final char vanilla, final String errorMessage) throws DecodeException {
        if (!this.lenient) {
            throw new DecodeException(errorMessage);
        }
        return vanilla;
    }

    public boolean canDecode() {
        return false;
    }

    public abstract boolean hasNext();
}
