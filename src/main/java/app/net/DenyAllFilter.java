/*
 * BooleanOption filter whose accepts returns false for every channel.
 */
package app.net;

public final class DenyAllFilter extends BooleanOption {
	DenyAllFilter(final String name) {
		super(name, 18, (byte) 0);
	}

	@Override
	public final boolean accepts(final AbstractChannel obs) {
		return false;
	}
}
