package app.util;

/**
 * This class only normalizes the text into digits, radix and scale; parseInt and parseLong do the
 * arithmetic and overflow checks.
 */
public final class NumberParser {
    
    /** whether the value is negative */
    final boolean negative;
    
    /** the digits to convert, possibly with apostrophes */
    final String digits;
    
    /** the radix of the digits */
    final int radix;

    /** the decimal scale, or 100 plus ten times the binary exponent */
    final int scale;

    /** the computation overflow limit */
    final int overflowLimit;
    
    private NumberParser(String s) throws DecodeException {
        if (s == null) {
            throw new DecodeException("null string");
        }

        // Prune leading and trailing whitespace.
        s = s.trim();

        // Prune leading hyphen and trim again as necessary.
        negative = s.startsWith("-");
        if (negative) {
            s = s.substring(1).trim();
        }

        // See whether there are any single quote characters, indicating
        // that the input is supposed to have some formatting.
        boolean hasApostrophes = s.indexOf('\'') >= 0;

        // The scale of the value, the period of the apostrophes (group
        // size including the apostrophe) and the position of the
        // fraction point, if any.
        int scaleFactor;
        int groupSize;
        int dotAt = -1;

        // Handle hex representations and suffixes.
        if (s.startsWith("0x") || s.startsWith("0X")) {
            // Hex. No suffix allowed.
            radix = 16;
            // Equals 2^28, i.e. 2^32 / 16. Hex may use all 32 bits, so a result with the top bit
            // set stays negative and is accepted.
            overflowLimit = 268435456;
            // The period includes the apostrophe itself, so hex digits are grouped by four.
            groupSize = 5;
            s = s.substring(2);
            scaleFactor = 0;
        } else {
            radix = 10;
            // Equals 2^32 / 10, rounded down.
            overflowLimit = 429496729;
            // Decimal digits are grouped by three, e.g. in 1'234'567 an apostrophe sits every 4th
            // char back from the end.
            groupSize = 4;

            int len = s.length();
            if (len == 0) {
                throw new DecodeException("Empty string");
            } else if (len == 1) {
                scaleFactor = 0;
            } else {
                // See if there's a type suffix. Apart from `k`, the suffixes
                // must be uppercase.
                char suffix = s.charAt(len - 1);
                // This is the binary suffix path. For example, 4Ki has exponent 1, giving scale
                // 110, which later becomes 4 << 10 = 4096. A dot is not split off on this path, so
                // it stays in the digits and is rejected as a non-digit.
                if ((suffix == 'i') && (len >= 3)) {
                    // It's a binary suffix.
                    suffix = s.charAt(len - 2);
                    scaleFactor = 100 + (10 * suffixExponent(suffix));
                    if (scaleFactor != 100) {
                        // It's a real suffix, as opposed to the `i` being a digit or something.
                        s = s.substring(0, len - 2).trim();
                    }
                } else {
                    // No binary suffix. Check for a regular (SI) suffix.
                    scaleFactor = 3 * suffixExponent(suffix);
                    if (scaleFactor != 0) {
                        // It's a real suffix, as opposed to the suffix char being a digit or something.
                        s = s.substring(0, len - 1).trim();
                    }
                    
                    // See if there're any fractional digits, and if so, normalize
                    // the string into a whole-number-looking form.
                    dotAt = s.indexOf('.');
                    if (dotAt >= 0) {
                        // It has fractional digits. Massage the string into normalized form.
                        String fraction = s.substring(dotAt + 1);
                        for (int i = 0; i < fraction.length(); i++) {
                            // Only digits lower the scale, so apostrophes within the fraction do
                            // not shift it.
                            if (Character.isDigit(fraction.charAt(i))) {
                                scaleFactor--;
                            }
                        }
                        // The dot becomes an apostrophe so the digit loops skip it. For example,
                        // 1.5k gives scale 3 - 1 = 2 and digits 1'5, which parse as 15 * 100 =
                        // 1500.
                        s = s.substring(0, dotAt) + '\'' + fraction;
                    }
                }
            }
        }

        // This effectively disables grouping: apart from the fraction point, apostrophes would be
        // demanded only every 256 characters.
        if (!hasApostrophes) {
            // Force a no-match for the grouping check.
            groupSize = 256;
        }

        int len = s.length();

        // Apostrophes must appear exactly every `groupSize` characters,
        // counted from the fraction point (or the end of the string if
        // there is no fraction).
        int fractionPoint = (dotAt < 0) ? len : dotAt;

        // The loop starts at 1, so the first character is never checked for an apostrophe. Java's
        // % yields 0 for exact multiples on either side, so fraction digits are also grouped
        // counting from the point. The point itself is at distance 0, so the replaced dot always
        // passes.
        for (int i = 1; i < len; i++) {
            // Determine whether this index should be an apostrophe.
            boolean shouldHaveApostrophe = ((fractionPoint - i) % groupSize) == 0;

            if (shouldHaveApostrophe != (s.charAt(i) == '\'')) {
                throw new DecodeException("Missing or misplaced apostrophe");
            }
        }

        digits = s;
        scale = scaleFactor;
    }

    /**
     * Returns the exponent indicated by a metric suffix letter, or
     * {@code 0} if the character is not a suffix. Both {@code K} and
     * {@code k} stand for thousands.
     *
     * @param suffix the raw suffix
     * @return the exponent it stands for
     */
    private static int suffixExponent(char suffix) {
        // K and k both map to exponent 1 because index 0 is folded into 1; M is 2, and so on up to
        // Y at 8.
        int idx = "KkMGTPEZY".indexOf(suffix);
        if (idx < 0) {
            idx = 0;
        } else if (idx == 0) {
            idx = 1;
        }
        return idx;
    }

    /**
     * Parse an optionally-human-friendly string. This method can handle the following:
     * <ul>
     * <li>Normal base-10 representation: {@code 123}, {@code -12345}
     * <li>Base-10 with group separators: {@code 123'456}, {@code -1'234'567}.
     * This is what {@link TextUtil#formatLong} outputs.
     * <li>Base-16 representation: {@code 0xcafebabe}, {@code -0x1234f00d}
     * </ul>
     *
     * @param str {@code non-null;} string to parse
     * @return the value, as an {@code int}
     * @throws DecodeException if there was a problem with the format
     * or if the value cannot fit in a signed int.
     */
    public static int parseInt(String str) throws DecodeException {
        NumberParser parser = new NumberParser(str);
        int value = 0;

        for (int i = 0; i < parser.digits.length(); i++) {
            char c = parser.digits.charAt(i);
            if (c == '\'') {
                continue;
            }
            int digit = Character.digit(c, parser.radix);
            if (digit < 0) {
                throw new DecodeException("'" + c + "' is not a valid digit");
            }
            // Note: We bail out early on computational (unscaled) overflow.
            if ((value < 0) || (value >= parser.overflowLimit)) {
                throw new DecodeException("Value is too large for an int");
            }
            value = (value * parser.radix) + digit;
        }

        if (parser.scale >= 100) {
            // It's a binary scale, with "100" being `<< 0`, and successive
            // values adding 10 to that. So in essence, this is a left-shift
            // by the value minus 100.
            int shift = parser.scale - 100;
            if (shift > 31) {
                throw new DecodeException("Binary suffix too large for an int");
            }
            // Shifting back must restore the value. For example, 4Gi fails because 4 << 30 wraps
            // to 0; 2Gi survives here but is rejected later by the sign check.
            int shoved = value << shift;
            if (value != (shoved >>> shift)) {
                throw new DecodeException("Scaled value is too large for an int");
            }
            value = shoved;
        } else if (parser.scale > 0) {
            // Positive scale factor == multiply.
            for (int i = 0; i < parser.scale; i++) {
                if ((value < 0) || (value > 306783378)) {
                    throw new DecodeException("Scaled value is too large for an int");
                }
                value *= 10;
            }
        } else if (parser.scale < 0) {
            // Negative scale factor == divide.
            for (int i = 0; i > parser.scale; i--) {
                // Excess fraction digits are truncated toward zero, e.g. "1.99" gives 1.
                value /= 10;
            }
        }

        if (parser.negative) {
            // Negating Integer.MIN_VALUE leaves it negative, so "-2147483648" parses. A positive
            // result here means the magnitude had already wrapped.
            value = -value;
            if (value > 0) {
                throw new DecodeException("Too negative to fit in an int");
            }
        } else if ((value < 0) && (parser.radix == 10)) {
            throw new DecodeException("Too large to fit in a signed int");
        }

        return value;
    }

    /**
     * Parse an optionally-human-friendly string. This method can handle the following:
     * <ul>
     * <li>Normal base-10 representation: {@code 123}, {@code -12345}
     * <li>Base-10 with group separators: {@code 123'456}, {@code -1'234'567}.
     * This is what {@link TextUtil#formatLong} outputs.
     * <li>Base-16 representation: {@code 0xcafebabe}, {@code -0x1234f00d}
     * </ul>
     *
     * @param str {@code non-null;} string to parse
     * @return the value, as a {@code long}
     * @throws DecodeException if there was a problem with the format
     * or if the value cannot fit in a signed long.
     */
    public static long parseLong(String str) throws DecodeException {
        NumberParser parser = new NumberParser(str);
        long value = 0;
        // The decimal limit is 2^64 / 10 rounded down. The hex limit is 2^28 << 32 = 2^60.
        long overflowLimit = (parser.radix == 10) ?
              1844674407370955161L : ((long) parser.overflowLimit) << 32;
        long multiplier = 1;

        for (int i = 0; i < parser.digits.length(); i++) {
            char c = parser.digits.charAt(i);
            if (c == '\'') {
                continue;
            }
            int digit = Character.digit(c, parser.radix);
            if (digit < 0) {
                throw new DecodeException("'" + c + "' is not a valid digit");
            }
            // Note: We bail out early on computational (unscaled) overflow.
            if ((value < 0) || (value >= overflowLimit)) {
                throw new DecodeException("Value is too large for a long");
            }
            value = (value * parser.radix) + digit;
        }

        if (parser.scale >= 100) {
            // It's a binary scale, with "100" being `<< 0`, and successive
            // values adding 10 to that. So in essence, this is a left-shift
            // by the value minus 100.
            int shift = parser.scale - 100;
            if (shift > 63) {
                throw new DecodeException("Binary suffix too large for a long");
            }
            // This is the same shift-back test as in parseInt, e.g. 16Ei fails because 16 << 60
            // wraps to 0.
            long shoved = value << shift;
            if (value != (shoved >>> shift)) {
                throw new DecodeException("Scaled value is too large for a long");
            }
            value = shoved;
        } else if (parser.scale > 0) {
            // Positive scale factor == multiply.
            for (int i = 0; i < parser.scale; i++) {
                if ((value < 0) || (value > 1317624576693539401L)) {
                    throw new DecodeException("Scaled value is too large for a long");
                }
                value *= 10;
            }
        } else if (parser.scale < 0) {
            // Negative scale factor == divide.
            for (int i = 0; i > parser.scale; i--) {
                if ((multiplier == 1) || ((multiplier % 10) != 0)) {
                    value /= 10;
                } else {
                    multiplier /= 10;
                }
            }
        }

        long result = 0;

        if (value == 0) {
            // Nothing to do or check.
        } else if (multiplier == 1) {
            result = value;
        } else {
            result = value * multiplier;
            if ((result / value) != multiplier) {
                throw new DecodeException("Scaled value is too large for a long");
            }
        }

        if (parser.negative) {
            // As with ints, Long.MIN_VALUE survives negation, while a positive result means the
            // magnitude had wrapped.
            result = -result;
            if (result > 0L) {
                throw new DecodeException("Too negative to fit in a long");
            }
        } else if ((result < 0L) && (parser.radix == 10)) {
            throw new DecodeException("Too large to fit in a signed long");
        }

        return result;
    }
}
