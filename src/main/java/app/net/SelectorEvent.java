package app.net;

/**
 * A result made of a status code and the value that came with it.
 */
final class SelectorEvent implements Keyed {
	private final int code;
	private final Object value;

	SelectorEvent(final int code, final Object value) {
		this.code = code;
		this.value = value;
	}

	@Override
	public Object getKey() {
		return value;
	}

	@Override
	public int getPriority() {
		return code;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
