package app.util;

/**
 * General-purpose mechanism to provide fast incremental character
 * appending and constructing.
 */
public abstract class Appender {

    /**
     * Appends a string, or {@code "(null)"} for {@code null}.
     *
     * @param str {@code null-ok;} the string to append
     * @return {@code this}
     */
    public final Appender appendString(String str) {
        if (str == null) {
            str = "(null)";
        }
        // appendText is abstract; subclasses decide where the characters go.
        return appendText(str);
    }

    /**
     * Appends a character by code point. In the event the code point
     * requires more than one char, this method appends a string of those
     * two chars.
     * 
     * @param ch character to append
     * @return {@code this}
     */
    public Appender appendCodePoint(int ch) {
        // A char-sized value goes through appendChar. Larger code points become a surrogate pair
        // appended as one two-char string.
        if (ch <= Character.MAX_VALUE) {
            appendChar((char) ch);
        } else {
            String str;
            
            if (ch <= Character.MAX_VALUE) {
                str = String.valueOf((char) ch);
            } else {
                str = new TextBuilder(2).appendCodePoint2(ch).toString();
            }
           
            appendText(str);
        }
        
        return this;
    }

    /**
     * Appends a character repeatedly. This is exactly equivalent to unrolled calls to
     * {@link #appendChar}.
     *
     * @param ch character to append
     * @param count number of times to repeat; must not be negative
     * @return {@code this}
     */
    public Appender appendRepeated(char ch, int count) {
        // A negative count is passed to ensureCapacity unchanged, and the loop then appends
        // nothing.
        ensureCapacity(count);

        for (int i = 0; i < count; i++) {
            appendChar(ch);
        }

        return this;
    }
    
    /**
     * Appends the string form of an integer. Subclasses should override
     * this if they have something faster.
     * 
     * @param n number to convert to a string
     * @return {@code this}
     */
    public Appender appendInt(int n) {
        return appendText(String.valueOf(n));
    }

    /**
     * Appends the string form of a long value.
     * 
     * @param n number to convert to a string
     * @return {@code this}
     */
    public Appender appendLong(long n) {
        // Values that fit in an int reuse appendInt, so a subclass's faster int path also serves
        // small longs. For example, 5L goes through appendInt, while 1L << 40 uses String.valueOf.
        int asInt = (int) n;
        
        if (n == asInt) {
            return appendInt(asInt);
        }
        
        return appendText(String.valueOf(n));
    }
    
    /**
     * Appends a span of characters at the end of this appendable. In
     * theory, a naive implementation could easily call
     * {@link #appendText} with a {@code new String(data, start, length)}.
     * Implementations of this class are expected to do something faster
     * if it's plausible.
     * 
     * @param data the source of characters
     * @param start the starting offset of data, inclusive
     * @param length the number of characters
     * @return {@code this}
     */
    public Appender appendChars(char[] data, int start, int length) {
        // This default always builds an intermediate String; subclasses can override it to copy
        // the chars directly.
        return appendText(new String(data, start, length));
    }

    /**
     * "Ensures that this instance has room for the given number of appends."
     * That is, it attempts to avoid future memory allocs. This is
     * merely advisory. The class will work consistently and properly
     * even if this method is neither called nor effectual.
     *
     * @param count {@code >= 0;} the required number of future appends
     */
    protected void ensureCapacity(int count) {
        // This space left intentionally blank.
    }

    /**
     * Appends the contents of the given object, by calling {@link Appender2#appendTo}
     * on it if it's an instance of {@link Appender2}, or appending its
     * {@link String#valueOf} otherwise.
     *
     * @param obj {@code null-ok;} object whose contents are to be appended
     * @return {@code this}
     */
    public final Appender appendObject(Object obj) {
        // A null obj is not an Appender2, so this appends "null". By contrast, appendString(null)
        // and appendFormattable(null) append "(null)".
        if (obj instanceof Appender2) {
            return appendFormattable((Appender2) obj);
        } else {
            return appendText(String.valueOf(obj));
        }
    }
    
    /**
     * Appends a character.
     *
     * @param ch character to append
     * @return {@code this}
     */
    public abstract Appender appendChar(char ch);

    /**
     * Every default method here funnels into this one operation, so subclasses must implement it.
     */
    protected abstract Appender appendText(String str);
    
    /**
     * Appends a sub-string of the given string.
     *
     * @param str {@code non-null;} the string to append
     * @param start the starting offset of the substring, inclusive
     * @param end the ending offset of the substring, exclusive
     * @return {@code this}
     */
    public Appender appendRange(String str, int start, int end) {
        // substring throws for an out-of-range start or end before anything is appended.
        return appendText(str.substring(start, end));
    }

    /**
     * Appends the contents of the given {@link Appender2}, by calling
     * {@link Appender2#appendTo} on the given value, or appends the string
     * {@code "(null)"} if it's {@code null}.
     *
     * @param value {@code null-ok;} object whose contents are to be appended
     * @return {@code this}
     */
    public final Appender appendFormattable(Appender2 value) {
        if (value == null) {
            return appendText("(null)");
        } else {
            // The value writes itself straight into this appender, with no intermediate string.
            value.appendTo(this);
            return this;
        }
    }
}
