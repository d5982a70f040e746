/*
 * Adapts a Writer onto an Appender: char arrays, single chars and string ranges go straight to the
 * target, and flush and close do nothing.
 */
package app.util;

import java.io.Writer;

public final class CharWriterAdapter extends Writer {
	@Override
	public final void flush() {
	}

	@Override
	public final void close() {
	}

	public CharWriterAdapter(Appender z) {
		target = z;
	}

	@Override
	public final void write(final char[] b, final int off, final int len) {
		target.appendChars(b, off, len);
	}

	@Override
	public final void write(final int c) {
		// The char cast keeps only the low 16 bits of c.
		target.appendChar((char)(c));
	}

	private final Appender target;

	@Override
	public final void write(final String s, final int off, final int len) {
		target.appendRange(s, off, len);
	}
}
