/*
 * Holds six client-describing attributes read from an XML params node. Instances come only from
 * fromParams, because the constructor is private. toString joins all six values in a fixed order
 * for logging.
 */
package app.stream;

import app.xml.AbstractXmlNode;

public final class ClientInfo {
    private String version;
    private String branch;
    private String tmpid;
    private String variant;
    private String platform;
    private String authuniq;

    @Override
    public final String toString() {
        return "ClientInfo: {" + version + "," + branch + "," + tmpid + ","
            + variant + "," + platform + "," + authuniq + "}";
    }

    /**
     * Returns null when there is no params node; any absent attribute becomes a null field instead
     * of causing a failure.
     */
    protected static ClientInfo fromParams(AbstractXmlNode params) {
        return params == null ? null : new ClientInfo(
            params.getAttribute("version", null),
            params.getAttribute("branch", null),
            params.getAttribute("tmpid", null),
            params.getAttribute("variant", null),
            params.getAttribute("platform", null),
            params.getAttribute("authuniq", null));
    }

    private ClientInfo(String version, String branch, String tmpid,
        String variant, String platform, String authuniq) {
        this.version = version;
        this.tmpid = tmpid;
        this.variant = variant;
        this.platform = platform;
        this.authuniq = authuniq;
        this.branch = branch;
    }
}
