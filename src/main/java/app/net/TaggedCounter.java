package app.net;

/**
 * A log record: its kind (tag 3 is a LogEntry) and its count, whose low seven bits are the level.
 */
public interface TaggedCounter {
	short getTag();

	int getCount();
}
