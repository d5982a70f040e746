/*
 * Chooses and creates the TCP and UDP socket factories from configuration. Both factory methods
 * call usesJavaSockets, which reads UseJavaSockets from the first configuration it sees, defaults
 * to true and caches the answer in static fields, so later configurations do not change it. Each
 * method logs the factory it returns, which can be null.
 */
package app.net;

import app.runtime.Formatter;
import app.platform.Sleeper;
import app.util.AttributeParser;
import app.xml.AbstractXmlNode;

public final class SocketFactories {
    private static boolean configRead = false;
    private static boolean useJavaSockets;

    public static TcpFactory createTcpFactory(AbstractXmlNode config) {
        TcpFactory f;
        if (usesJavaSockets(config)) {
            if ((f = Formatter.createSink()) == null) {
                Log.log("We want to use Java TCP sockets but they are not available", 15, "Factory");
                Sleeper.prepare();
                // A null result is returned as it is, so callers must handle a missing factory.
                f = null;
            }
        }
        else {
            Sleeper.prepare();
            Log.log("We want to use platform TCP sockets but they are not available", 15, "Factory");
            f = Formatter.createSink();
        }

        Log.log("TCP factory is " + f, 15, "Factory");
        return f;
    }

    public static Tracker createUdpFactory(AbstractXmlNode config, int udpType) {
        Tracker f;
        if (usesJavaSockets(config)) {
            f = Formatter.createTracker(config, udpType);
            if (f == null) {
                Log.log("We want to use Java UDP sockets but they are not available", 15, "Factory");
                Sleeper.prepare();
                f = null;
            }
        }
        else {
            Sleeper.prepare();
            Log.log("We want to use platform UDP sockets but they are not available", 15, "Factory");
            f = Formatter.createTracker(config, udpType);
        }

        Log.log("UDP factory is " + f, 15, "Factory");
        return f;
    }

    private static boolean usesJavaSockets(AbstractXmlNode config) {
        if (configRead)
            return useJavaSockets;
        else {
            Sleeper.prepare();
            // Used when the attribute is missing, and also passed to getBooleanAttribute as its
            // fallback.
            useJavaSockets = true;
            if (config.hasAttribute("UseJavaSockets")) {
                useJavaSockets = AttributeParser.getBooleanAttribute(config, "UseJavaSockets", useJavaSockets);
                Log.log("Config says UseJavaSockets=" + useJavaSockets, 15, "Factory");
            }

            // Set only after the value is known, so every later call returns the cached choice.
            configRead = true;
            return useJavaSockets;
        }
    }

}
