package app.net;

public interface LogListener {
	/**
	 * Flushes pending output.
	 */
	void flush();


	/**
	 * Called once for each record; an implementation may drop it.
	 */
	void write(TaggedCounter event);
}
