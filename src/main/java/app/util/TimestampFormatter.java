/*
 * Formats a long time value through IsoDateTime using the pattern yyyy-MM-dd HH:mm:ss.SSS.
 */
package app.util;

public final class TimestampFormatter {

	public static String formatTimestamp(long t) {
		TextBuilder sb = new TextBuilder(32);
		new IsoDateTime(t).format(sb, "yyyy-MM-dd HH:mm:ss.SSS");
		return sb.toString();
	}
}
