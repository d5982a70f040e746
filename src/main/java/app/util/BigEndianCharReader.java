/*
 * Combines four units, most significant first, into one code point for decodeCodePoint; a nonzero
 * pendingLow is returned and cleared before reading.
 */
package app.util;

public final class BigEndianCharReader extends BaseCharDecoder {
	@Override public final char nextChar() throws DecodeException {
		if (pendingLow != 0) {
			final char result = pendingLow;
			pendingLow = 0;
			return result;
		}
		return decodeCodePoint((source.next() << 24) + (nextByte() << 16) +
			(nextByte() << 8) + nextByte());
	}
	/* CONSTRUCTORS */
	public BigEndianCharReader(final IntCursor source) { super(source); }
}
