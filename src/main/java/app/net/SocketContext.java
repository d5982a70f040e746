package app.net;

import app.util.Hashing;

public final class SocketContext
{
  public final ShortIdGenerator rng;
  public final SyncTsComponent  environment;
  public final SocketContext    root;
  public final SocketSystem     system;

  public SocketContext(SocketSystem system, SyncTsComponent environment)
  {
    if (environment == null) Check.fail("app.socket3.SocketSystem.java(SocketSystem.java:390)");
    if (system == null) Check.fail("app.socket3.SocketSystem.java(SocketSystem.java:391)");
    this.environment = environment;
    this.system = system;
    // Only the context for the system's network environment becomes the root and owns a new id
    // generator.
    if (environment == system.network) {
      root = this;
      rng = new ShortIdGenerator(Hashing.RANDOM);
    } else {
      // Every other context reuses the root's generator instead of making its own.
      root = system.network.getProfiler();
      rng = root.rng;
    }
  }
}
