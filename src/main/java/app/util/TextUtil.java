package app.util;

import app.runtime.Formatter;
import app.collect.CircularList;
import app.collect.KeyedMap;
import app.collect.ObjectCursor;

public final class TextUtil extends BaseUtil {

    /** "Standard" name for the UTF-8 charset. */
    public static final String UTF8_NAME = Formatter.passThrough("UTF8");

    /**
     * Split a string around a given character.
     */
    public static String[] split(String src, char sep, boolean includeEmpty) {
        int elems = 0;
        // The first pass only counts pieces so the result array can be sized exactly. A trailing
        // piece after the last separator is always visited. For example, "a,,b" gives {"a","","b"}
        // with includeEmpty and {"a","b"} without. An empty src gives {""} or an empty array.
        for (int i = 0, compare = -1; compare != src.length(); i = compare + 1) {
            compare = src.indexOf(sep, i);
            if (compare < 0) {
                compare = src.length();
            }
            if (includeEmpty || (compare > i)) {
                elems++;
            }
        }

        String[] result = new String[elems];

        // This pass must apply exactly the same inclusion test as the counting loop, or count
        // would overrun the array or leave null slots.
        for (int i = 0, compare = -1, count = 0; compare != src.length(); i = compare + 1) {
            compare = src.indexOf(sep, i);
            if (compare < 0) {
                compare = src.length();
            }
            if (includeEmpty || (compare > i)) {
                result[count] = src.substring(i, compare);
                count++;
            }
        }

        return result;
    }

    /**
     * Joins the given strings with the given character. This method
     * returns the empty string when given a 0-length array and simply
     * returns the element when asked to join just one thing.
     */
    public static String join(String[] pieces, char sep) {
        // A single piece is returned as-is, without building a new string.
        if (pieces.length == 0) {
            return "";
        } else if (pieces.length == 1) {
            return pieces[0];
        }

        // The exact result size is one separator between each pair of pieces, e.g. {"ab","c"}
        // needs 2 + 1 + 1 = 4 chars.
        int totalLength = pieces.length - 1; // Start with the number of separators needed.
        for (int i = 0; i < pieces.length; i++) {
            totalLength += pieces[i].length();
        }

        char[] str = new char[totalLength];

        for (int i = 0, at = 0; i < pieces.length; i++) {
            if (i != 0) {
                str[at] = sep;
                at++;
            }
            int thisLength = pieces[i].length();
            pieces[i].getChars(0, thisLength, str, at);
            at += thisLength;
        }

        return new String(str);
    }

    /**
     * Returns a string quoted per Java string quoting rules, using the
     * given quote character. Tab, newline and carriage return get their
     * usual escapes; backslash itself and the quote character being used
     * are backslash quoted; characters that are not printable or are at
     * or beyond U+007f are written as Unicode escapes.
     *
     * @param quote what to use as the quote
     * @param str string to quote
     * @return quoted form
     */
    private static String quoteWith(char quote, String str) {
        TextBuilder buf = new TextBuilder();

        buf.appendChar2(quote);

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);

            switch (c) {
                case '\t': {
                    buf.appendString("\\t");
                    break;
                }
                case '\n': {
                    buf.appendString("\\n");
                    break;
                }
                case '\r': {
                    buf.appendString("\\r");
                    break;
                }
                case '\\':
                case '"':
                case '\'': {
                    // Only the active quote character is escaped; the other kind passes through,
                    // so quoteChar('"') yields '"'.
                    if (c == quote || c == '\\') {
                        buf.appendChar2('\\').appendChar2(c);
                    } else {
                        buf.appendChar2(c);
                    }
                    break;
                }
                default: {
                    // Everything at or above 127 is escaped, even printable letters, so the quoted
                    // result is always pure ASCII.
                    if ((c >= 127) || !isPrintable(c)) {
                        buf.appendString("\\u");
                        for (int j = 12; j >= 0; j -= 4) {
                            buf.appendChar2(Character.forDigit((c >> j) & 15, 16));
                        }
                    } else {
                        buf.appendChar2(c);
                    }
                    break;
                }
            }
        }

        buf.appendChar2(quote);
        return buf.toString();
    }

    /**
     * Returns whether the given character is "printable" in the Unicode sense.
     * This includes letters, numbers, punctuation, symbols, and the ASCII
     * space character.
     *
     * @param ch input character
     * @return {@code true} iff it is printable
     */
    public static boolean isPrintable(int ch) {
        // Up to 0xa0 the range alone decides: only 0x20..0x7e count, so DEL, the C1 controls and
        // U+00A0 are not printable.
        if (ch <= 0xa0) {
            // It's ASCII (or a C1 control character).
            return (ch >= 0x20) && (ch < 0x7f);
        }
        // Check for FFF0..FFFF, inclusive, which should never be
        // considered printable.
        if ((ch | 0xf) == 0xffff) {
            return false;
        }
        // The category becomes a single bit so all non-printable categories can be tested with one
        // mask.
        int mask = (1 << Character.getType(ch));
        if (mask == (1 << Character.NON_SPACING_MARK)) {
            // Non-spacing marks are only printable below U+F000.
            return ch < 0xf000;
        }
        final int NON_PRINTABLE
                = (1 << Character.CONTROL)
                | (1 << Character.FORMAT)
                | (1 << Character.SURROGATE)
                | (1 << Character.UNASSIGNED)
                | (1 << Character.SPACE_SEPARATOR)
                | (1 << Character.LINE_SEPARATOR)
                | (1 << Character.PARAGRAPH_SEPARATOR)
                | (1 << Character.PRIVATE_USE);
        return (mask & NON_PRINTABLE) == 0;
    }

    /**
     * Returns whether the given string is "ascii", that is, whether
     * all of the chars have values <= 127.
     *
     * @param str input string
     * @return {@code true} iff all chars are ascii
     */
    public static boolean isAscii(String str) {
        for (int i = 0; i < str.length(); i++) {
            // char is unsigned, so this one test rejects everything beyond U+007F.
            if (str.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a human-readble hex {@code String} of an array's
     * contents.
     *
     * @param arr array to interpret
     * @param offset offset in array
     * @param length number of bytes to convert
     * @return human-oriented {@code String} form
     */
    public static String toHexArray(byte[] arr, int offset, int length) {
        if (arr == null) {
            return "(null)";
        }
        
        // The capacity allows two hex digits and a comma per byte, plus the braces. Bytes print
        // unsigned and unpadded, e.g. 0x0f as "f" and -1 as "ff".
        TextBuilder sb = new TextBuilder((3 * length) + 2);
        int end = offset + length;

        sb.appendChar2('{');

        for (int i = offset; i < end; i++) {
            if (i != offset) {
                sb.appendChar2(',');
            }

            sb.appendString(Integer.toHexString(arr[i] & 0xff));
        }

        sb.appendChar2('}');
        return sb.toString();
    }

    /**
     * Inserts grouping separators into a string of digits, assuming it
     * to be a decimal representation of a number. Also correctly
     * handles a single leading minus sign (ASCII hyphen). The grouping
     * separators this method uses are apostrophes.
     *
     * @param digits input "number"
     * @param sep ignored; apostrophes are always used
     * @return {@code digits} with separators inserted
     */
    private static String groupDigits(String digits, char sep) {
        // Roughly one extra separator per three digits, plus room for the sign.
        TextBuilder buf = new TextBuilder((digits.length() * 4 / 3) + 1);

        // The sign is emitted first and stripped so it never counts toward a group.
        if (digits.startsWith("-")) {
            buf.appendChar2('-');
            digits = digits.substring(1);
        }

        // Put the possibly short first group at the start, followed by all the full ones.

        int len = digits.length();
        // Three digits or fewer need no separator.
        if (len > 3) {
            int start = 0;
            // This is the length of the leading group, 1 to 3. For 7 digits it is 1, so 1234567
            // becomes 1'234'567; for 6 digits it is 3, giving 123'456.
            int i = ((len - 1) % 3) + 1;
            for (; i <= len; i += 3) {
                if (start != 0) {
                    buf.appendChar2('\'');
                }
                buf.appendRange(digits, start, i);
                start = i;
            }
            return buf.toString();
        }

        return buf.appendString(digits).toString();
    }

    /**
     * Gets the human-friendly form of the given integer. This
     * formats the integer as a decimal number, with grouping
     * separators and units suffix if appropriate.
     * 
     * @param n number to convert to a string
     * @return the stringized form
     */
    public static String humanize(long n) {
        // Index 0 is never printed; the '.' only keeps each letter at its power of 1000.
        final String units = ".kMGTPEZY";

        int index = 0;
        // This divides only while at least five digits remain and the value is exactly divisible,
        // so no digits are lost. For example, 12340000 becomes "12'340 k", while 1500 and 10001
        // stay unscaled.
        while ((n >= 10000) || (n <= -10000)) {
            if (n % 1000 != 0) {
                break;
            }
            n /= 1000;
            index++;
        }

        String result = formatLong(n);

        return (index > 0) ? (result + " " + units.charAt(index)) : result;
    }

    /**
     * Returns the given character quoted in single quotes, escaped the
     * same way as {@link #quoteString}.
     *
     * @param ch input character
     * @return quoted form
     */
    public static String quoteChar(char ch) {
        return quoteWith('\'', String.valueOf(ch));
    }

    /**
     * Formats a number for human consumption in the "standard" form, that is,
     * as decimal, grouped with a separator character. This is similar to what
     * {@link #humanize} gives except that no units suffix is included.
     *
     * @param n number to stringize
     * @return the string form
     */
    public static String formatInt(int n) {
        String result = Integer.toString(n);

        // Values under four digits skip grouping.
        if ((n <= -1000) || (n >= 1000)) {
            result = groupDigits(result, '\'');
        }

        return result;
    }

    /**
     * Stringifies an array of objects. The result will be a
     * comma-separated vector enclosed in curly braces, or
     * {@code "(null)"} for a {@code null} array.
     *
     * @param arr null-ok; array to stringify
     * @return non-null; stringified form
     */
    public static String arrayToString(Object[] arr) {
        if (arr == null) {
            return "(null)";
        }
        
        int size = arr.length;
        TextBuilder sb = new TextBuilder();

        sb.appendChar2('{');

        for (int i = 0; i < size; i++) {
            if (i != 0) {
                sb.appendChar2(',');
            }
            // Elements go through appendObject, so a null element prints as "null", while
            // Appender2 elements format themselves.
            sb.appendObject(arr[i]);
        }

        sb.appendChar2('}');
        return sb.toString();
    }

    /**
     * Stringifies a list of objects. The result will be a
     * comma-separated vector enclosed in curly braces, or
     * {@code "(null)"} for a {@code null} list.
     *
     * @param list null-ok; list to stringify
     * @return non-null; stringified form
     */
    public static String listToString(CircularList list) {
        if (list == null) {
            return "(null)";
        }

        TextBuilder sb = new TextBuilder();
        int size = list.size();

        sb.appendChar2('{');

        for (int i = 0; i < size; i++) {
            if (i != 0) {
                sb.appendChar2(',');
            }
            sb.appendObject(list.get(i));
        }

        sb.appendChar2('}');
        return sb.toString();
    }

    /**
     * If the input is just one line, returns it. If the input is multiple
     * lines, returns the input up to the first newline.
     * 
     * @param str {@code null-ok;} input string
     * @return newline-free form, or {@code null} for {@code null} input
     */
    public static String firstLine(String str) {
        if (str == null) {
            return null;
        }
        
        int at = str.indexOf('\n');
        
        // Only '\n' ends the line, so input ending in "\r\n" keeps its '\r'.
        if (at >= 0) {
            str = str.substring(0, at);
        }
        
        return str;
    }
    
    /**
     * Stringifies a key map as {@code key=value} lines.
     * 
     * @param map the map to stringify
     * @return the stringified result
     */
    public static String mapToString(KeyedMap map) {
        ObjectCursor cursor = map.keys();
        TextBuilder sb = new TextBuilder();
        cursor.hasNext();
        
        while (cursor.hasNext()) {
            Object key = cursor.next();
            Object value = cursor.value();
            // This is checked after advancing so that no newline follows the final entry.
            boolean hasNext = cursor.hasNext();
            
            sb.appendObject(key).appendChar('=').appendObject(value);
            if (hasNext) {
                sb.appendString("\n");
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Formats a number for human consumption in the "standard" form, that is,
     * as decimal, grouped with a separator character. This is similar to what
     * {@link #humanize} gives except that no units suffix is included.
     *
     * @param n number to stringize
     * @return the string form
     */
    public static String formatLong(long n) {
        String result = Long.toString(n);

        if ((n <= -1000) || (n >= 1000)) {
            result = groupDigits(result, '\'');
        }

        return result;
    }

    /**
     * Returns a string quoted in double quotes. Tab, newline, carriage
     * return, backslash and double quote are backslash escaped; characters
     * that are not printable or not ASCII are written as Unicode escapes.
     *
     * @param str string to quote
     * @return quoted form
     */
    public static String quoteString(String str) {
        return quoteWith('"', str);
    }
}
