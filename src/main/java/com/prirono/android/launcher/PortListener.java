package com.prirono.android.launcher;

/**
 * Told the host and port of the native client's OSA port once they are known.
 */
public interface PortListener {
  void onPort(String host, int port);
}
