package app.net;

/**
 * An executor queue that also takes a data handler and gives an appender.
 */
public interface SocketHandler extends ExecutorQueue {
	void setDataHandler(DataHandler mainHandler);


	app.util.Appender2 getAppender();

	/**
	 * The address this handler is bound at.
	 */
	ConnectionPlan getLocal();
}
