package app.platform;

import app.net.Check;
import app.net.Log;
import app.net.Waiter;
import app.runtime.Formatter;

/**
 * Platform backed by the JVM. It sleeps with Thread.sleep and reads wall-clock time from System.
 */
public final class PlatformJava implements Platform
{
    private final NanoTimer timer;

    private final String host;

    final Waiter dnsLog=Waiter.forObject("PlatformJava DNS");

    public PlatformJava(String host){
        this.host=host;
        this.timer=new NanoTimer();
    }

    @Override
    public final void logState() {
        // Only writes a log line.
        Log.log("Asked to log system state - not implemented on linux",15,"PlatJava");
    }

    @Override
    public final void sleep(int millis)  {
        try
        {
            Thread.sleep(millis);
        }
        catch(InterruptedException e)
        {
            // An interrupt is reported through Check.fail instead of being thrown to the caller.
            Check.fail("Got an interrupted exception");
        }
    }

    @Override
    public final String hostName() {
        return host;
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long elapsedMillis() {
        return Formatter.elapsedMillis();
    }

}
