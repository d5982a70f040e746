/*
 * Turns each cursor byte into one char: values below 128 pass through, and any higher byte is
 * rejected unless lenient.
 */
package app.util;

public final class AsciiDecoder extends BaseCharDecoder {
    public AsciiDecoder(final IntCursor source) {
        super(source);
    }

    @Override
    public final char nextChar() throws DecodeException {
        final int lexerValue = this.source.next();
        if (lexerValue < 128) {
            return (char)lexerValue;
        }
        // In lenient mode the byte is returned as a char unchanged, e.g. 200 becomes char 200.
        return this.decodeOrError((char)lexerValue, "Not 7-bit ASCII: " + lexerValue);
    }
}
