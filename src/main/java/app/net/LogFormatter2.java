package app.net;

import app.util.TextBuilder;

/**
 * Level names and the closing line of a formatted log record.
 */
final class LogFormatter2 {
	private LogFormatter2() {
	}

	/**
	 * By the low seven bits: up to 5 is an error, up to 10 a warning, up to 15 information.
	 */
	static String levelName(final int level) {
		final int l = level & 0x7f;
		return l <= 5 ? "ERROR" : l <= 10 ? "WARNING" : l <= 15 ? "INFO" : "DEBUG";
	}

	/**
	 * Ends the record in buffer with its level, source and name.
	 */
	static void formatLogLine(final TextWriter writer, final TextBuilder buffer, final String source, final String name,
			final int level) {
		buffer.appendString(" [").appendString(levelName(level)).appendString(" ").appendString(source)
				.appendString("/").appendString(name).appendString("]");
		writer.format(buffer);
	}
}
