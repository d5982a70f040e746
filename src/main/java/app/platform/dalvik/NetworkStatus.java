package app.platform.dalvik;

/**
 * The device's network as the native client is told it in nwstatus: state, detailed state, type
 * and subtype.
 */
public final class NetworkStatus
{
    public String connection;
    public String detail;
    public String transport;
    public String technology = "unknown";
}
