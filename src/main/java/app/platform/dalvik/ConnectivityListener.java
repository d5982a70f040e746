package app.platform.dalvik;

/**
 * Told each change of the device's network, as a NetworkMonitor reports it.
 */
public interface ConnectivityListener
{
    void onNetworkState(NetworkStatus state);
}
