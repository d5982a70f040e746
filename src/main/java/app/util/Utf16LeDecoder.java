/*
 * Builds one char from two bytes, low byte first; e.g. 41 00 gives 'A'. The second byte goes
 * through nextByte, so a missing byte is a DecodeException unless lenient.
 */
package app.util;

public final class Utf16LeDecoder extends BaseCharDecoder {
    public Utf16LeDecoder(final IntCursor source) {
        super(source);
    }

    @Override
    public final char nextChar() throws DecodeException {
        final int lexerValue = this.source.next();
        return (char)(lexerValue + (this.nextByte() << 8));
    }
}
