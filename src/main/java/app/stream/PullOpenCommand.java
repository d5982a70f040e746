/*
 * Opens a pull session. onStart claims the session's xml input, sends an open command with the
 * link, optional variant, link options and an extralinkoptions child, and records the send time.
 * onPacket waits for isopen, stores its authid and arrival time, and finishes the operation. It
 * fails the operation if the reply lacks protocol2=true. Other packets go to the session's default
 * handling. getAuthId and isOpen report results only once the operation has finished.
 */
package app.stream;

import app.net.AsyncOperation;
import app.collect.BidiCursor;
import app.collect.ChainedHashMap;
import app.collect.KeyedMap;
import app.collect.ObjectCursor;
import app.net.xml.PacketListener;
import app.problem.ProblemFactory;
import app.util.TextUtil;
import app.xml.XmlElement;

public final class PullOpenCommand extends AsyncOperation implements PacketListener {
    private String authId = null;
    private final ChainedHashMap linkOptions;
    private PullSession connection;
    private final String variant;
    private final String unexpandedLink;
    private final XmlElement extraLinkOptions;
    private long startTime = -1;
    private long openedTime = -1;

    /**
     * Copies each map entry onto the extralinkoptions element as an attribute. Keys and values are
     * cast to String, so other types throw ClassCastException. A null map is ignored.
     */
    public final void copyOptions(KeyedMap map) {
        if (map != null) {
            ObjectCursor iter = map.keys();

            while (iter.hasNext()) {
                String key = (String) iter.next();
                String val = (String) iter.value();
                this.extraLinkOptions.setAttribute(key, val);
            }

        }
    }

    @Override
    protected final void onStart() {
        connection.log("Pull session open message is taking all xml input for the session.");
        // Registered before the open message is sent, so the isopen reply reaches onPacket; the
        // true flag makes this listener take the session's xml input, as the log line states.
        addRunnable(connection.addListener(this, true));

        XmlElement msg = new XmlElement("e");
        msg.setAttribute("cmd", "open");
        msg.setAttribute("type", "pull");
        msg.setAttribute("protocol2", "true");
        msg.setAttribute("unexpandedoctolink", this.unexpandedLink);
        msg.setAttribute("externalplayer", "false");
        if (variant != null) {
            msg.setAttribute("variant", this.variant);
        }

        // Link options become top-level attributes of the open message, so they must be added with
        // addLinkOption before start to be sent.
        for (BidiCursor i = this.linkOptions.keySet(); i.hasNext(); ) {
            String k = (String) i.next();
            String v = (String) i.value();
            msg.setAttribute(k, v);
        }

        // version selection:
        String protocolVersion = "v326";
        if ("v326".equalsIgnoreCase("head")) {
            protocolVersion = null;
            String[] octoVerParts = TextUtil.split("1410300@v326", '@', false);
            if (octoVerParts.length == 2) {
                protocolVersion = octoVerParts[1];
            }
        }

        if (protocolVersion == null) {
            protocolVersion = "head";
        }

        msg.setAttribute("osaversion", "1410300@v326");
        msg.setAttribute("protocolversion", protocolVersion);
        msg.addChild(this.extraLinkOptions);

        // Taken just before sending. Together with openedTime it supplies the tsopen and tsisopen
        // values that QosStatistic puts in qosplay; both stay -1 until set.
        startTime = System.currentTimeMillis();
        connection.sendDirect(msg);
    }

    public PullOpenCommand(PullSession connection, String unexpandedLink,
                           String variant, String statId) {
        super(connection.environment);
        linkOptions = new ChainedHashMap();
        this.connection = connection;
        this.variant = variant;
        this.unexpandedLink = unexpandedLink;
        this.extraLinkOptions = new XmlElement("extralinkoptions");
        if (statId != null) {
            extraLinkOptions.setAttribute("statid", statId);
        }

    }

    @Override
    public final void onPacket(XmlElement packet) {
        if (this.isShutdown()) {
            connection.log("(open) Got xml, but we are shut down.");
        } else {
            String cmd = packet.getAttribute("cmd", "");
            if (cmd.equals("isopen")) {
                connection.log("Pull session got isopen cmd.");
                openedTime = System.currentTimeMillis();
                authId = packet.getAttribute("authid", null);
                String protocol20 = packet.getAttribute("protocol2", "false");
                if (!protocol20.equalsIgnoreCase("true")) {
                    shutdownWithReason(ProblemFactory.protocolError("isopen had no protocol2=true attribute"));
                } else {
                    shutdownWithCode(40001);
                }
            } else if (!connection.handleDefault(packet)) {
                connection.log(connection + "got cmd " + cmd + " while waiting for isopen");
            }

        }
    }

    public final String getAuthId() {
        // Null until the operation has finished, even if an authid has already been received.
        return this.isShutdown() ? this.authId : null;
    }

    /**
     * Merges the options into the attributes that onStart sends; null is ignored.
     */
    public final void addLinkOption(ChainedHashMap options) {
        if (options != null) {
            this.linkOptions.putAll(options);
        }
    }

    public final boolean isOpen() {
        return this.isShutdown() && this.authId != null;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getOpenedTime() {
        return openedTime;
    }
}
