package app.net;

import app.util.Appender;

/**
 * The status of another object, labelled with where it was taken over.
 */
final class LabelledStatus implements ValueSlot, Keyed {
	private final ShutdownStatus source;
	private final String label;

	LabelledStatus(final ShutdownStatus source, final String label) {
		this.source = source;
		this.label = label;
	}

	@Override
	public Object getValue() {
		return source.getValue();
	}

	@Override
	public void describeTo(final Appender out) {
		out.appendString(label).appendString(": ").appendString(source.statusText());
	}

	@Override
	public Object getKey() {
		return this;
	}

	@Override
	public int getPriority() {
		return source.getCode();
	}

	@Override
	public String toString() {
		return label + ": " + source.getValue();
	}
}
