package app.net;

/**
 * A stop reason that wraps another value, noting where it passed through.
 */
final class ChainedStatus extends StopReason {
	private final String text;
	private final Object source;

	ChainedStatus(final String text, final Object source, final Object value) {
		super(value, (byte) 0);
		this.text = text;
		this.source = source;
	}

	@Override
	public String toString() {
		return (text == null ? "" : text) + source + ": " + value;
	}
}
