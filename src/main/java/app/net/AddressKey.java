/*
 * Immutable key of six interned string parts, a host path and a depth, carrying a port alongside.
 * Both hashes are computed once in the constructor. Equality compares parts by reference, which
 * works because withPart interns each part it sets. withPart and withHost return new keys and
 * leave this one unchanged. Text output prints the parts selected by a bit mask, each followed by
 * a dot, then the host and any nonzero depth in brackets.
 */
package app.net;

import app.util.Appender;
import app.util.Appender2;
import app.util.Hasher;
import app.util.TextBuilder;

public final class AddressKey implements Appender2 {
    public static final AddressKey EMPTY;
    private final String[] parts;
    public final int port;
    public final ByteStringPath host;
    public final int depth;
    /**
     * Hashed over host, depth and the non-null parts, with port passed as 0, so it agrees with
     * equals, which also ignores port.
     */
    private final int hashValue;
    private final int hashWithoutHost;

    // appends the parts whose bit is set in the mask, then the host and depth
    private Appender appendComponents(final Appender out, final short n) {
        for (int i = 0; i < 6; ++i) {
            if ((1 << i & n) != 0x0 && this.parts[i] != null) {
                out.appendString(this.parts[i]).appendChar('.');
            }
        }
        out.appendObject(this.host);
        if (this.depth != 0) {
            out.appendChar('[');
            out.appendInt(this.depth);
            out.appendChar(']');
        }
        return out;
    }

    private AddressKey(final String[] array, final int port1, final int depth, final ByteStringPath host) {
        // Arrays of six or more slots are used as given without copying. Shorter arrays are copied
        // into a fresh six-slot array whose remaining slots are null.
        if (array.length >= 6) {
            this.parts = array;
        } else {
            this.parts = new String[6];
            for (int i = 0; i < array.length; ++i) {
                this.parts[i] = array[i];
            }
        }
        this.port = port1;
        this.host = host;
        this.depth = depth;
        this.hashValue = computeHash(host, 0, array, depth);
        this.hashWithoutHost = computeHash(null, port1, array, depth);
    }

    public final AddressKey withPart(final int n, final String s) {
        final String[] copy = new String[6];
        // The copy keeps the source key's array untouched. n must be 0 to 5, or copy[n] throws.
        // Interning makes equal strings share one reference, as the reference test in equals
        // needs.
        System.arraycopy(this.parts, 0, copy, 0, 6);
        copy[n] = ((s == null) ? null : s.intern());
        return new AddressKey(copy, this.port, this.depth, this.host);
    }

    private static int computeHash(final ByteStringPath path, final int n, final String[] array, final int n2) {
        final Hasher hasher = new Hasher();
        if (path != null) {
            hasher.absorbInt(path.hashCode());
        }
        // A zero value absorbs nothing, so port 0 hashes the same as no port. Depth is always
        // absorbed, even when it is zero.
        if (n != 0) {
            hasher.absorbInt(n);
        }
        hasher.absorbInt(n2);
        for (int i = 0; i < array.length; ++i) {
            if (array[i] != null) {
                hasher.absorbInt(array[i].hashCode());
            }
        }
        return hasher.hashInt();
    }

    @Override
    public final Appender appendTo(final Appender out) {
        // Part 3 is compared to the unicast server id by reference. On a match, mask 17 (binary
        // 10001) prints parts 0 and 4. Otherwise mask 16 prints only part 4.
        return (this.parts[3] == SuperIds.unicastserverId) ? this.appendComponents(out, (short)17) : this.appendComponents(out, (short)16);
    }

    @Override
    public final int hashCode() {
        return this.hashValue;
    }

    @Override
    public final String toString() {
        final TextBuilder textBuilder = new TextBuilder(60);
        this.appendTo(textBuilder);
        return textBuilder.toString();
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = false;
        if (o instanceof AddressKey) {
            final AddressKey addressKey = (AddressKey)o;
            for (int i = 0; i < 6; ++i) {
                if (addressKey.parts[i] != this.parts[i]) {
                    return b;
                }
            }
            b = (this.host.equals(addressKey.host) && this.depth == addressKey.depth);
        }
        return b;
    }

    public final AddressKey withHost(final String s) {
        return new AddressKey(this.parts, this.port, this.depth, this.host.append(s));
    }

    static {
        EMPTY = new AddressKey(new String[6], -1, 0, ByteStringPath.EMPTY);
    }
}
