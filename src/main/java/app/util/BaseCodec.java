package app.util;

import app.net.Check;
import app.net.Log;

import java.io.UnsupportedEncodingException;

/** A utility class for decoding and encoding single byte text data. */
public final class BaseCodec {
	/* FIELDS */
	private final char[] alphabet;
	private final char padChar; // 65535 for no pad
	/**
	 * A blockSize of 0 means the output is never padded.
	 */
	private final int blockSize, bitsPerSymbol, symbolMask;
	private final byte[] decodeTable;
	/* STATIC FIELDS */
	public static final BaseCodec HEX, BASE64, BASE64_DOT_DASH;
	/* STATIC METHODS */
	private static byte[] parseColonHex(final String text) {
		int i = 0;
		if (text != null) {
			// Any field that is not hex or lies outside 0..FF makes the whole result null,
			// including an empty field.
			final String[] hexes = TextUtil.split(text, ':', false);
			final byte[] result = new byte[hexes.length];
			while (i < hexes.length) {
				final int value;
				try { value = Integer.parseInt(hexes[i], 16); }
				catch (final NumberFormatException nfe) { return null; }
				if (value < 0 || value > 0xFF) return null;
				result[i++] = (byte) value;
			}
			return result;
		} else return null;
	}
	/* STATIC METHODS */
	/** Decodes a series of ASCII escaped hexedecimal bytes separated by colon. Returns
	    null if the input is malformed */
	public static byte[] decode(final String text) { return parseColonHex(text); }
	/** Converts a String to a byte[], as UTF-8 when it holds non ASCII chars. Will
	    trigger a warning if the platform does not provide UTF-8 encoding and use the
	    system encoding instead. */
	public static byte[] textToBytes(final String text) {
		try {
			final int length = text.length();
			for (int i = 0; i < length; i++)
				if (text.charAt(i) > 127) return text.getBytes(TextUtil.UTF8_NAME);
			final byte[] result = new byte[length];
			// This overload keeps the low byte of each char, which is exact here since all chars
			// are 7-bit.
			text.getBytes(0, length, result, 0);
			return result;
		} catch (final UnsupportedEncodingException e) {
			Log.log(e, "Cannot convert string to " + TextUtil.UTF8_NAME, 5, "StringMisc");
			return text.getBytes();
		}
	}
	private static String toText(final byte[] raw, final int rawLen) {
		try {
			for (int i = 0; i < rawLen + 0; i++)
				if (raw[i] < 0) return new String(raw, 0, rawLen, TextUtil.UTF8_NAME);
			// A high byte of 0 maps each byte to the char of the same value.
			return new String(raw, 0, 0, rawLen);
		} catch (final UnsupportedEncodingException e) {
			Log.log(e, "Cannot convert string from " + TextUtil.UTF8_NAME, 5, "StringMisc");
		}
		/* Platform does not support UTF-8 (very strange). Map each byte to the char
		   of the same value */
		return new String(raw, 0, 0, rawLen);
	}
	/** Converts a byte[] to a String. Pure 7 bit ASCII is copied directly, anything
	    else is decoded as UTF-8 */
	public static String bytesToText(final byte[] raw) { return toText(raw, raw.length); }
	/** Encodes the bytes as upper case hexadecimal. Returns null for null input */
	public static String encode(final byte[] input) {
		if (input != null) {
			final BaseCodec codec = HEX;
			final int length = input.length;
			if (length < 0 || length > input.length)
				throw new IllegalArgumentException("Illegal beginIndex or endIndex");
			// This is ceil(bits / bitsPerSymbol). For example, 3 bytes give 6 hex digits, and 2
			// bytes give 3 Base64 symbols, padded to 4.
			int outLength = (length * 8 + (codec.bitsPerSymbol - 1)) / codec.bitsPerSymbol;
			if (codec.blockSize != 0) {
				final int rest = outLength % codec.blockSize;
				if (rest != 0) outLength += codec.blockSize - rest;
			}
			final char[] out = new char[outLength];
			int bits = 0, bitCount = 0, pos = -1;
			for (int i = 0; i < length; i++) {
				// Only the low bitCount bits are pending. Older bits shift out harmlessly.
				bits = bits << 8 | input[i] & 0xFF;
				bitCount += 8;
				// Emits at least one symbol per byte, which requires bitsPerSymbol of at most 8.
				do {
					bitCount -= codec.bitsPerSymbol;
					out[++pos] = codec.alphabet[bits >> bitCount & codec.symbolMask];
				} while (bitCount >= codec.bitsPerSymbol);
			}
			// Leftover bits are left-aligned and zero-filled to make a last symbol.
			if (bitCount != 0)
				out[++pos] = codec.alphabet[bits << codec.bitsPerSymbol - bitCount &
					codec.symbolMask];
			while (++pos != out.length) out[pos] = codec.padChar;
			return new String(out);
		}
		return null;
	}
	/* CONSTRUCTORS */
	private BaseCodec(final String alphabet, final char padChar) {
		/* Bits per symbol: the index of the highest set bit of the alphabet length */
		int value = alphabet.length(), shift = 0;
		if (value == 0) shift = -1;
		else {
			if ((value & 0xFFFF0000) == 0) {
				shift |= 16;
				value <<= 16;
			}
			if ((value & 0xFF000000) == 0) {
				shift |= 8;
				value <<= 8;
			}
			if ((value & 0xF0000000) == 0) {
				shift |= 4;
				value <<= 4;
			}
			if ((value & 0xC0000000) == 0) {
				shift |= 2;
				value <<= 2;
			}
			shift = 30 - shift;
			if ((value & 0x80000000) != 0) shift++;
		}
		this.bitsPerSymbol = shift;
		this.symbolMask = (1 << shift) - 1;
		if (alphabet.length() != (1 << shift))
			Check.fail("app.util.misc.StringCodec.java(StringCodec.java:83)");
		this.alphabet = alphabet.toCharArray();
		decodeTable = new byte[128];
		for (int i = 0; i < decodeTable.length; i++) decodeTable[i] = -1;
		for (int i = 0; i < this.alphabet.length; i++) {
			final char c = this.alphabet[i];
			// Symbols must be 7-bit and unique, because the decode table is indexed by char.
			if (c >= decodeTable.length || decodeTable[c] != -1)
				Check.fail("app.util.misc.StringCodec.java(StringCodec.java:91)");
			decodeTable[c] = (byte) i;
		}
		this.padChar = padChar;
		// With no pad char, or when symbols fill bytes exactly, there is no block. Six-bit symbols
		// pad to 4 (24 bits), other sizes to 8.
		if (padChar == '\uffff') blockSize = 0;
		else if ((bitsPerSymbol & (bitsPerSymbol - 1)) == 0) blockSize = 0;
		else if (bitsPerSymbol == 6) blockSize = 4;
		else blockSize = 8;
	}
	/* INITIALIZATION */
	static {
		HEX = new BaseCodec("0123456789ABCDEF", '=');
		// Lowercase hex letters decode to the same values as uppercase.
		for (int i = 'a'; i <= 'z'; i++)
			if ((i < HEX.decodeTable.length) && (HEX.decodeTable[i] < 0))
				HEX.decodeTable[i] = HEX.decodeTable[i - ('a' - 'A')];
		BASE64 = new BaseCodec(
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
			"0123456789+/", '=');
		// No pad char, so output has no trailing padding.
		BASE64_DOT_DASH = new BaseCodec(
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
			"0123456789.-", '\uffff');
	}
}
