package app.net;

import app.collect.KeyedMap;
import app.util.OctoBuffer;

/**
 * A way to reach an endpoint; it can connect outward, listen, or be re-derived for an option.
 */
public abstract class ConnectionPlan extends AbstractChannel
{
  protected ConnectionPlan(KeyedMap attributes)
  {
    super(attributes);
  }

  public abstract StreamConnector connect(final SocketContext ctx, ConnectionType type, OctoBuffer first_bytes);

  public abstract ConnectionPlan withContext(ConnectOption ctx);

  public abstract SocketHandler listen(SocketContext ctx);
}
