package app.platform.dalvik;

/**
 * Source of network status that a ConnectivityListener can attach to.
 */
public interface SessionSource
{

    NetworkStatus getState();
    void             attach(ConnectivityListener reader);
}
