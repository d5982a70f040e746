/*
 * Shared base of the byte decoders. It owns the cursor, maps encoding names to decoder instances,
 * and supplies helpers for reading the later bytes of a character and for splitting code points
 * above U+FFFF into surrogate pairs. createDecoder upper-cases the name, changes '_' to '-' and
 * compares it against a fixed list. Chained decoders inherit this decoder's lenient flag.
 */
package app.util;

import java.io.UnsupportedEncodingException;

public abstract class BaseCharDecoder extends CharDecoder {
    protected BaseCharDecoder(final IntCursor source) {
        this.source = source;
    }

    @Override
    public CharDecoder decode(final String rawEnc) throws UnsupportedEncodingException {
        // canDecode is false unless a subclass overrides it, so such decoders return null here;
        // otherwise the new decoder shares this cursor and lenient flag.
        return this.canDecode() ? this.chain(createDecoder(rawEnc, this.source)) : null;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    CharDecoder chain(final CharDecoder r) {
        if (r != null) {
            r.lenient = this.lenient;
        }
        return r;
    }

    /**
     * A null name means no declared encoding and gives an auto-detector; a name not in the list
     * throws UnsupportedEncodingException.
     */
    public static CharDecoder createDecoder(final String rawEnc, final IntCursor source) throws UnsupportedEncodingException {
        String ucEnc;
        if (rawEnc == null) {
            return new AutoDetectDecoder(source);
        }
        // a ';' means a content type with parameters, e.g. "text/xml; charset=..."
        if (rawEnc.indexOf(59) != -1) {
            // Each space char is removed, not only those at the ends, and the rest is upper-cased,
            // so "text/xml; charset=utf_8" becomes "TEXT/XML;CHARSET=UTF_8".
            final TextBuilder sb = new TextBuilder();
            for (int i = 0; i < rawEnc.length(); ++i) {
                if (!Character.isSpaceChar(rawEnc.charAt(i))) {
                    sb.appendChar2(Character.toUpperCase(rawEnc.charAt(i)));
                }
            }
            final String upper = sb.toString();
            final int charsetPos = upper.indexOf(";CHARSET=");
            if (charsetPos < 0) {
                // A content type without a charset parameter falls back to detection.
                ucEnc = "AUTODETECT";
            } else {
                // 9 is the length of ";CHARSET="; the value ends at the next ';' or at the end of
                // the string.
                final int start = charsetPos + 9;
                final int end = upper.indexOf(59, start);
                ucEnc = upper.substring(start, (end == -1) ? upper.length() : end).trim();
                // Surrounding double quotes are removed only when something lies between them.
                if (ucEnc.length() > 2 && ucEnc.charAt(0) == '\"' && ucEnc.charAt(ucEnc.length() - 1) == '\"') {
                    ucEnc = ucEnc.substring(1, ucEnc.length() - 1);
                }
                ucEnc = ucEnc.replace('_', '-');
            }
        } else {
            // A plain name is trimmed and copied only from the first char that changes when
            // upper-cased, so a name already in upper case is kept as is; e.g. "utf_16le" becomes
            // UTF-16LE after the '_' replacement.
            int i = 0;
            String rawEnc2 = rawEnc.trim();
            final int len = rawEnc2.length();
            while (i < len) {
                final char ch = rawEnc2.charAt(i);
                final char upperCh = Character.toUpperCase(ch);
                if (upperCh != ch) {
                    final TextBuilder sb2 = new TextBuilder(len);
                    if (i > 0) {
                        sb2.appendRange(rawEnc2, 0, i);
                    }
                    sb2.appendChar2(upperCh);
                    ++i;
                    while (i < len) {
                        sb2.appendChar2(Character.toUpperCase(rawEnc2.charAt(i)));
                        ++i;
                    }
                    rawEnc2 = sb2.toString();
                    break;
                }
                ++i;
            }
            ucEnc = rawEnc2.replace('_', '-');
        }
        if (ucEnc.equals("US-ASCII")) {
            return new AsciiDecoder(source);
        }
        if (ucEnc.equals("AUTODETECT")) {
            return new AutoDetectDecoder(source);
        }
        if (ucEnc.equals("ISO-8859-1")) {
            return new IsoDecoder(1, source);
        }
        if (ucEnc.equals("ISO-8859-2")) {
            return new IsoDecoder(2, source);
        }
        if (ucEnc.equals("UTF-8") || ucEnc.equals("UTF8")) {
            return new Utf8CharReader(source, false);
        }
        // UTF-16 and UTF-32 without a stated byte order start an auto-detector in state 3 or 4,
        // which reads the order from the first bytes.
        if (ucEnc.equals("UTF-16") || ucEnc.equals("ISO-10646-UCS-2")) {
            return new AutoDetectDecoder((byte)3, source);
        }
        if (ucEnc.equals("UTF-16LE")) {
            return new Utf16LeDecoder(source);
        }
        if (ucEnc.equals("UTF-16BE")) {
            return new Utf16BeDecoder(source);
        }
        if (ucEnc.equals("UTF-32") || ucEnc.equals("ISO-10646-UCS-4")) {
            return new AutoDetectDecoder((byte)4, source);
        }
        if (ucEnc.equals("UTF-32BE")) {
            return new BigEndianCharReader(source);
        }
        if (ucEnc.equals("UTF-32LE")) {
            return new LittleEndianCharReader(source);
        }
        throw new UnsupportedEncodingException(ucEnc);
    }

    /**
     * Reads a byte that continues a character. In strict mode a missing byte becomes a
     * DecodeException; in lenient mode the end-of-buffer exception is rethrown to the caller.
     */
    protected final int nextByte() throws DecodeException {
        try {
            return this.source.next();
        } catch (EndOfBufferException e) {
            if (!this.lenient) {
                throw new DecodeException("EOF in the middle of a character");
            }
            throw e;
        }
    }

    protected final char decodeCodePoint(final int codePoint) throws DecodeException {
        if (codePoint < 65536) {
            return (char)codePoint;
        }
        // E.g. 0x1F600: the offset is 0xF600, so the high half 0xD83D is returned now and the low
        // half 0xDE00 goes into pendingLow.
        if (codePoint - 65536 < 1048576) {
            // split into a surrogate pair; the low half is returned by a later call
            final int offset = codePoint - 65536;
            this.pendingLow = (char)(56320 | (offset & 0x3FF));
            return (char)(offset >> 10 | 0xD800);
        }
        // Above U+10FFFF, malformed throws, or returns U+FFFD when lenient.
        return this.malformed("Non-unicode codepoint " + codePoint);
    }

    /**
     * Cursor shared with every decoder chained from this one.
     */
    final IntCursor source;
    /**
     * Low surrogate of the last split code point, set by decodeCodePoint.
     */
    protected char pendingLow;
    // upper halves (from 0xA0) of ISO-8859-1 and ISO-8859-2, indexed by part number
    static final String[] HIGH_CHARS;
    static {
        final String s0 = "\u00a0\u00a1\u00a2\u00a3\u00a4\u00a5\u00a6\u00a7\u00a8\u00a9\u00aa\u00ab\u00ac\u00ad\u00ae\u00af\u00b0\u00b1\u00b2\u00b3\u00b4\u00b5\u00b6\u00b7\u00b8\u00b9\u00ba\u00bb\u00bc\u00bd\u00be\u00bf\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d7\u00d8\u00d9\u00da\u00db\u00dc\u00dd\u00de\u00df\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa\u00fb\u00fc\u00fd\u00fe\u00ff";
        final String s2 = "\u00a0\u0104\u02d8\u0141\u00a4\u013d\u015a\u00a7\u00a8\u0160\u015e\u0164\u0179\u00ad\u017d\u017b\u00b0\u0105\u02db\u0142\u00b4\u013e\u015b\u02c7\u00b8\u0161\u015f\u0165\u017a\u02dd\u017e\u017c\u0154\u00c1\u00c2\u0102\u00c4\u0139\u0106\u00c7\u010c\u00c9\u0118\u00cb\u011a\u00cd\u00ce\u010e\u0110\u0143\u0147\u00d3\u00d4\u0150\u00d6\u00d7\u0158\u016e\u00da\u0170\u00dc\u00dd\u0162\u00df\u0155\u00e1\u00e2\u0103\u00e4\u013a\u0107\u00e7\u010d\u00e9\u0119\u00eb\u011b\u00ed\u00ee\u010f\u0111\u0144\u0148\u00f3\u00f4\u0151\u00f6\u00f7\u0159\u016f\u00fa\u0171\u00fc\u00fd\u0163\u02d9";
        // createDecoder requests tables 1 and 2 from IsoDecoder, which indexes each one by byte
        // minus 160.
        final String[] array = new String[3];
        array[1] = s0;
        array[2] = s2;
        HIGH_CHARS = array;
    }
}
