package app.platform;

import app.Describable;
import app.HostResolver;
import app.Tagged;
import app.TimeSource;
import app.net.ConfigOverride;
import app.net.ResourceLoader;
import app.net.ResultCache;

/**
 * Host services: time, millisecond sleep, host name and state logging.
 */
public interface Platform extends TimeSource, HostResolver, Sleepable,Describable,Tagged,ResultCache,ConfigOverride,ResourceLoader {

    void logState();

    String hostName();


    void sleep(int i);


    long currentTimeMillis();

    long elapsedMillis();
}
