package app.net;

import app.util.Runnables;

public final class SocketConnector extends IdleTimeoutComponent
  implements
    ShutdownCallback2
{
  private ExecutorQueue                            connection;
  private SocketContext                            request;
  private boolean                                  multiplexed;
  private boolean                                  prefixEnabled;
  private final Runnable                           connectAttemptRunnable = new ConnectRetry(this);
  private Countable                                channelInfo;
  
  private OctoIp                                  endpoint;

  /**
   * Ports are drawn from portList, one for each attempt.
   */
  public SocketConnector(SocketContext request, final OctoIp endpoint, Countable portList)
  {
    super(request.environment);
    this.request = request;
    this.endpoint = endpoint;
    channelInfo = portList;
    multiplexed = false;
    prefixEnabled = true;
    addRunnable(Runnables.nevermindTask(this, this));
  }

  static boolean isOwnerShutdown(SocketConnector connector)
  {
  	return connector.shutdownWithCode(40001);
  }

  private void attemptConnect()
  {
    // A count of -1 means no ports are left, so the connector shuts down instead of trying again.
    int targetPort = channelInfo.count();
    if (targetPort == -1) shutdownWithCode(40106);
    else {
    	final Address sourceAddress = new Address(endpoint, targetPort);
    	// The endpoint and port are wrapped as a TCP plan, and a listener is opened on it.
    	ConnectionPlan abstractConnection = new TcpAddress(sourceAddress, multiplexed);
      if (!prefixEnabled) abstractConnection = new PrefixConnection(abstractConnection);
    	connection = abstractConnection.listen(request);
    	// ConnectRetry runs on the new connection and decides between the next port and shutting
    	// down.
    	connection.post(connectAttemptRunnable);
    }
  }

  public final SocketHandler getConnection()
  {
    // Null until the first attempt has been made.
    return (SocketHandler)connection;
  }

  public static Countable defaultChannelInfo()
  {
    return new CountdownSource(7137, 20, 300);
  }

  @Override
  protected final void onStarted()
  {
    if (!isShutdown()) attemptConnect();
  }

  @Override
  public final void onShutdown(StopReason reason)
  {
    // The result is reported before the current connection is stopped with the same reason.
    onResult(reason);
    stopQuietly(connection, reason);
  }

  static void retryConnect(SocketConnector socketConnector)
  {
    socketConnector.attemptConnect();
  }

  static ExecutorQueue connectionOf(SocketConnector socketConnector)
  {
    return socketConnector.connection;
  }
}
