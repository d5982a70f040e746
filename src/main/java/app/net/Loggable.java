package app.net;

import app.util.TextBuilder;

/**
 * Formats one log record into a buffer.
 */
public interface Loggable {
	void logItem(TextWriter writer, TextBuilder buffer, TaggedCounter item);
}
