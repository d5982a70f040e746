/*
 * Runnable that logs and then fails the connector obtained from the held limiter with status code
 * 40132, acting as that limiter's timeout action.
 */
package app.net;

public final class ConnectorTimeoutTask implements Runnable
{

    @Override
    public final void run()
    {
        Log.log("TcpConnectorLimiter stops " + TcpConnectLimiter.getConnector(connector) + " due to timeout", 15, "TCPConLimt");
        TcpConnectLimiter.getConnector(connector).failWithCode(40132);
    }


    final TcpConnectLimiter connector;

    ConnectorTimeoutTask(TcpConnectLimiter limiter)
    {
        connector = limiter;
    }
}
