/*
 * Formats log items into a TextBuilder. logItem dispatches on the item's tag and hands tag 3
 * entries to logDetails, which subclasses override. formatObject appends any value as trimmed text
 * and keeps failures inside the log output.
 */
package app.net;

import app.util.Appender;
import app.util.Appender2;
import app.util.TextBuilder;

public class LogFormatter implements Loggable {
	protected static Appender formatObject(final TextBuilder buf, final Object param) {
		// app stays buf itself for Appender2 objects and on failure; otherwise it is whatever
		// appendString returns.
		Appender app = buf;
		if (param == null) {
			app = buf.appendString("(null)");
		} else if (param instanceof String) {
			app = buf.appendString(((String) param).trim());
		} else {
			try {
				// The start size is recorded before appendTo so that trimTrailing receives where
				// this object's text begins.
				if (param instanceof Appender2) { // the object appends itself directly to the builder
					final int start = buf.size();
					((Appender2) param).appendTo(buf);
					buf.trimTrailing(start);
				} else {
					app = buf.appendString(String.valueOf(param).trim());
				}
			} catch (final Throwable e) {
				buf.appendString("\n\n******\nWe got a throwable while logging an object:\n");
				if (e instanceof java.lang.OutOfMemoryError) {
					buf.appendString("OOM");
				} else {
					buf.appendString(MonotonicClock.stackTraceOf(e));
				}
				buf.appendString("******\n\n");
			}
		}
		return app;
	}
	@Override
	public final void logItem(final TextWriter writer, final TextBuilder buffer, final TaggedCounter item) {
		// Tags 4 to 9 and 12 produce no output; only tag 3 is cast to LogEntry.
		switch (item.getTag()) {
		case 12:
		case 6:
		case 9:
		case 7:
		case 5:
		case 8:
		case 4:
			// ignore
			break;
		case 3:
			logDetails(writer, buffer, (LogEntry) item);
			break;
		default:
			// Other tags write an unknown-class line, passing item.getCount() in the place where
			// LogItemFormatter passes the level.
			buffer.appendString("Unknown ILoggable class ").appendInt(item.getTag());
			LogFormatter2
					.formatLogLine(writer, buffer, "nullFormater", "", item.getCount());
			break;
		}
	}
	public void logDetails(final TextWriter writer, final TextBuilder buffer,
			final LogEntry item2) {
	}
}
