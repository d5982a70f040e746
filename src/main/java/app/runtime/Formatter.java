/*
 * Static facade over one Cache, obtained from JdkBinding when the class loads. Most methods simply
 * delegate to it, while describeRuntime builds a one-line summary from the platform's metric
 * source.
 */
package app.runtime;

import app.net.Logger;
import app.net.QuantityFormatter;
import app.net.StringTable;
import app.net.TcpFactory;
import app.net.Tracker;
import app.platform.Sleeper;
import app.util.Appender;
import app.util.TextBuilder;
import app.xml.AbstractXmlNode;

public final class Formatter {
    private static final Cache platform;

    static {
        platform = JdkBinding.getPlatform();
    }

    public static TcpFactory createSink() {
        return platform.createSink();
    }

    /**
     * Output is "[", the provider name, ": name=value" for the first metric shown and ",
     * name=value" for each later one, then "]", e.g. "[jdk: heap.used=…, heap.max=…]". With no
     * metric source, the platform object's toString goes between the brackets.
     */
    public static String describeRuntime() {
        TextBuilder tb = new TextBuilder();
        tb.appendChar2('[');
        Sleeper.prepare();

        String prefix = ": ";

        StringTable metricProvider;
        if ((metricProvider = Formatter.platform.getMetricSource()) == null) {
            tb.appendObject(platform);
        } else {
            tb.appendString(metricProvider.providerName());

            int i;

            int cnt = metricProvider.metricCount();
            for (i = 0; i < cnt; i++) {
                String mname;
                // Metrics without a name are skipped, and so is their value.
                if ((mname = metricProvider.metricName(i)) == null) continue;
                long mflags = metricProvider.metricFlags(i);
                // metrics carrying flag 0x40000 are left out
                if ((0x40000L & mflags) != 0L) {
                    continue;
                }

                long value;
                // Long.MIN_VALUE marks a metric with no value, as JdkMemoryMetrics returns it;
                // such entries are left out.
                if ((value = metricProvider.metricValue(i)) == 0x8000000000000000L)
                    continue;
                tb.appendString(prefix).appendString(mname).appendChar('=');
                // The cast passes the low 32 bits of the flags to the formatter together with the
                // value.
                String v = QuantityFormatter.format(value, (int) mflags);
                tb.appendString(v);
                prefix = ", ";
            }
        }
        tb.appendString("]");

        return tb + "";
    }

    public static String passThrough(String passThroughToken) {
        return passThroughToken;
    }

    public static void printTrace(Appender consumer, Throwable throwable) {
        platform.printTrace(consumer, throwable);
    }

    public static String threadStack(Thread thread) {
        return platform.threadStack(thread);
    }

    public static Logger getLogger() {
        Cache current = platform;
        return null;
    }

    public static Tracker createTracker(AbstractXmlNode settings, int flags) {
        return platform.createTracker(settings, flags);
    }

    public static String timeSourceName() {
        return platform.timeSourceName();
    }

    public static long elapsedMillis() {
        return platform.wallClockMillis();
    }

    public static String dumpAll() {
        return platform.dumpAll();
    }

}
