/*
 * Parses an IP range into settings and fixes ports at 9000 to 9100. Any failure is rethrown
 * unchecked.
 */
package app.net;

public final class PortConfig {
    private final OctoIp settings;
    private int basePort;
    private final int maxPort;

    public PortConfig(final String ipRange) {
        try {
            this.settings = new OctoIp(ipRange);
            this.basePort = 9000;
            this.maxPort = 9100;
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
