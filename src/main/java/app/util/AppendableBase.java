package app.util;

/**
 * Base implementation that provides toString-behaviour.
 */
public abstract class AppendableBase implements Appender2
{
	@Override public final String toString()
	{
		// Relies on appendTo returning the builder it was given.
		return this.appendTo(new TextBuilder()).toString();
	}
}
