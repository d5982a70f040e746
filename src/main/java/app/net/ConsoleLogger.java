/*
 * Prints log records to the console, skipping those above the "maxloglevel" attribute (default
 * 100). Under one lock, each record is formatted into a shared buffer and printed to stderr if it
 * is severe or flagged, otherwise to stdout unless "nostdout" is set.
 */
package app.net;

import app.util.AttributeParser;
import app.util.TextBuilder;

public final class ConsoleLogger implements LogListener {
	private final Waiter lock = Waiter.forObject(this);

	/**
	 * Reused for every record, so it is only used while holding lock.
	 */
	private final TextBuilder buffer = new TextBuilder();
	private TextWriter writer = TextWriter.DEFAULT;
	private final Loggable formatter;

	private boolean checked;
	private final boolean noStdout;
	private final int maxLogLevel;


	@Override
	public final void flush() {
		System.out.flush();
		System.err.flush();
	}


	@Override
	public final void write(final TaggedCounter source) {
		// The level is the low seven bits of the count, so a count of 0x405 has level 5.
		if ((source.getCount() & 0x7f) > maxLogLevel)
			return;
		synchronized (lock) {
			if (!checked) {
				checked = true;
			}

			// levels up to 5 and records flagged with 0x400 go to stderr
			if ((source.getCount() & 0x7f) <= 5
					|| (source.getCount() & 0x400) == 0x400)
			{
				// stdout is flushed first so earlier normal output appears before the error text.
				if (format(source)) {
					System.out.flush();
					System.err.print(buffer.toString());
					System.err.flush();
				}
			}
			else if (!noStdout && format(source))
				System.out.print(buffer.toString());
		}
	}


	private boolean format(final TaggedCounter source) {
		buffer.clear();
		formatter.logItem(writer, buffer, source);
		writer.format(buffer);
		// A record that formats to nothing is not printed at all.
		if (buffer.size() == 0)
			return false;
		buffer.appendChar2('\n');
		return true;
	}


	public ConsoleLogger(final Loggable formatter) {
		this.formatter = formatter;
		checked = !TextWriter.indexCheck;
		noStdout = AttributeParser.getBooleanAttribute(null, "nostdout", false);
		maxLogLevel = AttributeParser.getIntAttribute(null, "maxloglevel", 100);
	}
}
