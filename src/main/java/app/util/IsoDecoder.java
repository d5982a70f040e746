/*
 * Decodes one byte per char using an ISO-8859 upper-half table from BaseCharDecoder: bytes below
 * 128 pass through, 128 to 159 are rejected unless lenient, and higher bytes come from the table.
 */
package app.util;

import java.io.UnsupportedEncodingException;

public final class IsoDecoder extends BaseCharDecoder {
    public IsoDecoder(final int tableId, final IntCursor source) throws UnsupportedEncodingException {
        super(source);
        // An id outside the table array throws before any byte is read.
        if (tableId < 0 || tableId >= BaseCharDecoder.HIGH_CHARS.length) {
            throw new UnsupportedEncodingException("ISO_8859_" + tableId);
        }
        this.table = BaseCharDecoder.HIGH_CHARS[tableId];
    }

    @Override
    public final char nextChar() throws DecodeException {
        final int lexerValue = this.source.next();
        if (lexerValue < 128) {
            return (char)lexerValue;
        }
        if (lexerValue < 160) {
            return this.decodeOrError((char)lexerValue, "Invalid ISO-8859-X byte: " + lexerValue);
        }
        // E.g. byte 233 reads index 73 of the table.
        return this.table.charAt(lexerValue - 160);
    }

    private final String table;
}
