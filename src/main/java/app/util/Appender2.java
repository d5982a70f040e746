package app.util;

/**
 * An appendable entity is able to append itself to an Appender.
 */
public interface Appender2
{
	/**
	 * Appends itself to the specified Appender.
	 *
	 * @param adder The Appender to append ourselves to.
	 * @return The specified appender.
	 */
	public Appender appendTo(Appender adder);
}
