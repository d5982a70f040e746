/*
 * Declares a selector-registered connection that sends packets, toggles its enabled state, flushes
 * and reports its local address.
 */
package app.net;

import java.io.IOException;

public interface Connection extends Closeable {

    SelectionKeyWrapper openChannel(SelectorBase selectorBase);

    @Override
    void close();

    void send(Address packet) throws IOException;

    void setEnabled(boolean state);

    void flush();

    Address localAddress();

}
