/*
 * Abstract base for platform services: its defaults return null or use System.currentTimeMillis,
 * subclasses override what their runtime supports, and only printTrace must be implemented.
 * Formatter holds one instance chosen by JdkBinding and forwards calls to it.
 */
package app.runtime;

import app.net.NamedTask;
import app.net.StringTable;
import app.net.TcpFactory;
import app.net.Tracker;
import app.util.Appender;
import app.xml.AbstractXmlNode;

public abstract class Cache {
    public StringTable getMetricSource() {
        return null;
    }

    public Tracker createTracker(AbstractXmlNode gsettings, int flags) {
        return null;
    }

    public TcpFactory createSink() {
        return null;
    }

    /**
     * Names the clock that wallClockMillis uses; a subclass that changes the clock overrides both.
     */
    public String timeSourceName() {
        return "System.currentTimeMillis()";
    }

    public abstract void printTrace(Appender stringconsumer, Throwable throwable);

    public String threadStack(Thread thread) {
        return null;
    }

    public long wallClockMillis() {
        return System.currentTimeMillis();
    }

    public String dumpAll() {
        return NamedTask.describeAll();
    }

}
