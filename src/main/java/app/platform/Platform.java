package app.platform;

import app.Describable;
import app.HostResolver;
import app.Tagged;
import app.TimeSource;

/**
 * Host services: time, millisecond sleep, host name and state logging.
 */
public interface Platform extends TimeSource, HostResolver, Sleepable,Describable,Tagged {

    void logState();

    String hostName();


    void sleep(int i);


    long currentTimeMillis();

    long nanoClock();
}
