package app.net;

public final class ConnectRetry implements Runnable
{
  final SocketConnector socketConnector;

  ConnectRetry(SocketConnector socketConnector)
  {
    this.socketConnector = socketConnector;
  }

  @Override
  public final void run()
  {
    // Nothing happens once the connector itself is shut down.
    if (socketConnector.isShutdown()) return;
    // A dead connection moves on to the next port; otherwise the connector shuts down.
    if (SocketConnector.connectionOf(socketConnector).isShutdown()) SocketConnector.retryConnect(socketConnector);
    else SocketConnector.isOwnerShutdown(socketConnector);
  }
}
