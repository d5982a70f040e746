package app.net;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.xml.XmlElement;

/**
 * A client context on this machine's platform (NIO sockets), with components running on it.
 */
public final class Loopback {
	private Loopback() {
	}

	public static ClientContext context() {
		XmlElement settings = new XmlElement("e");
		return new ClientContext("", null, "test", settings, null, null, SocketFactories.createTcpFactory(settings),
				SocketFactories.createUdpFactory(settings, 1), null, null, null);
	}

	public static SyncTsComponent started(ClientContext context, String name, Terminable main) {
		SyncTsComponent component = SyncTsComponent.create(context, name, 0);
		component.start(main);
		return component;
	}

	/**
	 * Runs the work on the component's thread and gives its result.
	 */
	public static <T> T onLoop(SyncTsComponent component, Callable<T> work) throws Exception {
		FutureTask<T> task = new FutureTask<T>(work);
		component.scheduleFromAnyThread(task);
		return task.get(10, TimeUnit.SECONDS);
	}
}
