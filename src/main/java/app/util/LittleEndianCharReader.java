/*
 * Combines four units, least significant first, into one code point for decodeCodePoint, so 00 F6
 * 01 00 gives 0x1F600.
 */
package app.util;

public final class LittleEndianCharReader extends BaseCharDecoder {
	@Override public final char nextChar() throws DecodeException {
		if (pendingLow != 0) {
			final char result = pendingLow;
			pendingLow = 0;
			return result;
		}
		return decodeCodePoint(source.next() + ((nextByte() << 8) + ((nextByte() << 16) +
			(nextByte() << 24))));
	}
	/* CONSTRUCTORS */
	public LittleEndianCharReader(final IntCursor source) { super(source); }
}
