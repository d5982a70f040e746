/*
 * Fills in a log entry's details in the buffer, then writes the buffer and formats the line with
 * the entry's source, name and level.
 */
package app.net;

import app.util.TextBuilder;

public final class LogItemFormatter extends LogFormatter implements Loggable
{
	@Override
	public final void logDetails(final TextWriter writer, final TextBuilder buffer,
			final LogEntry item) {
		// Three cases follow. A null payload writes a fixed note. A Throwable writes its stack
		// trace after the description. Any other payload goes through formatObject after a
		// non-blank message.
		if (item.payload == null)
		{
			buffer.appendString("Desc: ").appendString(item.message).appendString("\nnull logged");
		} else if (item.payload instanceof Throwable) // an exception object is logged as data
		{
			buffer.appendString("Desc: ").appendString(item.message).appendChar('\n');
			MonotonicClock.writeStackTrace(buffer, (Throwable) item.payload);
		} else // show the real data first
		{
			if (item.message != null && item.message.trim().length() != 0) {
				buffer.appendString(item.message).appendString(":\n");
			}
			formatObject(buffer, item.payload);
			// A recorded failure adds an automatic stack trace labelled with the entry's level
			// name.
			if (item.failure != null) {
				buffer.appendString("\nAutoStackTrace: (Level: ").appendString(
						LogFormatter2.levelName(item.level)).appendString(")\n");
				MonotonicClock.writeStackTrace(buffer, item.failure);
			}
		}
		writer.format(buffer);
		LogFormatter2
				.formatLogLine(writer, buffer, item.source, item.name, item.level);
	}
}
