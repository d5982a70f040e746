/*
 * Decodes UTF-8 byte values from an IntCursor into chars: bytes below 128 return directly, higher
 * lead bytes go to decodeUtf8, which gathers continuation bytes and passes the code point to
 * decodeCodePoint.
 */
package app.util;

public final class Utf8CharReader extends BaseCharDecoder {
	private boolean strict = true;
	/* IMPORTANT METHODS */
	@Override public final char nextChar() throws DecodeException {
		/* Continue returning the pending lower half of a logical char larger then
		   2^16 */
		if (pendingLow != 0) {
			final char result = pendingLow;
			pendingLow = 0;
			return result;
		}
		int codePoint = source.next();
		if (codePoint < 128) return (char) codePoint;
		return decodeUtf8(codePoint);
	}
	final char decodeUtf8(int codePoint) throws DecodeException {
		try {
			strict = false;
			final int length;
			final int limit;
			/* Notice how if the first byte is b10... we report it as a bad encoding */
			if (codePoint >= 0xC0) {
				// Lead byte ranges choose the continuation count and the smallest value that
				// length may encode: C0-DF one (0x80), E0-EF two (0x800), F0-F7 three (0x10000).
				if (codePoint < 0xE0) {
					length = 1;
					limit = 0x80;
				} else if (codePoint < 0xF0) {
					length = 2;
					limit = 0x800;
				} else if (codePoint >= 0xF8) return malformed(
					"Illegal UTF-8 start " + codePoint);
				else {
					length = 3;
					limit = 0x10000;
				}
			} else return malformed("Illegal UTF-8 start " + codePoint);
			// Keeps the lead byte's payload bits; for E3 with length 2 the mask is 0x0F, leaving
			// 3.
			codePoint &= 0x3F >> length;
			for (int remaining = length; remaining > 0; remaining--) {
				final int b = source.next();
				if ((b < 128) || (b >= 192)) return decodeOrError((b < 128) ?
					(char) b : '\ufffd', "Illegal UTF-8 continuation " + b);
				// Each continuation adds six bits, so E3 81 82 gives 3<<12 | 1<<6 | 2 = 0x3042.
				codePoint = (codePoint << 6) | (b & 0x3F);
			}
			/* Check if legal encoding */
			if ((codePoint < limit) && ((codePoint != 0) || (limit != 0x80)) &&
				!lenient)
				throw new DecodeException("Overlong UTF-8 encoding of " + codePoint);
			return decodeCodePoint(codePoint);
		} catch (final EndOfBufferException eobe) {
			if (!lenient) throw new DecodeException(
				"EOF in the middle of an UTF sequence");
			throw eobe;
		}
	}
	@Override public final boolean canDecode() { return strict; }
	/* CONSTRUCTORS */
	public Utf8CharReader(final IntCursor source, final boolean strict) {
		super(source);
		this.strict = strict;
	}
}
