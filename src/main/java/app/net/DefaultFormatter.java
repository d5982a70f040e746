package app.net;

import app.util.TextBuilder;

/**
 * Leaves formatted text as it is.
 */
final class DefaultFormatter implements TextWriter {
	@Override
	public TextBuilder format(final TextBuilder builder) {
		return builder;
	}
}
