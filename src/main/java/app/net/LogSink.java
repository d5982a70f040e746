package app.net;

/**
 * Receives log events; flush() pushes out any buffered output.
 */
public interface LogSink
{
  void log(final Object thread, String event, int category, final String desc);

  void configure(LogConfig config);

  void flush();

  void attach(AbstractEndpoint endpoint);
}
