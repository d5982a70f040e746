/*
 * Forwards each logging, configuration, attach and flush call to one SimpleLogInstance sink
 * created when the class initializes.
 */
package app.net;

/**
 * Static facade around the log sink.
 */
public final class Log {
	public static void log(final Object what, final String source, final int level, final String name) {
		sink.log(what, source, level, name);
	}
	private static final LogSink sink = new SimpleLogInstance();
	public static void error(final Object what, final String source, final String name) {
		// sink can still be null if this runs during class initialization, so the message then
		// goes to standard error instead.
		if (sink != null) {
			sink.log(what, source, 5, name);
		} else {
			System.err.println("ERROR during init: " + source);
			System.err.println(what);
		}
	}
	public static void updateConfig(final LogConfig configs) {
		sink.configure(configs);
	}
	public static void log(final Object what, final int level, final String name) {
		sink.log(what, null, level, name);
	}
	public static void start(final AbstractEndpoint startMe) {
		sink.attach(startMe);
	}
	public static void log(final String what, final String source, final String name) {
		// Text logged through this overload always uses the fixed level 517.
		sink.log(what, source, 517, name);
	}
	public static void flush() {
		sink.flush();
	}
}
