package app.net;

/**
 * A Waiter named by an object, which its toString shows.
 */
final class ObjectWaiter extends Waiter {
	private final Object name;

	ObjectWaiter(final Object name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return String.valueOf(name);
	}
}
