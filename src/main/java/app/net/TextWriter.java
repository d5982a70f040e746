/*
 * Formatter interface that writes into a TextBuilder, with a shared default formatter.
 */
package app.net;

import app.util.TextBuilder;

public interface TextWriter {
    public static final TextWriter DEFAULT = new DefaultFormatter();
    /**
     * Evaluates to false, since "obar" starts at index 2 of "foobar".
     */
    public static final boolean indexCheck = (new StringBuilder(String.valueOf("foobar")).toString().indexOf("obar") != 2);

    TextBuilder format(final TextBuilder builder);
}
