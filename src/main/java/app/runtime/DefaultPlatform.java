/*
 * Concrete platform base that supplies the network sink and tracker factories and writes stack
 * traces into an Appender; e and f extend it with their own clock and thread output.
 */
package app.runtime;

import app.net.NioProvider;
import app.net.ProgressReceiver;
import app.net.SocketBuffers;
import app.net.TcpFactory;
import app.net.Tracker;
import app.net.UdpSocketFactory;
import app.util.Appender;
import app.util.CharWriterAdapter;
import app.xml.AbstractXmlNode;

import java.io.PrintWriter;

public class DefaultPlatform extends Cache {
    public final TcpFactory createSink() {
        return new ProgressReceiver(new NioProvider());
    }

    public final Tracker createTracker(AbstractXmlNode settings, int flags) {
        return new UdpSocketFactory(new SocketBuffers(settings, flags));
    }

    public final void printTrace(Appender consumer, Throwable throwable) {
        // Autoflush is off, so the explicit flush after printStackTrace is what pushes the
        // buffered text to the consumer.
        PrintWriter printwriter = new PrintWriter(new CharWriterAdapter(consumer), false);
        throwable.printStackTrace(printwriter);
        printwriter.flush();
    }


}
