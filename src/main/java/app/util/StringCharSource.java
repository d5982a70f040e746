/*
 * Hands out the chars of a String one at a time, tracking the read index in position.
 */
package app.util;

public final class StringCharSource extends CharDecoder {
	/* FIELDS */
	private final String text;
	private final int length;
	private int position;
	/* IMPORTANT METHODS */
	@Override public final boolean hasNext() { return position >= length; }
	/**
	 * Past the last char this throws EndOfBufferException rather than letting charAt fail.
	 */
	@Override public final char nextChar() throws EndOfBufferException {
		if (position >= length) throw new EndOfBufferException();
		return text.charAt(position++);
	}
	/* CONSTRUCTORS */
	public StringCharSource(final String text) {
		this.text = text;
		// Cached once, since the String cannot change.
		this.length = text.length();
		this.position = 0;
	}
}
