package app.net;

import app.collect.ChainedHashMap;
import app.platform.Sleeper;
import app.util.DecodeException;

public final class SocketSystem
{
  public final ConfigDefaults             strategy;
  public final SyncTsComponent           network;
  private static final ClientSettings   DEFAULT_CONFIG = new ClientSettings((byte) 0);
  public ClientSettings                 config;
  private final boolean                 hasOverride;
  public final ChainedHashMap           dispatchers;
  public final ResultCache              cache;
  public final Tracker           factory;
  public final TcpFactory               clock;
  private boolean                       started;
  public final Waiter                    prefixDispatchers;
  public final SystemState                state;
  public final TcpConnectorLimiter         fallback;
  final AbstractEndpoint            host;

  public SocketSystem( AbstractEndpoint host,
                            TcpFactory clock,
                            Tracker channelFactory,
                            final ConfigOverride configOverride,
                            ResultCache resultCache
                          )
  {
    this.started = false;
    // Starts with the shared defaults, which stay in place if decoding the settings fails.
    this.config = DEFAULT_CONFIG;
    this.dispatchers = new ChainedHashMap();
    this.prefixDispatchers = Waiter.forObject("prefixstream dispatchers");
    this.host = host;
    network = host.start();
    factory = channelFactory;
    this.clock = clock;
    Sleeper.prepare();
    host.createHandle();
    strategy = ConfigDefaults.DEFAULT;
    hasOverride = configOverride != null;
    cache = resultCache;
    // A DecodeException is logged and the defaults are kept; construction still succeeds.
    try {
      config = new ClientSettings(host.createHandle(), hasOverride);
    } catch (DecodeException e) {
      Log.log(e.getMessage() + "\nDefault values will be used for all settings", "Bad socket system configuration", "socksys");
    }
    this.state = null;
    Sleeper.prepare();
    fallback = null;
  }

  public final void start()
  {
    // The flag makes start() take effect only once; later calls do nothing.
    if (!started) {
      started = true;
      LogConfigProvider attribution = host.getSettings();
      attribution.getEndpoint();
      // The first work item is posted onto the network environment.
      network.scheduleFromAnyThread(new EmptyRunnable(this));
    }
  }

  static ClientSettings defaultConfig()
  {
    return DEFAULT_CONFIG;
  }

  public final ProxyRoute createHandle()
  {
    // Each call returns a new route bound to this system.
    return new DirectProxyRoute(this);
  }
}
