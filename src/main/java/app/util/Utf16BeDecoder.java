/*
 * Builds one char from two bytes, high byte first; e.g. 00 41 gives 'A'. The second byte goes
 * through nextByte, so a missing byte is a DecodeException unless lenient.
 */
package app.util;

public final class Utf16BeDecoder extends BaseCharDecoder {
    public Utf16BeDecoder(final IntCursor source) {
        super(source);
    }

    @Override
    public final char nextChar() throws DecodeException {
        final int lexerValue = this.source.next();
        return (char)((lexerValue << 8) + this.nextByte());
    }
}
