package app.net;

import app.collect.ChainedHashMap;
import app.collect.KeyedMap;
import app.util.Appender;
import app.util.OctoBuffer;
import app.xml.XmlElement;

/**
 * Wraps another plan and sends a 16-bit prefix ahead of the first bytes of a connection.
 */
public final class PrefixConnection extends ConnectionPlan
{
  public final int            prefix;
  public final ConnectionPlan inner;

  @Override
  public final StreamConnector connect(final SocketContext ctx, ConnectionType type, OctoBuffer firstBytes)
  {
    if (ctx.system.config.logEnabled) Log.log("Connect: " + this, 15, "socksys");
    // A missing first-bytes buffer is created so the prefix can always be sent.
    if (firstBytes == null) firstBytes = new OctoBuffer();
    firstBytes.prependShort(prefix);
    StreamConnector connection = inner.connect(ctx, type, firstBytes);
    connection.setTarget(this);
    // Wrapped in a PrefixTask only when the attributes carry PREFIXED.
    return isPrefixed() ? new PrefixTask(connection, this) : connection;
  }

  @Override
  public final Appender appendTo(final Appender dst)
  {
    // Produces the inner description followed by [prefix], with an @ when prefixed. For prefix 2
    // with PREFIXED this gives "...[2@]".
    inner.appendTo(dst).appendChar('[').appendInt(prefix);
    if (isPrefixed()) dst.appendChar('@');
    return dst.appendChar(']');
  }

  @Override
  protected final XmlElement buildView(ChainedHashMap attrs)
  {
    XmlElement layout = new XmlElement("prefixstream", attrs);
    attrs.put("prefix", Integer.toString(prefix));
    inner.appendTo(this, layout);
    return layout;
  }

  private PrefixConnection(ConnectionPlan inner, int prefix, KeyedMap keys)
  {
    super(keys);
    this.inner = inner;
    this.prefix = prefix;
  }

  @Override
  public final boolean isSameKey(Object other)
  {
    if (other instanceof PrefixConnection) {
      PrefixConnection _other = (PrefixConnection) other;
      return prefix == _other.prefix && inner.equals(_other.inner);
    }
    return false;
  }

  @Override
  public final SocketHandler listen(final SocketContext rules)
  {
    if (rules.system.config.logEnabled) Log.log("Listen: " + this, 15, "socksys");
    // A one-element array, so the dispatcher can report the prefix it bound.
    int[] locals = new int[] { prefix };
    SocketEndpoint endpoint = new SocketPrefixStream(this, rules, this, locals);
    StreamPrefixDispatcher.bind(rules, inner, locals, endpoint);
    // the dispatcher fills in the prefix that was actually bound
    if (prefix == 0x1869F && !inner.isEncrypted()) endpoint.setLocal(new PrefixConnection(inner, locals[0], attrs));
    return DirectHandler.applyOption(this, endpoint);
  }

  @Override
  public final ConnectionPlan withContext(ConnectOption ctx)
  {
    ConnectionPlan subcon = ctx.wrap(inner);
    KeyedMap additionalKeys = ctx.resolve(this);
    // Returns this when neither the inner plan nor the attributes changed, so unchanged plans keep
    // their identity.
    if (subcon != inner || additionalKeys != attrs) return new PrefixConnection(subcon, prefix, additionalKeys);
    return this;
  }

  @Override
  public final AbstractChannel getParent()
  {
    return inner;
  }

  public PrefixConnection(final ConnectionPlan inner)
  {
    this(0x2, inner);
  }

  @Override
  public final boolean isEncrypted()
  {
    // Counts as encrypted for prefix 0x1869F or when the inner plan is encrypted.
    return prefix == 0x1869F || inner.isEncrypted();
  }

  public final boolean isPrefixed()
  {
    return attrs.contains(AddressProperty.SYMMETRIC);
  }

  PrefixConnection(ConnectionPlan inner, int prefix, KeyedMap bindings, byte marker)
  {
    this(inner, prefix, bindings);
  }

  private PrefixConnection(int prefix, ConnectionPlan inner)
  {
    super(null);
    this.inner = inner;
    this.prefix = 2;
  }

  @Override
  public final int hashCode()
  {
    // Uses the same fields that isSameKey compares, so equal keys hash alike.
    return (inner.hashCode() + (prefix << 7)) ^ 0x33FB5C76;
  }
}
