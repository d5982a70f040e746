/*
 * Chooses the input's encoding from its first bytes, or from a declared name passed to decode,
 * then hands later chars to the chosen decoder. The first nextChar call reads byte-order marks and
 * zero bytes as the state directs. A plain ASCII first byte is returned at once, and the choice
 * waits for the second byte. Once chain stores a delegate, nextChar and canDecode forward to it
 * and the state is no longer read.
 */
package app.util;

import java.io.UnsupportedEncodingException;

public class AutoDetectDecoder extends BaseCharDecoder {
    /**
     * 0 means nothing is known, 1 means the first byte was ASCII, 3 means UTF-16 was declared and
     * 4 means UTF-32 was declared; any other value makes nextChar throw.
     */
    byte state;
    private CharDecoder delegate;

    public AutoDetectDecoder(final IntCursor source) {
        super(source);
        this.state = 0;
    }

    @Override
    public final char nextChar() throws DecodeException {
        // Passing the delegate on each call keeps a DelegatingDecoder's lexer pointed at it.
        if (this.delegate != null) {
            this.setDelegate(this.delegate);
            return this.delegate.nextChar();
        }
        final int lexerValue = this.source.next();
        switch (this.state) {
            case 0: {
                // 00 00 xx yy is read as UTF-32BE, and 00 xx as UTF-16BE whose first char is xx.
                if (lexerValue == 0) {
                    final int next = this.nextByte();
                    if (next == 0) {
                        final int word = (this.nextByte() << 8) + this.nextByte();
                        return this.decodeBom((char)word, new BigEndianCharReader(this.source));
                    }
                    return this.decodeBom((char)next, new Utf16BeDecoder(this.source));
                }
                else if (lexerValue < 128) {
                    this.state = 1;
                    return (char)lexerValue;
                }
                else if (lexerValue == 254) {
                    if (this.nextByte() != 255) {
                        throw new DecodeException("Unrecognized byte-order mark");
                    }
                    return (this.decodeBom('\ufeff', new Utf16BeDecoder(this.source)));
                }
                else if (lexerValue == 255) {
                    if (this.nextByte() != 254) {
                        throw new DecodeException("Unrecognized byte-order mark");
                    }
                    return this.readUtf16Le();
                }
                else {
                    final Utf8CharReader utf8CharReader = new Utf8CharReader(this.source, false);
                    return this.decodeBom(utf8CharReader.decodeUtf8(lexerValue), utf8CharReader);
                }
            }
            case 1: {
                // E.g. 3C 00 41 00: '<' was already returned, this zero is its high byte, and
                // readUtf16Le reads 41 00 as 'A'.
                if (lexerValue == 0) {
                    return this.readUtf16Le();
                }
                final Utf8CharReader utf8 = new Utf8CharReader(this.source, true);
                this.chain(utf8);
                if (lexerValue < 128) {
                    return (char)lexerValue;
                }
                return utf8.decodeUtf8(lexerValue);
            }
            // Declared UTF-16: 00 xx means big-endian. Otherwise the pair is read little-endian,
            // so FF FE gives FEFF (the little-endian mark) and FE FF gives FFFE (the big-endian
            // mark).
            case 3: {
                if (lexerValue == 0) {
                    return this.decodeBom((char)this.nextByte(), new Utf16BeDecoder(this.source));
                }
                final int word = lexerValue | (this.nextByte() << 8);
                // A little-endian value of 256 or more that is neither mark, e.g. 41 42, leaves
                // the order unknown.
                if (word >= 256 && word != 65279) {
                    if (word == 65534) {
                        return this.decodeBom('\ufeff', new Utf16BeDecoder(this.source));
                    }
                    throw new DecodeException("Cannot detect UTF-16 byte order");
                }
                else {
                    return this.decodeBom((char)word, new Utf16LeDecoder(this.source));
                }
            }
            // Declared UTF-32: 41 00 00 00 is little-endian 'A', and 00 00 00 41 is big-endian
            // 'A'.
            case 4: {
                final int lowWord = lexerValue | (this.nextByte() << 8);
                if (lowWord != 0) {
                    // The && stops after a non-zero third byte and leaves the fourth unread.
                    if (this.nextByte() == 0 && this.nextByte() == 0) {
                        return this.decodeBom((char)lowWord, new LittleEndianCharReader(this.source));
                    }
                    throw new DecodeException("Cannot detect UTF-32 byte order");
                }
                else {
                    final int highWord = (this.nextByte() << 8) | this.nextByte();
                    return this.decodeBom((char)highWord, new BigEndianCharReader(this.source));
                }
            }
            default: {
                throw new RuntimeException("Stange autodetector state " + this.state);
            }
        }
    }

    /**
     * A zero next unit is taken as the rest of a UTF-32LE layout, and the char after it is
     * returned instead.
     */
    private char readUtf16Le() throws DecodeException {
        final Utf16LeDecoder utf16Le = new Utf16LeDecoder(this.source);
        final char tmp = utf16Le.nextChar();
        if (tmp != '\0') {
            this.chain(utf16Le);
            return tmp;
        }
        return this.decodeBom('\ufeff', new LittleEndianCharReader(this.source));
    }

    @Override
    public final boolean canDecode() {
        return this.delegate == null || this.delegate.canDecode();
    }

    @Override
    public final CharDecoder decode(final String rawEnc) throws UnsupportedEncodingException {
        if (this.delegate != null) {
            return this.chain(this.delegate.decode(rawEnc));
        }
        final CharDecoder detected = createDecoder(rawEnc, this.source);
        if (detected instanceof AutoDetectDecoder) {
            if (this.state == 0) {
                this.state = ((AutoDetectDecoder)detected).state;
                return this;
            }
            return null;
        }
        else {
            if (detected != null) {
                return this.chain(detected);
            }
            return null;
        }
    }

    /**
     * Chains r first so that later calls read from it; a first char of U+FEFF is dropped in favour
     * of r's next char.
     */
    private char decodeBom(final char first, final CharDecoder r) throws DecodeException {
        this.chain(r);
        if (first == '\ufeff') {
            return r.nextChar();
        }
        return first;
    }

    /**
     * Copies source, state and delegate so a subclass can wrap an existing detector.
     */
    protected AutoDetectDecoder(final AutoDetectDecoder r) {
        super(r.source);
        this.state = r.state;
        this.delegate = r.delegate;
    }

    @Override
    final CharDecoder chain(final CharDecoder r) {
        if (r != null) {
            this.delegate = super.chain(r);
            this.setDelegate(this.delegate);
        }
        return this.delegate;
    }

    /**
     * Hook called whenever the delegate is set or reused; it does nothing here.
     */
    protected void setDelegate(final CharDecoder r) {
    }

    /**
     * createDecoder uses this to start in state 3 or 4.
     */
    AutoDetectDecoder(final byte state, final IntCursor source) {
        super(source);
        this.state = state;
    }
}
