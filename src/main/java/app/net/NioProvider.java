package app.net;

import java.nio.channels.spi.SelectorProvider;

/**
 * The NIO selector provider that TCP sockets of the JVM platform are opened with.
 */
public final class NioProvider {
	final SelectorProvider provider = SelectorProvider.provider();
}
