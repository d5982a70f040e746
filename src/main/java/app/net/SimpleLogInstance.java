package app.net;

/**
 * The log sink Log writes to: records up to level 10 (the low seven bits of the level) go to
 * standard error, unless the console is turned off by configure.
 */
final class SimpleLogInstance implements LogSink {
	private static final int MAX_LEVEL = 10;
	private volatile boolean console = true;
	private AbstractEndpoint endpoint;

	@Override
	public void log(final Object what, final String source, final int level, final String name) {
		if (!console || (level & 0x7f) > MAX_LEVEL)
			return;
		final StringBuilder line = new StringBuilder();
		if (endpoint != null)
			line.append(endpoint.getCachedTime()).append(' ');
		line.append('[').append(name).append("] ");
		if (source != null)
			line.append(source).append(": ");
		line.append(what instanceof Throwable ? MonotonicClock.stackTraceOf((Throwable) what) : String.valueOf(what));
		System.err.println(line);
	}

	@Override
	public void configure(final LogConfig config) {
		console = config.consoleEnabled == null || config.consoleEnabled.booleanValue();
	}

	@Override
	public void flush() {
		System.err.flush();
	}

	@Override
	public void attach(final AbstractEndpoint endpoint) {
		this.endpoint = endpoint;
	}
}
