package app.net;

/**
 * Internal consistency checks: a failed check throws IllegalStateException, a null argument
 * NullPointerException.
 */
public final class Check {
	private Check() {
	}

	public static void fail(final String message) {
		throw new IllegalStateException(message);
	}

	public static void require(final boolean condition, final String message) {
		if (!condition) {
			fail(message);
		}
	}

	public static void notNull(final Object value) {
		if (value == null) {
			throw new NullPointerException();
		}
	}

	public static void requireNonNull(final Object value) {
		notNull(value);
	}
}
