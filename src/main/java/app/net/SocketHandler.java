package app.net;

/**
 * An executor queue that also takes a data handler and gives an appender.
 */
public interface SocketHandler extends ExecutorQueue {
	void setDataHandler(DataHandler mainHandler);


	Appender2 getAppender();
}
