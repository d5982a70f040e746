/*
 * Checked exception for decoding failures. It can carry a detail name, taken from a described
 * item, that is printed as a prefix before the message. Its cause is kept in its own field, and
 * toString prints the cause instead of the message when a cause is set.
 */
package app.util;

import app.xml.AttributeAccess;

public class DecodeException extends Exception {

	public DecodeException(AttributeAccess a, String l, String m) {
		this(a.withName(l), m);
	}

	public DecodeException(Described attribute, String m) {
		// A null attribute leaves the detail empty, so there is no prefix.
		this(attribute != null ? attribute.getName() : null, m);
	}

	private DecodeException(String s, String m) {
		super(m);
		detail = s;
		message = m;
	}

	private String buildPrefix() {
		// A detail of up to 100 chars stays on the message line; a longer detail is followed by a
		// newline.
		return (detail == null) ? "" : (detail.length() <= 100 ? detail + ": " : detail + ":\n");
	}

	final public String toString() {
		return (this.buildPrefix() + ((cause != null) ? cause.toString() : message));
	}

	/**
	 * Replaces any existing detail, whereas withDetail only fills an empty one.
	 */
	final public DecodeException withContext(Described d) {
		if (d != null) {
			detail = d.getName();
		}
		return this;
	}

	public DecodeException(String text) {
		super(text);
		message = text;
		detail = null;
	}

	public final DecodeException withDetail(Described d) {
		if (detail == null && d != null) {
			detail = d.getName();
		}
		return this;
	}

	final public String getMessage() {
		return this.buildPrefix() + message;
	}

	private String detail;

	private Throwable cause = null;

	final private String message;

	@Override
	final public Throwable initCause(Throwable cause) {
		this.cause = cause;
		return this;
	}

	@Override
	final public Throwable getCause() {
		return this.cause;
	}
}
