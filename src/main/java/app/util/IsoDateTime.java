/*
 * DateTime formatting with a 'T' between date and time and no zone, dropping trailing zero time
 * fields.
 */
package app.util;

public final class IsoDateTime extends DateTime {
	@Override protected final String formatPattern() {
		return millisOfSecond != 0 ? "yyyy-MM-dd'T'HH:mm:ss.SSS" :
			second != 0 ? "yyyy-MM-dd'T'HH:mm:ss" :
		minute != 0 || hour != 0 ? "yyyy-MM-dd'T'HH:mm" : "yyyy-MM-dd";
	}
	/* CONSTRUCTORS */
	public IsoDateTime(final long millis) { super(millis); }
}
